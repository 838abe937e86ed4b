// Stand-in for the Android Image Cropper library: only holds the option enums.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /**
     * Accepted by the crop screen but not drawn.
     */
    public enum Guidelines {
        /**
         * Library also has OFF, ON_TOUCH.
         */
        ON
    }

    public enum ScaleType {
        CENTER_INSIDE
    }
}

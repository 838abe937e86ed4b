// Stand-in for the flask colour picker library: not a view, only holds the wheel type enum.
package com.flask.colorpicker;

public class ColorPickerView {

    /**
     * Accepted by ColorPickerDialogBuilder and ignored: the stand-in has one look only.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }
}

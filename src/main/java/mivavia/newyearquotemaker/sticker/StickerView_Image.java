/*
 * Adds two members: getCurrentClass, which subclasses must supply, and setControlItemsHidden1,
 * which only forwards to setControlItemsHidden with the same meaning (true hides the controls).
 */
package mivavia.newyearquotemaker.sticker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of StickerImageView. Adds only the names ImageEdit calls on it; the sticker logic is in
 * StickerView.
 */
public abstract class StickerView_Image extends StickerView {

    public StickerView_Image(Context context) {
        super(context);
    }

    public StickerView_Image(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView_Image(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract StickerTextView getCurrentClass();

    public void setControlItemsHidden1(boolean hidden) {
        setControlItemsHidden(hidden);
    }
}

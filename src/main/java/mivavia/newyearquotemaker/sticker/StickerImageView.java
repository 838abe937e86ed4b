/*
 * An image sticker on StickerView_Image whose main view is a lazily created ImageView that
 * stretches its content to the sticker bounds. The image setters and getImageBitmap use that view
 * without a null check, so getMainView must have created it first. setColor does nothing until the
 * view exists, and both text-view accessors return null, so callers asking this sticker for a text
 * view get nothing back.
 */
package mivavia.newyearquotemaker.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Image sticker. tv_main is never assigned in this class, so the text setters do nothing, getText
 * returns null and getTextSize returns 0.
 */
public class StickerImageView extends StickerView_Image {


    private ImageView iv_main;
    private AutoResizeTextView tv_main;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private String owner_id;


    public StickerImageView(Context context) {
        super(context);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOwnerId(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getOwnerId() {
        return owner_id;
    }


    @Override
    public View getMainView() {

        if(iv_main == null) {
            iv_main = new ImageView(getContext());
            // FIT_XY stretches the image to fill the view in both directions, ignoring its aspect
            // ratio.
            iv_main.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return iv_main;
    }

    @Override
    public StickerTextView getCurrentClass() {
        return null;
    }

    @Override
    public StickerTextView getCurrentTextView() {
        return null;
    }

    public void setImageBitmap(Bitmap bm) {
        iv_main.setImageBitmap(bm);
    }


    public void setImageResource(int id) {
        iv_main.setImageResource(id);
    }

    public void setText(String value) {

        if (tv_main != null)
            tv_main.setText(value);
    }

    /**
     * get text
     */
    public String getText() {

        if (tv_main != null)
            return tv_main.getText().toString();
        else
            return null;
    }


    /**
     * set Text size here
     */
    public void setTextSize(float size) {

        if (tv_main != null)
            tv_main.setTextSize(size);
    }


    /**
     * get text size is here
     */
    public float getTextSize() {
        if (tv_main != null)
            return tv_main.getTextSize();
        else
            return 0;
    }


    /**
     * Applies the color through a color filter with the given PorterDuff mode, tinting the whole
     * image.
     */
    public void setColor(int color, PorterDuff.Mode mode) {

        if (iv_main != null)
            iv_main.setColorFilter(color, mode);

    }

    /**
     * set text color is here
     *
     * @param color text color
     */
    public void setTextColor(int color) {

        if (tv_main != null)
            tv_main.setTextColor(color);
    }

    public void setImageDrawable(Drawable drawable) {
        iv_main.setImageDrawable(drawable);
    }

    public Bitmap getImageBitmap() {
        // Needs the current drawable to be a BitmapDrawable, such as the one ImageView makes in
        // setImageBitmap; other drawable types fail the cast.
        return ((BitmapDrawable) iv_main.getDrawable()).getBitmap();
    }
}

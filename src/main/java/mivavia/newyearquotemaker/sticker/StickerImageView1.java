/*
 * An image sticker on DemoStickerView that passes an OnTouchSticker callback on to the base class
 * and shows a lazily created ImageView. The image setters and getImageBitmap use that view without
 * a null check, so getMainView must have run first.
 */
package mivavia.newyearquotemaker.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class StickerImageView1 extends DemoStickerView {


    private ImageView iv_main;
    private String owner_id;


    public StickerImageView1(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }

    public StickerImageView1(Context context, AttributeSet attrs, OnTouchSticker onTouchSticker) {
        super(context, attrs, onTouchSticker);
    }

    public StickerImageView1(Context context, AttributeSet attrs, int defStyle, OnTouchSticker onTouchSticker) {
        super(context, attrs, defStyle, onTouchSticker);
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
            // The scale type is left at the ImageView default, unlike StickerImageView's FIT_XY
            // stretch.
            iv_main = new ImageView(getContext());
        }
        return iv_main;
    }

    public void setImageBitmap(Bitmap bm) {
        iv_main.setImageBitmap(bm);
    }


    public void setImageResource(int id) {
        iv_main.setImageResource(id);
    }

    public void setImageDrawable(Drawable drawable) {
        iv_main.setImageDrawable(drawable);
    }

    public Bitmap getImageBitmap() {
        // Works only when the current drawable is a BitmapDrawable, as setImageBitmap produces.
        return ((BitmapDrawable) iv_main.getDrawable()).getBitmap();
    }
}

/*
 * A text sticker on StickerView whose content is an AutoResizeTextView built lazily in getMainView
 * with white, centred text, a black shadow and up to 10 lines. Every styling method checks for
 * that view and does nothing, or returns null or 0, until getMainView has created it; Shade is the
 * exception. getText and setText are the pair DialogView_Window reads and writes when the
 * sticker's text is edited. Shadow colour and radius are cached in fields because the getters
 * return the cached values rather than reading the view.
 */
package mivavia.newyearquotemaker.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class StickerTextView extends StickerView {
    /**
     * Both start at 0 and change only through setShadowColor, so they don't reflect the radius-4
     * black shadow set in getMainView.
     */
    int shadowWidth;
    int shadowColor;
    private AutoResizeTextView tv_main;

    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public StickerTextView getCurrentTextView() {
        return this;
    }

    @Override
    public View getMainView() {

        if (tv_main == null) {
            tv_main = new AutoResizeTextView(getContext());
            tv_main.setTextColor(Color.WHITE);
            tv_main.setGravity(Gravity.CENTER_HORIZONTAL);
            tv_main.setTextSize(10);
            // Zero x and y offsets centre the shadow on the glyphs, giving a glow of radius 4
            // rather than a drop shadow.
            tv_main.setShadowLayer(4, 0, 0, Color.BLACK);

            tv_main.setMaxLines(10);
            // The text view fills the sticker frame, and the CENTER layout gravity places it
            // within that frame.
            tv_main.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            ((FrameLayout.LayoutParams) tv_main.getLayoutParams()).gravity = Gravity.CENTER;
        }
        return tv_main;
    }


    public void setTextSize(float size) {

        if (tv_main != null)
            tv_main.setTextSize(size);
    }

    /*pixels to text size*/
    public static float pixelsToSp(Context context, float px) {
        // Dividing by the display's scaled density converts pixels to sp; for example, 30 px at a
        // scaled density of 3.0 gives 10 sp.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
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
     * set text color is here
     *
     * @param color text color
     */
    public void setTextColor(int color) {

        if (tv_main != null) {
            tv_main.setTextColor(color);

        }
    }

    /**
     * set text value here
     *
     * @param value text to show
     */
    public void setText(String value) {

        if (tv_main != null)
            tv_main.setText(value);
    }

    /**
     * get text value here
     *
     * @return text string
     */
    public String getText() {

        if (tv_main != null)
            return tv_main.getText().toString();
        else
            return null;
    }

    /**
     * toggle bold font style
     */

    public void setFontType() {
        if (tv_main != null) {
            Typeface typeface = tv_main.getTypeface();
            // Only an exact BOLD style switches to NORMAL; NORMAL, ITALIC and BOLD_ITALIC all
            // switch to BOLD, so italic is dropped when toggling.
            if (typeface.getStyle() == Typeface.BOLD) {
                tv_main.setTypeface(Typeface.create(tv_main.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            } else {
                tv_main.setTypeface(Typeface.create(tv_main.getTypeface(), Typeface.BOLD), Typeface.BOLD);
            }

        }

    }

    /**
     * set typeface with given one
     *
     * @param typeface font face
     */

    public void setFontType(Typeface typeface) {

        if (tv_main != null) {
            tv_main.setTypeface(typeface);
        }
    }

    /**
     * font type is here
     *
     * @return typeface font
     */
    public Typeface getFontType() {
        if (tv_main != null) {
            return tv_main.getTypeface();
        } else
            return null;
    }


    /**
     * Does the same as setFontType(Typeface).
     */
    public void setFontTypeFace(Typeface typeFace) {

        if (tv_main != null) {
            tv_main.setTypeface(typeFace);
        }
    }

    /**
     * set text allignment
     *
     * @param type gravity of the text
     */
    public void setText_Allignment(int type) {

        if (tv_main != null) {
            // The value is a Gravity constant, and it replaces the CENTER_HORIZONTAL set in
            // getMainView.
            tv_main.setGravity(type);
        }

    }


    /**
     * set shadow with color and width
     *
     * @param color shadow color
     * @param width shadow radius
     */

    public void setShadowColor(int color, int width) {

        // The values are cached only when the view exists, so a call made earlier leaves the
        // getters at 0.
        if (tv_main != null) {
            shadowColor = color;
            shadowWidth = width;
            // The width becomes the blur radius, with zero offsets so the shadow spreads evenly
            // around the glyphs.
            tv_main.setShadowLayer(width, 0, 0, color);
        }

    }

    /**
     * Returns the cached colour, or 0 while the text view does not exist.
     */
    public int getShadowColor() {
        if (tv_main != null) {
            return shadowColor;
        } else {
            return 0;
        }
    }

    public int getShadowWidth() {
        if (tv_main != null) {
            return shadowWidth;
        } else {
            return 0;
        }
    }

    /**
     * toggle Underline
     */
    public void setUnderline() {

        if (tv_main != null) {
            if ((tv_main.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) == Paint.UNDERLINE_TEXT_FLAG) {
                // Turning the underline off clears only the underline bit.
                tv_main.setPaintFlags(tv_main.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            } else {
                // OR-ing the bit turns on underline and keeps the other paint flags as they were.
                tv_main.setPaintFlags(tv_main.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }

    }

    @Override
    protected void setSelectedState(boolean selectedState) {
        // Only forwards to StickerView; the text view's look is unchanged by selection here.
        super.setSelectedState(selectedState);

    }

    public void highlight() {

    }

    public void Shade(Bitmap bitmap) {

        // REPEAT in both directions tiles the bitmap, so it fills the glyphs whatever the text
        // size.
        BitmapShader shader = new BitmapShader(bitmap,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        // The text view is moved to a software layer before the shader goes onto its paint;
        // tv_main has no null check here, so getMainView must have run first.
        tv_main.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        tv_main.getPaint()
                .setShader(shader);


    }


}

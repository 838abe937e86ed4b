/*
 * Fits the text size on every measure pass. onTextChanged forces a new measure, and onMeasure runs
 * fitText before TextView measures. fitText tries sizes with fits, which lays the text out
 * off-screen. maxTextSize is the only shared state and changes only through setTextSize; fitText
 * writes through super.setTextSize, so a fitted size never replaces the ceiling.
 */
package mivavia.newyearquotemaker.sticker;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text to fit the space it is given. The size set through setTextSize
 * is the maximum; the text shrinks below it step by step while it overflows, and grows back while
 * a larger step still fits.
 */
public class AutoResizeTextView extends TextView {

    // Smallest size the text is shrunk to, in px.
    private static final float MIN_TEXT_SIZE = 8f;
    // Change per fitting step, in px.
    private static final float STEP = 1f;

    // Largest text size in px, from the last setTextSize call.
    private float maxTextSize;

    /**
     * Each constructor takes the size TextView set up during construction, including one from XML
     * attributes, as the ceiling.
     */
    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxTextSize = getTextSize();
    }

    /**
     * setTextSize(float) goes through here too, with COMPLEX_UNIT_SP.
     */
    @Override
    public void setTextSize(int unit, float size) {
        // Stored in px, the unit fitText compares in; e.g. 20 sp at a scaled density of 2 gives 40
        // px.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView may only redraw when the new text keeps its height; measuring again refits it.
        requestLayout();
    }

    /**
     * Fits here because the measure specs tell whether the size is a real limit: EXACTLY once the
     * sticker has been resized, AT_MOST (the parent's space) while it wraps the text. Fitting to
     * the last laid-out size instead would keep a wrapped text at whatever size it last had.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fitText(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fitText(int widthMeasureSpec, int heightMeasureSpec) {
        // Never starts above the ceiling, e.g. a current 30 px with a ceiling of 24 px starts at
        // 24.
        float size = Math.min(getTextSize(), maxTextSize);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // No width limit, so nothing to fit.
            size = maxTextSize;
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec)
                    - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? Integer.MAX_VALUE
                    : MeasureSpec.getSize(heightMeasureSpec) - getCompoundPaddingTop() - getCompoundPaddingBottom();
            // Padding can use up all the given space; the size is then left as it is.
            if (width <= 0 || height <= 0) {
                return;
            }
            // Shrinks one px at a time until the text fits or reaches 8 px; at 8 px it stays even
            // if it still overflows.
            while (size > MIN_TEXT_SIZE && !fits(size, width, height)) {
                size = Math.max(MIN_TEXT_SIZE, size - STEP);
            }
            // Then grows while the next step still fits, so text that got room back returns to its
            // largest fitting size. Example: ceiling 40, start 30, fits up to 34: the size climbs
            // 31 to 34 and stops because 35 fails.
            while (size < maxTextSize && fits(Math.min(maxTextSize, size + STEP), width, height)) {
                size = Math.min(maxTextSize, size + STEP);
            }
        }
        // Only a real change touches the TextView, so a fitted size causes no further layout.
        if (size != getTextSize()) {
            // Goes to super in px because size is already in px; calling the override would also
            // overwrite maxTextSize with the fitted size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Lays the text out at the given size with the current paint and checks height and max lines.
     */
    @SuppressWarnings("deprecation")
    private boolean fits(float size, int width, int height) {
        // A copy, so setting its size leaves the view's own paint untouched.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        // The old constructor, since minSdk is 16 and StaticLayout.Builder needs 23.
        StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        int maxLines = getMaxLines();
        // A negative getMaxLines is treated as no line limit, so only the height decides then.
        return layout.getHeight() <= height && (maxLines < 0 || layout.getLineCount() <= maxLines);
    }
}

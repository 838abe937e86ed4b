/*
 * Keeps two raw finger positions. The last one drives incremental translation on each move, and
 * the down position decides on release whether the gesture was a tap. onTouchSticker is optional
 * and is told first on every new touch. getCurrentTextView returns null, so this sticker has no
 * text to offer callers.
 */
package mivavia.newyearquotemaker.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Sticker that moves with the finger. A touch first reports to onTouchSticker; a tap that does
 * not move past the touch slop ends in performClick. The handles are children, so their touches
 * never reach onTouchEvent here.
 */
public abstract class DemoStickerView extends StickerView {

    private OnTouchSticker onTouchSticker;
    /**
     * Distance in px a finger may drift and still count as a tap; it comes from the device's
     * scaled configuration.
     */
    private int touchSlop;
    // Raw finger position at ACTION_DOWN and at the last event.
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;

    public DemoStickerView(Context context, OnTouchSticker onTouchSticker) {
        super(context);
        init(context, onTouchSticker);
    }

    public DemoStickerView(Context context, AttributeSet attrs, OnTouchSticker onTouchSticker) {
        super(context, attrs);
        init(context, onTouchSticker);
    }

    public DemoStickerView(Context context, AttributeSet attrs, int defStyle, OnTouchSticker onTouchSticker) {
        super(context, attrs, defStyle);
        init(context, onTouchSticker);
    }

    private void init(Context context, OnTouchSticker onTouchSticker) {
        this.onTouchSticker = onTouchSticker;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onTouchSticker != null) {
                    onTouchSticker.onTouchedSticker();
                }
                // Raw coordinates are screen based, so they don't shift as the view translates
                // under the finger.
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves by translation, so the layout params are left to the resize handle.
                setTranslationX(getTranslationX() + event.getRawX() - lastRawX);
                setTranslationY(getTranslationY() + event.getRawY() - lastRawY);
                // Updated after each move so the next delta is only the new movement; e.g. last
                // 100, now 112 moves the sticker by 12 px.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap, not a drag: runs the OnClickListener, which shows the controls.
                if (Math.abs(event.getRawX() - downRawX) < touchSlop
                        && Math.abs(event.getRawY() - downRawY) < touchSlop) {
                    // Strictly below the slop on both axes: with a slop of 16 px a release 10 px
                    // away is a tap, one 16 px away is not.
                    performClick();
                }
                break;
            // ACTION_CANCEL lands here, so a cancelled gesture leaves the sticker where it was and
            // never clicks.
            default:
                break;
        }
        // Consumes every event, ACTION_DOWN included, so the rest of the gesture keeps coming to
        // this view.
        return true;
    }

    @Override
    public StickerTextView getCurrentTextView() {
        return null;
    }

    public interface OnTouchSticker {
        void onTouchedSticker();
    }
}

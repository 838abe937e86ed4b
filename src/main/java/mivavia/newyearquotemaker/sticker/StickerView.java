/*
 * Builds the sticker's children in init in a fixed z-order: border, main view, delete handle,
 * resize handle, so the handles are drawn on top and get touches first. The delete handle removes
 * the sticker from its parent. The resize handle sets the sticker's own layout width and height
 * from the drag distance. Subclasses supply the main view through getMainView.
 * setControlItemsHidden toggles the border and both handles together.
 */
package mivavia.newyearquotemaker.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import mivavia.newyearquotemaker.R;

/**
 * Base sticker: a frame with the subclass's main view, a border, a delete handle at the top left
 * and a resize handle at the bottom right. The border and handles start hidden.
 */
public abstract class StickerView extends FrameLayout {

    // Handle size in dp; the border and main view are inset by half of it.
    private static final int HANDLE_SIZE_DP = 24;

    private View iv_border;
    private ImageView iv_delete;
    private ImageView iv_resize;
    /**
     * Handle size in px; twice this is also the smallest width and height a resize allows.
     */
    private int handleSize;

    // Sticker size and finger position when a resize drag starts.
    private int startWidth;
    private int startHeight;
    private float startRawX;
    private float startRawY;

    public StickerView(Context context) {
        super(context);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        // Rounded to the nearest px, e.g. 24 dp at density 2.625 gives 63.5, which truncates to
        // 63.
        handleSize = (int) (HANDLE_SIZE_DP * density + 0.5f);
        // Half a handle, so each handle's centre sits on a corner of the border.
        int inset = handleSize / 2;

        // ImageEdit casts this to FrameLayout.LayoutParams and moves quotes by its margins.
        setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The border takes no room of its own, so the sticker wraps its main view. FrameLayout
        // then stretches it to the sticker's size.
        iv_border = new View(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(exactSize(widthMeasureSpec), exactSize(heightMeasureSpec));
            }
        };
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        // The stroke is 2 dp truncated to px, never below 1 px.
        frame.setStroke(Math.max(1, (int) (2 * density)), Color.WHITE);
        iv_border.setBackground(frame);
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        borderParams.setMargins(inset, inset, inset, inset);
        addView(iv_border, borderParams);

        // Keeps the params a subclass gave its main view (StickerTextView sets its own).
        View mainView = getMainView();
        LayoutParams mainParams;
        if (mainView.getLayoutParams() instanceof LayoutParams) {
            mainParams = (LayoutParams) mainView.getLayoutParams();
        } else {
            mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        }
        // Set on kept params too, so any margins the subclass gave are overwritten.
        mainParams.setMargins(inset, inset, inset, inset);
        addView(mainView, mainParams);

        iv_delete = new ImageView(context);
        iv_delete.setId(R.id.sticker_delete);
        iv_delete.setImageResource(R.drawable.sticker_delete);
        // Exactly one handle in size, pinned to the sticker's top left corner; the resize handle
        // below takes the bottom right.
        addView(iv_delete, new LayoutParams(handleSize, handleSize, Gravity.TOP | Gravity.LEFT));
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sticker not yet added has no parent, and the click then does nothing.
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(StickerView.this);
                }
            }
        });

        iv_resize = new ImageView(context);
        iv_resize.setId(R.id.sticker_resize);
        iv_resize.setImageResource(R.drawable.sticker_resize);
        addView(iv_resize, new LayoutParams(handleSize, handleSize, Gravity.BOTTOM | Gravity.RIGHT));
        iv_resize.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Taken from the laid-out view, not the params, which may still be
                        // WRAP_CONTENT, a negative constant.
                        startWidth = getWidth();
                        startHeight = getHeight();
                        startRawX = event.getRawX();
                        startRawY = event.getRawY();
                        // Keeps a scrolling ancestor from taking over the drag.
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // New size is the start size plus the finger's movement, at least two
                        // handles wide and high. setLayoutParams requests the new layout.
                        ViewGroup.LayoutParams params = getLayoutParams();
                        // Example: a start width of 300 px and a finger move of -400 px gives
                        // -100, which is raised to 2 * handleSize, 126 px with a 63 px handle.
                        params.width = Math.max(2 * handleSize,
                                startWidth + (int) (event.getRawX() - startRawX));
                        params.height = Math.max(2 * handleSize,
                                startHeight + (int) (event.getRawY() - startRawY));
                        setLayoutParams(params);
                        break;
                    // ACTION_UP and ACTION_CANCEL change nothing; the size from the last move
                    // stays.
                    default:
                        break;
                }
                // Returning true keeps the drag's move events coming to the handle.
                return true;
            }
        });

        // Runs after all children exist, since setSelectedState touches the border and both
        // handles.
        setControlItemsHidden(true);
    }

    /**
     * EXACTLY keeps the given size, while AT_MOST and UNSPECIFIED give 0, so the border never asks
     * for room when the sticker wraps.
     */
    private static int exactSize(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(measureSpec) : 0;
    }

    /**
     * Shows or hides the border and both handles. Hidden ones are GONE, so they take no touches.
     */
    protected void setSelectedState(boolean selected) {
        int visibility = selected ? View.VISIBLE : View.GONE;
        iv_border.setVisibility(visibility);
        iv_delete.setVisibility(visibility);
        iv_resize.setVisibility(visibility);
    }

    /**
     * true hides the controls and false shows them, the inverse of setSelectedState.
     */
    public void setControlItemsHidden(boolean hidden) {
        setSelectedState(!hidden);
    }

    /**
     * First called from the constructor, before subclass field initialisers run, so subclasses
     * create their view lazily here.
     */
    public abstract View getMainView();

    /**
     * DemoStickerView returns null here, so callers must allow for null.
     */
    public abstract StickerTextView getCurrentTextView();
}

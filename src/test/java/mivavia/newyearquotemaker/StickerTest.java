/*
 * Checks the sticker views on the editor's picture: StickerImageView1 images picked in
 * PickSticker, and the delete and resize handles. Stickers require a quote first, so every test
 * adds one before opening the picker. openPicker starts PickSticker and clicks the category button
 * whose text matches; pickSticker then taps a grid cell, hands the result back, and takes the last
 * StickerImageView1 in layout order as the new one.
 */
package mivavia.newyearquotemaker;

import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

import mivavia.newyearquotemaker.Activity.PickSticker;
import mivavia.newyearquotemaker.sticker.StickerImageView1;
import mivavia.newyearquotemaker.sticker.StickerTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Stickers and the sticker views' controls. */
public class StickerTest extends ScreenTest {

    /**
     * Unlike QuoteTest's check, both the delete and the resize handle must be visible.
     */
    private static boolean controlsShown(View sticker) {
        return sticker.findViewById(R.id.sticker_delete).getVisibility() == View.VISIBLE
                && sticker.findViewById(R.id.sticker_resize).getVisibility() == View.VISIBLE;
    }

    private PickSticker openPicker(String category) {
        click(R.id.btn_main_sticker);
        PickSticker picker = follow(PickSticker.class);
        // Clicks every Button whose text matches, anywhere in the picker's window; an unknown name
        // clicks nothing and leaves the grid as it was.
        for (Button button : views(picker.getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().equals(category)) {
                button.performClick();
            }
        }
        return picker;
    }

    private StickerImageView1 pickSticker(String category, int position) {
        PickSticker picker = openPicker(category);
        tapItem((GridView) picker.findViewById(R.id.sticker_grid), position);
        handBack(picker);
        // views lists children in order, so the last match is the sticker just added.
        return children(StickerImageView1.class).get(children(StickerImageView1.class).size() - 1);
    }

    @Test
    public void pickedStickerAppearsOnPicture() {
        addQuote(R.id.english, 0);
        StickerImageView1 sticker = pickSticker("Lips", 3);
        // Position 3 of Lips must show drawable lips_4; one pixel at (24,24) of the decoded
        // resource is compared with the sticker's bitmap.
        int expected = BitmapFactory.decodeResource(editor.getResources(), R.drawable.lips_4).getPixel(24, 24);
        assertEquals(expected, sticker.getImageBitmap().getPixel(24, 24));
        assertFalse(controlsShown(sticker));
    }

    @Test
    public void thumbnailsAreWhatGetCategoryPlaces() {
        addQuote(R.id.english, 0);
        String[] categories = {"Expression", "Letter Magic", "Lips", "Love", "Mad Face", "Star", "Stylish Text", "Magic"};
        int[] counts = {16, 35, 10, 40, 32, 10, 21, 74};
        // category runs from 1 to 8, the numbering GetCategory takes, while both arrays are
        // indexed from 0; every thumbnail must match GetCategory's bitmap at (24,24) for the same
        // position, and the message names the failing category and position.
        for (int category = 1; category <= 8; category++) {
            PickSticker picker = openPicker(categories[category - 1]);
            int[] ids = ((ImageAdapter) ((GridView) picker.findViewById(R.id.sticker_grid)).getAdapter()).imageIds;
            assertEquals(counts[category - 1], ids.length);
            for (int position = 0; position < ids.length; position++) {
                int thumbnail = BitmapFactory.decodeResource(editor.getResources(), ids[position]).getPixel(24, 24);
                assertEquals(categories[category - 1] + " " + position, thumbnail,
                        editor.GetCategory(position, category).getPixel(24, 24));
            }
        }
    }

    @Test
    public void tapShowsControlsTouchingAnotherHidesThemAndDragMoves() {
        addQuote(R.id.english, 0);
        StickerImageView1 first = pickSticker("Star", 0);
        StickerImageView1 second = pickSticker("Magic", 5);
        // A tap on the first sticker must show its handles; the mere down on the second must hide
        // them again.
        touch(first, MotionEvent.ACTION_DOWN, 20, 20);
        touch(first, MotionEvent.ACTION_UP, 20, 20);
        assertTrue(controlsShown(first));
        touch(second, MotionEvent.ACTION_DOWN, 20, 20);
        assertFalse(controlsShown(first));
        // Image stickers move by translation, not margins: (20,20) to (60,50) gives 40 and 30, and
        // after a drag the handles stay hidden.
        touch(second, MotionEvent.ACTION_MOVE, 60, 50);
        touch(second, MotionEvent.ACTION_UP, 60, 50);
        assertEquals(40f, second.getTranslationX(), 0f);
        assertEquals(30f, second.getTranslationY(), 0f);
        assertFalse(controlsShown(second));
    }

    @Test
    public void resizeHandleResizesAndDeleteHandleRemoves() {
        addQuote(R.id.english, 0);
        StickerImageView1 sticker = pickSticker("Love", 7);
        // Shows the handles directly, so the resize handle can be touched in its own coordinates.
        sticker.setControlItemsHidden(false);
        int width = sticker.getWidth();
        int height = sticker.getHeight();
        assertTrue(width > 0 && height > 0);
        View resize = sticker.findViewById(R.id.sticker_resize);
        // A drag of (50,30) on the resize handle must add exactly 50 and 30 to the layout params'
        // width and height.
        touch(resize, MotionEvent.ACTION_DOWN, 0, 0);
        touch(resize, MotionEvent.ACTION_MOVE, 50, 30);
        touch(resize, MotionEvent.ACTION_UP, 50, 30);
        assertEquals(width + 50, sticker.getLayoutParams().width);
        assertEquals(height + 30, sticker.getLayoutParams().height);
        // Delete must detach the sticker, leaving no StickerImageView1 in the layout.
        sticker.findViewById(R.id.sticker_delete).performClick();
        assertNull(sticker.getParent());
        assertTrue(children(StickerImageView1.class).isEmpty());
    }

    @Test
    public void longQuoteShrinksToFitItsSticker() {
        StickerTextView quote = addQuote(R.id.english, 8);
        TextView text = (TextView) quote.getMainView();
        float size = text.getTextSize();
        // Shrinking the quote to 160 by 80 px and running layout must lower the text size until
        // the laid-out text fits the height inside the padding.
        quote.getLayoutParams().width = 160;
        quote.getLayoutParams().height = 80;
        quote.requestLayout();
        idle();
        assertTrue(text.getTextSize() < size);
        assertTrue(text.getLayout().getHeight() <= text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom());
    }
}

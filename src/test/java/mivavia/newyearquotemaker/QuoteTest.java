/*
 * Checks how quotes become StickerTextView views on the editor's picture: each is picked in the
 * quote list screen, then selected and dragged by touch, and edited by double tap in
 * DialogActivity, whose DialogView_Window fragment writes the text back into the quote. The
 * editing tests share the field host, which doubleTapToEdit sets and closedWithoutOk reads, so
 * those two must run in that order within a test. Every test starts from the fresh editor that
 * ScreenTest opens.
 */
package mivavia.newyearquotemaker;

import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import mivavia.newyearquotemaker.Activity.DialogActivity;
import mivavia.newyearquotemaker.Activity.ImageEdit;
import mivavia.newyearquotemaker.Activity.QuoteListViewActivity;
import mivavia.newyearquotemaker.sticker.DialogView_Window;
import mivavia.newyearquotemaker.sticker.StickerTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quotes on the picture, moving them and editing their text. */
public class QuoteTest extends ScreenTest {
    /**
     * The edit screen that doubleTapToEdit built, kept so closedWithoutOk can check how it
     * finished and hand its result back.
     */
    private DialogActivity host;

    /**
     * Treats the delete handle's visibility alone as the sign that the quote's controls are up.
     */
    private static boolean controlsShown(View sticker) {
        return sticker.findViewById(R.id.sticker_delete).getVisibility() == View.VISIBLE;
    }

    @Test
    public void quotesOfTwoLanguagesAppearOnPicture() {
        // Positions 2 and 4 are list rows, so the texts must equal the same entries of Config's
        // arrays.
        StickerTextView english = addQuote(R.id.english, 2);
        StickerTextView hindi = addQuote(R.id.hindi, 4);
        assertEquals(Config.new_english[2], english.getText());
        assertEquals(Config.new_hindi[4], hindi.getText());
        assertEquals(2, children(StickerTextView.class).size());
        // The quote added last must sit directly in rootLayout and arrive with its controls
        // hidden.
        assertSame(editor.rootLayout, hindi.getParent());
        assertFalse(controlsShown(hindi));
    }

    @Test
    public void gujaratiListsItsOwnQuotesAndBackAddsNothing() {
        click(R.id.btn_main_quotes);
        click(R.id.gujarati);
        QuoteListViewActivity quotes = follow(QuoteListViewActivity.class);
        ListView list = (ListView) quotes.findViewById(R.id.quote_list);
        assertEquals(Config.new_gujarati.length, list.getCount());
        assertEquals(Config.new_gujarati[0], list.getItemAtPosition(0));
        // Back without picking must still finish the list, because handBack asserts isFinishing,
        // and the result it passes on must add no sticker.
        quotes.onBackPressed();
        handBack(quotes);
        assertTrue(children(StickerTextView.class).isEmpty());
    }

    @Test
    public void addTextAndStickerAskForQuotesFirst() {
        click(R.id.btn_main_addText);
        // The toast text is matched exactly, and the add text panel must stay hidden.
        assertEquals("Please Select First Quotes", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.findViewById(R.id.linear_addtext).isShown());
        ShadowToast.reset();
        click(R.id.btn_main_sticker);
        assertEquals("Please Select First Quotes", ShadowToast.getTextOfLatestToast());
        // The sticker button must start no screen while there is no quote.
        assertNull(shadowOf(editor).peekNextStartedActivityForResult());
    }

    @Test
    public void touchSelectsDragMovesAndBackgroundTapHides() {
        StickerTextView first = addQuote(R.id.english, 0);
        StickerTextView second = addQuote(R.id.english, 1);
        // Down at (10,10) and move to (30,50) give deltas of 20 and 40, which the test expects as
        // the new margins, so it relies on a new quote starting at margin 0.
        touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        touch(first, MotionEvent.ACTION_MOVE, 30, 50);
        touch(first, MotionEvent.ACTION_UP, 30, 50);
        assertSame(first, editor.textView);
        assertTrue(controlsShown(first));
        assertFalse(controlsShown(second));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) first.getLayoutParams();
        assertEquals(20, params.leftMargin);
        assertEquals(40, params.topMargin);

        // (2,2) on rootLayout counts as a tap on the background, which must hide the selected
        // quote's controls.
        touch(editor.rootLayout, MotionEvent.ACTION_DOWN, 2, 2);
        assertFalse(controlsShown(first));
    }

    /**
     * Two taps at the same point, 100 ms apart and each lasting 10 ms, so they read as a double
     * tap.
     */
    private DialogView_Window doubleTapToEdit(StickerTextView quote) {
        for (long time : new long[]{0, 100}) {
            MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0);
            quote.dispatchTouchEvent(down);
            quote.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        // The editor must start DialogActivity for result with request code 1 and pass it the
        // quote through the static DialogActivity.updatedTextview.
        assertEquals(1, shadowOf(editor).peekNextStartedActivityForResult().requestCode);
        assertSame(quote, DialogActivity.updatedTextview);
        host = follow(DialogActivity.class);
        // idle runs the queued fragment transaction, so the DialogView_Window is in the fragment
        // manager before get(0) is called.
        idle();
        DialogView_Window window = (DialogView_Window) host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(window.getDialog().isShowing());
        return window;
    }

    /**
     * Set and Close both finish the host with a result other than RESULT_OK; handBack delivers it,
     * and the editor must not start another screen in reply.
     */
    private void closedWithoutOk() {
        idle();
        assertTrue(host.isFinishing());
        assertFalse(shadowOf(host).getResultCode() == ImageEdit.RESULT_OK);
        handBack(host);
        assertNull(shadowOf(editor).peekNextStartedActivityForResult());
    }

    @Test
    public void doubleTapEditsTextAndConfirmWritesItTrimmed() {
        StickerTextView quote = addQuote(R.id.english, 3);
        DialogView_Window window = doubleTapToEdit(quote);
        Dialog dialog = window.getDialog();
        EditText field = (EditText) dialog.findViewById(R.id.textEdit_update);
        // The dialog's field must open filled with the quote's current text.
        assertEquals(Config.new_english[3], field.getText().toString());
        field.setText("  Happy New Year  ");
        dialog.findViewById(R.id.setText_inStickerView).performClick();
        assertEquals("Happy New Year", quote.getText());
        closedWithoutOk();
    }

    @Test
    public void closeLeavesText() {
        StickerTextView quote = addQuote(R.id.english, 3);
        DialogView_Window window = doubleTapToEdit(quote);
        ((EditText) window.getDialog().findViewById(R.id.textEdit_update)).setText("changed");
        // Close must drop the typed text and leave the quote as it was.
        window.getDialog().findViewById(R.id.dailog_close).performClick();
        assertEquals(Config.new_english[3], quote.getText());
        closedWithoutOk();
    }

    @Test
    public void editScreenRestoredWithoutItsQuoteCloses() {
        StickerTextView quote = addQuote(R.id.english, 3);
        doubleTapToEdit(quote);
        // Saves the edit screen's state, clears the static link to the quote as a new process
        // would, and rebuilds the screen from that state; it must then finish by itself and leave
        // the quote unchanged.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host, state);
        DialogActivity.updatedTextview = null;
        host = Robolectric.buildActivity(DialogActivity.class, host.getIntent()).setup(state).get();
        assertEquals(Config.new_english[3], quote.getText());
        closedWithoutOk();
    }

    /**
     * Finds the key by its label and taps its centre; Keyboard.Key x and y are measured inside the
     * keyboard, so the view's padding is added, e.g. x 100, width 40 and left padding 8 give 128.
     * An unknown label fails the test.
     */
    private static void press(CustomKeyboardView keyboardView, String label) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (label.equals(key.label.toString())) {
                float x = key.x + key.width / 2f + keyboardView.getPaddingLeft();
                float y = key.y + key.height / 2f + keyboardView.getPaddingTop();
                touch(keyboardView, MotionEvent.ACTION_DOWN, x, y);
                touch(keyboardView, MotionEvent.ACTION_UP, x, y);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    @Test
    public void hindiKeyboardTypesAtCursorDeletesAndSwitchesLayouts() {
        StickerTextView quote = addQuote(R.id.hindi, 0);
        DialogView_Window window = doubleTapToEdit(quote);
        Dialog dialog = window.getDialog();
        EditText field = (EditText) dialog.findViewById(R.id.textEdit_update);
        ((Spinner) dialog.findViewById(R.id.switchLang)).setSelection(1);
        idle();
        CustomKeyboardView keyboard =
                (CustomKeyboardView) dialog.findViewById(R.id.keyboardView);
        assertTrue(keyboard.isShown());
        field.setText("");
        // The expected text shows that मात्रा and अ क type nothing and only switch between
        // layouts, with क्ष on the other one: न, space, क्ष and म give "न क्षम".
        press(keyboard, "न");
        press(keyboard, "Space");
        press(keyboard, "मात्रा");
        press(keyboard, "क्ष");
        press(keyboard, "अ क");
        press(keyboard, "म");
        assertEquals("न क्षम", field.getText().toString());
        // Del removes the character before the cursor, so "न क्षम" becomes "न क्ष".
        press(keyboard, "Del");
        assertEquals("न क्ष", field.getText().toString());
        // With the cursor after न, स is inserted there rather than at the end, and the cursor
        // moves on to 2.
        field.setSelection(1);
        press(keyboard, "स");
        assertEquals("नस क्ष", field.getText().toString());
        assertEquals(2, field.getSelectionEnd());
        // Enter inserts a newline at cursor 2, giving "नस\n क्ष"; the Set button keeps it because
        // trimming only cuts the ends.
        press(keyboard, "Enter");
        dialog.findViewById(R.id.setText_inStickerView).performClick();
        assertEquals("नस\n क्ष", quote.getText());
        closedWithoutOk();
    }
}

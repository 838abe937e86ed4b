/*
 * Base of the screen tests: each test gets a freshly built ImageEdit, and the helpers click, touch
 * and walk through the screens the editor starts. Robolectric never runs a started screen by
 * itself: follow builds the one the editor asked for from its Intent, and handBack feeds that
 * screen's result back to the editor and drains the main looper. addQuote chains these into the
 * whole path of picking a quote. The class's @Config installs the RealMediaStore shadow for every
 * subclass.
 */
package mivavia.newyearquotemaker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.ArrayList;
import java.util.List;

import mivavia.newyearquotemaker.Activity.ImageEdit;
import mivavia.newyearquotemaker.Activity.QuoteListViewActivity;
import mivavia.newyearquotemaker.sticker.StickerTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Opens the editor from scratch for each test and drives it as a person would: clicks, touches,
 * and the screens it starts, run as Android would run them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenTest.RealMediaStore.class)
public abstract class ScreenTest {
    protected ImageEdit editor;

    @Before
    public void openEditor() {
        // main_bitmap is static, so it is cleared to keep a picture from an earlier test out of
        // this one.
        ImageEdit.main_bitmap = null;
        editor = Robolectric.buildActivity(ImageEdit.class).setup().visible().get();
    }

    protected void click(int id) {
        // performClick returns true only when a click listener ran, so clicking a view without one
        // fails the test.
        assertTrue(editor.findViewById(id).performClick());
    }

    /** Runs the screen the editor started last and returns it. */
    protected <T extends Activity> T follow(Class<T> screen) {
        // peek leaves the request queued; handBack later takes it with
        // getNextStartedActivityForResult, so each follow must be matched by one handBack before
        // the next screen is followed.
        Intent intent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Hands the result of a finished screen back to the editor. */
    protected void handBack(Activity screen) {
        assertTrue(screen.isFinishing());
        handBack(shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    protected void handBack(int resultCode, Intent data) {
        // receiveResult looks up the request code the editor used for that intent and calls its
        // onActivityResult; idle then runs whatever the editor posted in response.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, resultCode, data);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tapItem(AdapterView<?> list, int position) {
        // Builds the row view through the adapter so the item click listener gets a real view; the
        // position doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    protected static void touch(View view, int action, float x, float y) {
        // Down and event times are 0 and the coordinates are in the view's own space; the event is
        // recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Picks quote number position from the menu of the language (R.id.english, gujarati, hindi). */
    protected StickerTextView addQuote(int language, int position) {
        click(R.id.btn_main_quotes);
        click(language);
        QuoteListViewActivity quotes = follow(QuoteListViewActivity.class);
        tapItem((AdapterView<?>) quotes.findViewById(R.id.quote_list), position);
        handBack(quotes);
        return editor.textView;
    }

    protected <T extends View> List<T> children(Class<T> type) {
        return views(editor.rootLayout, type);
    }

    /**
     * Depth first, with the root before its children and children in order, so the view added last
     * to a group comes last in the list.
     */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Robolectric's MediaStore gives a blank 100x100 bitmap for any Uri; this runs the real one. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // With @Static and @Direct, the reflector calls the framework's own method instead of
            // re-entering this shadow, which would recurse.
            return reflector(Media.class).getBitmap(resolver, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver resolver, Uri uri);
        }
    }
}

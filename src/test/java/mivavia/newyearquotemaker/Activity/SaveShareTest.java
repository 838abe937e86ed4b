/*
 * Robolectric tests of saving and sharing, using the editor activity and the helpers click, touch
 * and addQuote inherited from ScreenTest. save grants storage permission, picks a ready
 * background, adds a quote, selects it by tapping it, and saves. The tests then check the JPEG
 * written, the latest broadcast, the toast and the share screen started. The static ImageEdit._url
 * carries the saved path to these tests and to ShareActivity.
 */
package mivavia.newyearquotemaker.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import mivavia.newyearquotemaker.R;
import mivavia.newyearquotemaker.ScreenTest;
import mivavia.newyearquotemaker.sticker.StickerTextView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving the picture and sharing it. */
public class SaveShareTest extends ScreenTest {
    /**
     * Folder the save is expected to write into; the no-permission case checks that it is never
     * created.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "New Year Quotes");

    private File save() {
        // Without this grant a save only asks for permission, as
        // saveWithoutPermissionAsksAndWritesNothing shows.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.btn_main_imgbg);
        click(R.id.back2);
        StickerTextView quote = addQuote(R.id.english, 10);
        // A down and an up at the same point stay under the touch slop, so they count as a tap
        // that selects the quote and shows its delete handle.
        touch(quote, MotionEvent.ACTION_DOWN, 5, 5);
        touch(quote, MotionEvent.ACTION_UP, 5, 5);
        assertTrue(quote.findViewById(R.id.sticker_delete).isShown());
        click(R.id.btn_main_save);
        // Saving hides the sticker controls, so the handles are not drawn into the picture.
        assertFalse(quote.findViewById(R.id.sticker_delete).isShown());
        return new File(ImageEdit._url);
    }

    @Test
    public void saveWritesCroppedJpegAndOpensShare() {
        File saved = save();
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // Same size as the final edited bitmap and narrower than the root layout, so the capture
        // was cropped before it was written.
        assertEquals(ImageEdit.finalEditedBitmapImage.getWidth(), picture.getWidth());
        assertEquals(ImageEdit.finalEditedBitmapImage.getHeight(), picture.getHeight());
        assertTrue(picture.getWidth() < editor.rootLayout.getWidth());
        int background = BitmapFactory.decodeResource(editor.getResources(), R.drawable.img_2).getPixel(1, 1);
        int corner = picture.getPixel(2, 2);
        // Red and blue of a corner pixel must match the background within 16, because JPEG
        // compression shifts colours slightly.
        assertEquals(Color.red(background), Color.red(corner), 16);
        assertEquals(Color.blue(background), Color.blue(corner), 16);
        List<Intent> broadcasts = shadowOf(editor.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(saved), broadcasts.get(broadcasts.size() - 1).getData());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWithoutPermissionAsksAndWritesNothing() {
        // Cleared first, so a path left by an earlier test can't make the null check below pass.
        ImageEdit._url = null;
        click(R.id.btn_main_save);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(editor).getLastRequestedPermission().requestedPermissions);
        assertNull(ImageEdit._url);
        // Nothing is written on disk until permission is granted.
        assertFalse(folder.exists());
    }

    @Test
    public void shareShowsSavedPictureAndSendsIt() {
        File saved = save();
        // Starts ShareActivity from the very intent the editor started.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(editor).getNextStartedActivity())
                .setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.share_image)).getDrawable());
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void cropToVisiblePixelsCutsTransparentEdges() {
        // A fully transparent 10 x 8 capture has nothing visible and crops to null.
        Bitmap capture = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        assertNull(editor.cropToVisiblePixels(capture));
        capture.setPixel(2, 3, Color.BLUE);
        // Alpha 1 counts as visible, so the kept box spans x 2 to 6 and y 3 to 5: 5 wide and 3
        // high, with the blue pixel at its top left.
        capture.setPixel(6, 5, Color.argb(1, 0, 0, 0));
        Bitmap cropped = editor.cropToVisiblePixels(capture);
        assertEquals(5, cropped.getWidth());
        assertEquals(3, cropped.getHeight());
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
    }
}

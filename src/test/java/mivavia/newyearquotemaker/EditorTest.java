/*
 * Robolectric tests that drive the editor through its buttons and read results from ImageEdit's
 * static fields: image_first for what is shown, main_bitmap for the picture behind it. shownPixel
 * and drawablePixel compare pixel (1, 1) of the shown bitmap with that of a decoded drawable.
 * pictureFile writes a flat-colour PNG to a temp file for tests that hand the editor a picture.
 * The cases cover startup, each kind of background, the colour picker, cropping an own photo and
 * the effect screen with its done and back paths.
 */
package mivavia.newyearquotemaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import mivavia.newyearquotemaker.Activity.ImageEdit;
import mivavia.newyearquotemaker.Activity.ImageEditorActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editor, its backgrounds and the effect screen. */
public class EditorTest extends ScreenTest {

    /**
     * The cast needs a picture to be shown; with a colour background the drawable is not a
     * BitmapDrawable.
     */
    private int shownPixel() {
        return ((BitmapDrawable) ImageEdit.image_first.getDrawable()).getBitmap().getPixel(1, 1);
    }

    private int drawablePixel(int id) {
        return BitmapFactory.decodeResource(editor.getResources(), id).getPixel(1, 1);
    }

    private Uri pictureFile(int width, int height, int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel has the same colour, so any pixel read back identifies this picture.
        picture.eraseColor(color);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the colour comes back exactly.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void startShowsBarAndBlankPictureAndBackCloses() {
        for (int id : new int[]{R.id.btn_main_quotes, R.id.btn_main_addText, R.id.btn_main_imgbg,
                R.id.btn_main_sticker, R.id.btn_main_effect, R.id.btn_main_save}) {
            assertTrue(editor.findViewById(id).isShown());
        }
        // No drawable yet, but the view already has a width, so the picture area is laid out
        // before any background is chosen.
        assertNull(ImageEdit.image_first.getDrawable());
        assertTrue(ImageEdit.image_first.getWidth() > 0);
        click(R.id.Iv_back_creation);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void opensWithBackgroundUri() throws Exception {
        // The extra holds the Uri as a string; a fresh editor is built with this intent in place
        // of the default one.
        Intent intent = new Intent().putExtra("BackgroundUri", pictureFile(30, 20, Color.MAGENTA).toString());
        editor = Robolectric.buildActivity(ImageEdit.class, intent).setup().get();
        assertEquals(Color.MAGENTA, shownPixel());
        // 30 is the width written to the file, so the picture arrived at its own size.
        assertEquals(30, ImageEdit.main_bitmap.getWidth());
    }

    @Test
    public void readyBackgroundShowsItsPicture() {
        click(R.id.btn_main_imgbg);
        click(R.id.normal);
        assertTrue(editor.findViewById(R.id.scrollView_imgbackground).isShown());
        click(R.id.back7);
        assertEquals(drawablePixel(R.drawable.img_7), shownPixel());
    }

    @Test
    public void gradientItemShowsItsGradient() {
        click(R.id.btn_main_imgbg);
        click(R.id.gradiant);
        HorizontalListView gradients = (HorizontalListView) editor.findViewById(R.id.hl_gradiant);
        assertTrue(gradients.isShown());
        // Twelve gradients; tapItem at position 2 picks the third, grad_3, since positions count
        // from 0.
        assertEquals(12, gradients.getAdapter().getCount());
        tapItem(gradients, 2);
        assertEquals(drawablePixel(R.drawable.grad_3), shownPixel());
    }

    private AlertDialog openColourPicker() {
        click(R.id.btn_main_imgbg);
        click(R.id.bg);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private int background() {
        // A colour is set as the view's background, not its drawable, so it is read back as a
        // ColorDrawable.
        return ((ColorDrawable) ImageEdit.image_first.getBackground()).getColor();
    }

    @Test
    public void colourPickerOkPaintsAndCancelKeeps() {
        click(R.id.btn_main_imgbg);
        // A picture is chosen first, so the null check below shows that the colour replaced it in
        // main_bitmap.
        click(R.id.back1);
        AlertDialog dialog = openColourPicker();
        // Clicks the first plain View that has a click listener; the check below expects that
        // swatch to be red.
        for (View swatch : views(dialog.getWindow().getDecorView(), View.class)) {
            if (swatch.getClass() == View.class && swatch.hasOnClickListeners()) {
                swatch.performClick();
                break;
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, background());
        assertNull(ImageEdit.main_bitmap);

        dialog = openColourPicker();
        // Blue is typed but the dialog is cancelled, so the background must stay red.
        views(dialog.getWindow().getDecorView(), android.widget.EditText.class).get(0).setText("#0000FF");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Color.RED, background());
    }

    @Test
    public void ownPhotoIsCroppedSquareIntoBackground() throws Exception {
        click(R.id.btn_main_imgbg);
        click(R.id.gallery);
        // The gallery button starts a pick for a result; handBack answers it with an 80 x 40 cyan
        // file, and the crop screen follows.
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).peekNextStartedActivityForResult().intent.getAction());
        handBack(ImageEdit.RESULT_OK, new Intent().setData(pictureFile(80, 40, Color.CYAN)));
        CropImageActivity crop = follow(CropImageActivity.class);
        views(crop.getWindow().getDecorView(), Button.class).get(0).performClick();
        handBack(crop);
        // An 80 x 40 picture cropped square gives 40 x 40, the shorter side.
        assertEquals(40, ImageEdit.main_bitmap.getWidth());
        assertEquals(40, ImageEdit.main_bitmap.getHeight());
        assertEquals(Color.CYAN, shownPixel());
    }

    private ImageEditorActivity openEffects(int background) {
        click(R.id.btn_main_imgbg);
        click(background);
        click(R.id.btn_main_effect);
        // The effect screen opens only over a picture background, which is picked just before.
        return follow(ImageEditorActivity.class);
    }

    @Test
    public void appliedEffectShowsInEditor() {
        ImageEditorActivity effects = openEffects(R.id.back3);
        effects.findViewById(R.id.effect_grey).performClick();
        effects.findViewById(R.id.effect_done).performClick();
        handBack(effects);
        int grey = shownPixel();
        // Grey means red, green and blue within 1 of each other, and different from the original
        // pixel.
        assertEquals(Color.red(grey), Color.green(grey), 1);
        assertEquals(Color.red(grey), Color.blue(grey), 1);
        assertNotEquals(drawablePixel(R.drawable.img_3), grey);
    }

    @Test
    public void backFromEffectsKeepsPicture() {
        ImageEditorActivity effects = openEffects(R.id.back3);
        Bitmap before = ImageEdit.main_bitmap;
        effects.findViewById(R.id.effect_invert).performClick();
        // Invert is applied but back is pressed, so main_bitmap stays the same object and the
        // shown pixel still matches img_3.
        effects.onBackPressed();
        handBack(effects);
        assertSame(before, ImageEdit.main_bitmap);
        assertEquals(drawablePixel(R.drawable.img_3), shownPixel());
    }

    @Test
    public void effectOnColourBackgroundToasts() {
        // With no picture background chosen, the effect button only shows a toast and starts no
        // screen.
        click(R.id.btn_main_effect);
        assertEquals("Select Fancy or Gradiant Background for Apply Effect", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).peekNextStartedActivityForResult());
    }
}

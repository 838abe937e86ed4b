/*
 * Applies one colour matrix at a time to the picture taken from ImageEdit.main_bitmap when the
 * screen opens, and shows the result in effect_image. applyEffect handles every effect button.
 * done writes the last result back to that shared static field and finishes with RESULT_OK.
 */
package mivavia.newyearquotemaker.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import mivavia.newyearquotemaker.R;

/**
 * Colour effects on ImageEdit.main_bitmap. Each effect is computed from the original picture, so
 * effects don't stack; Done stores the picture shown, back keeps the old one.
 */
public class ImageEditorActivity extends AppCompatActivity {
    Bitmap original;
    Bitmap shown;
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        original = ImageEdit.main_bitmap;
        shown = original;
        image = findViewById(R.id.effect_image);
        image.setImageBitmap(shown);
    }

    public void applyEffect(View view) {
        ColorMatrix matrix = new ColorMatrix();
        switch (view.getId()) {
            case R.id.effect_grey:
                // Saturation 0 turns each pixel into a grey whose red, green and blue are equal,
                // which appliedEffectShowsInEditor checks within 1.
                matrix.setSaturation(0);
                break;
            case R.id.effect_sepia:
                // Each row gives one output channel (R, G, B, A) as a weighted sum of the input
                // channels; the alpha row passes alpha through unchanged.
                matrix.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case R.id.effect_invert:
                // Each colour channel becomes 255 minus itself, e.g. red 200 gives 55, while alpha
                // is kept.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
        }
        // A fresh bitmap on every click, drawn from original, so neither original nor the previous
        // result is ever modified.
        shown = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(shown).drawBitmap(original, 0, 0, paint);
        image.setImageBitmap(shown);
    }

    public void done(View view) {
        // Without this click, main_bitmap keeps the picture from onCreate, as
        // backFromEffectsKeepsPicture checks.
        ImageEdit.main_bitmap = shown;
        setResult(RESULT_OK);
        finish();
    }
}

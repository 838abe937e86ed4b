// Stand-in for the Android Image Cropper library: a screen that cuts the largest centred area of
// the requested aspect ratio out of a picture.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Decodes the picture at full size and ignores EXIF orientation, whereas the library
            // samples large pictures down and turns them upright.
            picture = decode(getIntent().getData());
        } catch (Exception e) {
            finishWithError(e);
            return;
        }

        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(picture);
        if (CropImageView.ScaleType.CENTER_INSIDE.name().equals(
                getIntent().getStringExtra(CropImage.EXTRA_SCALE_TYPE))) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        Button cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(cropButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    /**
     * Reads the picture through the ContentResolver, so file and content Uris both work.
     */
    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No picture to crop");
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /**
     * Cuts the picture, writes it to the cache directory and returns its file Uri.
     */
    private void crop() {
        // The crop window is fixed at the centre and the user cannot move or resize it, unlike the
        // library's crop screen, where it can be dragged.
        Intent intent = getIntent();
        int aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1);
        int aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1);
        int width = picture.getWidth();
        int height = picture.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)
                && aspectX > 0 && aspectY > 0) {
            // Full width if the height allows it, otherwise full height.
            cropHeight = (int) ((long) width * aspectY / aspectX);
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = (int) ((long) height * aspectX / aspectY);
            }
            cropWidth = Math.max(1, cropWidth);
            cropHeight = Math.max(1, cropHeight);
        }
        try {
            Bitmap cropped = Bitmap.createBitmap(picture,
                    (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            // Writes PNG when the bitmap has alpha and JPEG at 90 otherwise, whereas the library
            // writes JPEG at quality 90 unless told otherwise.
            boolean png = cropped.hasAlpha();
            File file = new File(getCacheDir(),
                    "cropped_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
            OutputStream out = new FileOutputStream(file);
            try {
                if (!cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                        90, out)) {
                    throw new IOException("Cannot write " + file);
                }
            } finally {
                out.close();
            }
            Intent result = new Intent();
            result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file));
            setResult(RESULT_OK, result);
            finish();
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.EXTRA_RESULT_ERROR, error);
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}

/*
 * Reads the static ImageEdit._url path in both onCreate and share, so that path must name the
 * saved file before this screen starts.
 */
package mivavia.newyearquotemaker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import mivavia.newyearquotemaker.R;

/**
 * Shows the picture ImageEdit saved last (ImageEdit._url) and shares that file.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.share_image)).setImageURI(Uri.fromFile(new File(ImageEdit._url)));
    }

    public void share(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEdit._url)));
        // The chooser lets the user pick the receiving app; the stream is a file Uri of the saved
        // picture, as shareShowsSavedPictureAndSendsIt checks.
        startActivity(Intent.createChooser(send, "Share"));
    }
}

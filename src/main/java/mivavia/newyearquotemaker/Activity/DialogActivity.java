/*
 * Opens the text edit dialog as a fragment and hands it the static updatedTextview. The activity
 * finishes as soon as a fragment of its own manager is destroyed.
 */
package mivavia.newyearquotemaker.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import mivavia.newyearquotemaker.sticker.DialogView_Window;
import mivavia.newyearquotemaker.sticker.StickerTextView;

/**
 * Hosts the text edit dialog for updatedTextview and closes with it, with no result, so the
 * editor is on top again.
 */
public class DialogActivity extends AppCompatActivity {
    public static StickerTextView updatedTextview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogView_Window dialog = new DialogView_Window();
        // updatedTextview is read only once, here, so the caller has to set it before starting
        // this activity; the dialog gets the same reference.
        dialog.updatedTextview = updatedTextview;
        // Registered before show, so the dialog's destruction always ends the activity. The false
        // argument limits the callback to fragments of this manager, not nested children.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                finish();
            }
        }, false);
        dialog.show(getSupportFragmentManager(), "edit");
    }
}

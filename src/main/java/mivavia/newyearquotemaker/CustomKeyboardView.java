/*
 * Keyboard view that adds one call to show itself and play a given animation; everything else is
 * KeyboardView's.
 */
package mivavia.newyearquotemaker;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

/**
 * The in-dialog keyboard for languages the system keyboard may lack.
 */
public class CustomKeyboardView extends KeyboardView {

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithAnimation(Animation animation) {
        // Made visible first so the animation runs on a shown view.
        setVisibility(View.VISIBLE);
        startAnimation(animation);
    }
}

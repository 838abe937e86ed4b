/*
 * Edits a StickerTextView's text in an AlertDialog built by onCreateDialog, which prefills the
 * field from updatedTextview and wires the close, confirm and language controls. The language
 * spinner drives selectKeyboard: position 0 uses the system soft keyboard, and any other position
 * hides it in favour of an in-dialog CustomKeyboardView that can hold one of two Hindi layouts.
 * BasicOnKeyboardActionListener turns keys from that view into edits of the field, and
 * ConfirmClickListener writes the trimmed text back to the sticker. The view fields are only
 * assigned in onCreateDialog, so onResume, selectKeyboard and hideSoftKeyboard depend on it having
 * run first.
 */
package mivavia.newyearquotemaker.sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import mivavia.newyearquotemaker.CustomKeyboardView;
import mivavia.newyearquotemaker.R;

/**
 * Dialog for editing a sticker's text. updatedTextview must be set before the dialog is created,
 * because onCreateDialog reads its text and the confirm button writes back to it; without it the
 * dialog closes.
 */
public class DialogView_Window extends DialogFragment {

    /**
     * Public so the caller can assign it directly; the dialog only reads it when built and writes
     * it on confirm.
     */
    public StickerTextView updatedTextview;
    EditText textEdit;
    Button confirmButton;
    CustomKeyboardView keyboardView;
    Spinner langSpinner;
    /**
     * Holds the first Hindi layout built by selectKeyboard; layout switches made by the key
     * listener build new Keyboard objects and leave this field as it was.
     */
    private Keyboard mKeyboard;
    private ArrayAdapter<CharSequence> langAdapter;
    private View dailog_close;

    public DialogView_Window() {
    }

    /**
     * Uses the text field's window token, so textEdit must already be inflated; flag 0 asks for no
     * extra hide conditions.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                textEdit.getWindowToken(), 0);
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with a null parent because AlertDialog.Builder.setView attaches it later.
        View dialog = inflater.inflate(R.layout.dialog, null);
        textEdit = dialog.findViewById(R.id.textEdit_update);
        // Prefills the field with the sticker's current text. Restored by the system after that
        // sticker is gone, the dialog closes at once.
        if (updatedTextview == null) {
            // Only the prefill is skipped: the rest of the setup still runs and a dialog is still
            // built and returned.
            dismiss();
        } else {
            textEdit.setText(updatedTextview.getText());
        }

        confirmButton = dialog.findViewById(R.id.setText_inStickerView);
        dailog_close = dialog.findViewById(R.id.dailog_close);
        dailog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        langSpinner = dialog.findViewById(R.id.switchLang);
        keyboardView = dialog.findViewById(R.id.keyboardView);

        // Spinner entries come from R.array.switchLangArr; selectKeyboard reads position 0 as the
        // system keyboard and position 1 as the Hindi layout, while any other position hides the
        // system keyboard and shows no new layout.
        langAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.switchLangArr, android.R.layout.simple_spinner_item);
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        langSpinner.setAdapter(langAdapter);

        // Every selection, including choosing position 0 again, reruns selectKeyboard, which
        // replaces the field's touch listener.
        langSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This scroll-locking listener only lasts until selectKeyboard runs, which either replaces
        // it with its own listener or clears it.
        textEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                if (v.getId() == R.id.textEdit_update) {
                    // Disallow the touch request for parent scroll on touch of child view
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking drops the pointer-index bits, so an ACTION_UP is still recognised
                    // during multi-touch.
                    switch (event.getAction() & MotionEvent.ACTION_MASK){
                        case MotionEvent.ACTION_UP:
                            // Allow parent to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;

                        default:
                            break;
                    }
                }
                // Returning false leaves the field's own touch handling, such as cursor placement
                // and focus, in place.
                return false;
            }
        });

        builder.setView(dialog);

        // The dialog is created before the confirm listener is attached so the listener can hold
        // it and cancel it.
        AlertDialog confirmTextChanges = builder.create();
        confirmButton.setOnClickListener(new ConfirmClickListener(confirmTextChanges));
        return confirmTextChanges;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hiding the custom keyboard on each resume matters because selectKeyboard only loads the
        // first Hindi layout and animates it in while the view is GONE.
        keyboardView.setVisibility(View.GONE);
    }

    /**
     * Switches input source from the spinner position and is also rerun on every touch of the
     * field while a non-zero position is selected.
     */
    public void selectKeyboard() {
        // Turns off the key preview popup that KeyboardView shows on a key press.
        keyboardView.setPreviewEnabled(false);
        if (langSpinner.getSelectedItemPosition() != 0) {

            hideSoftKeyboard(getActivity());

            // A keyboard already shown keeps its layout, so a touch on the field leaves the second
            // Hindi layout up.
            if (langSpinner.getSelectedItemPosition() == 1 && keyboardView.getVisibility() == View.GONE) {
                mKeyboard = new Keyboard(getActivity(), R.xml.kbd_hin1);
                // This must run before setVisibility(VISIBLE), because showKeyboardWithAnimation
                // only animates while the view is still GONE.
                showKeyboardWithAnimation();
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.setKeyboard(mKeyboard);
            }

            // A fresh listener bound to this field and keyboard view is attached on every call, so
            // it replaces the previous one each time.
            keyboardView.setOnKeyboardActionListener(new BasicOnKeyboardActionListener(getActivity(), textEdit, keyboardView));


            // Consumes every touch event, so the field's own touch handling never runs while a
            // custom layout is active; it reruns selectKeyboard on each event and places the
            // cursor itself on release.
            textEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    selectKeyboard();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:

                            EditText editText = (EditText) v;
                            Layout layout = editText.getLayout();
                            // Adding the scroll offsets turns view coordinates into coordinates
                            // within the text layout.
                            float x = event.getX() + textEdit.getScrollX();
                            int line = layout.getLineForVertical((int) (event.getY() + textEdit.getScrollY()));
                            int offset = layout.getOffsetForHorizontal(line, x);
                            // With "abc", a touch inside the line nearest the gap between b and c
                            // gives offset 2 and the cursor goes to 1; a touch past the end of the
                            // line gives offset 3 and the cursor stays at 3. Offset 0 leaves the
                            // selection unchanged.
                            if (offset > 0) {
                                if (x > layout.getLineMax(line)) {
                                    textEdit.setSelection(offset);     // touch was at end of text
                                } else {
                                    textEdit.setSelection(offset - 1);
                                }
                            }
                            textEdit.setCursorVisible(true);
                            break;

                        default:
                            break;
                    }
                    return true;
                }
            });
        } else {
            keyboardView.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(textEdit, 0);
            // Clearing the listener hands touches back to the field's default handling, and this
            // also drops the scroll locking set up in onCreateDialog.
            textEdit.setOnTouchListener(null);
        }
    }

    private void showKeyboardWithAnimation() {
        if (keyboardView.getVisibility() == View.GONE) {
            // The slide_from_bottom animation is only loaded while the keyboard view is hidden, so
            // a call on a visible keyboard does nothing.
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
            keyboardView.showWithAnimation(animation);
        }
    }

    /**
     * An inner class, so it is tied to this dialog instance; key codes not matched in onKey are
     * ignored.
     */
    public class BasicOnKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
        EditText targetEdit;
        CustomKeyboardView keyboardView;
        private Activity mTargetActivity;

        public BasicOnKeyboardActionListener(Activity activity, EditText editText, CustomKeyboardView keyboardView) {
            mTargetActivity = activity;
            this.targetEdit = editText;
            this.keyboardView = keyboardView;
        }

        @Override
        public void swipeUp() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void onText(CharSequence text) {
            // Inserts at the selection end without replacing any selected range. The cursor moves
            // past the whole text: "ab" with the cursor at 1 plus "xy" gives "axyb" with the
            // cursor at 3.
            int start = targetEdit.getSelectionEnd();
            String str1 = targetEdit.getText().toString().substring(0, start);
            String str2 = targetEdit.getText().toString().substring(start);
            // setText replaces the whole content and resets the selection, so the cursor is
            // restored explicitly afterwards; building from toString drops any spans in the field.
            targetEdit.setText(str1 + text + str2);
            targetEdit.setSelection(start + text.length());
        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onPress(int primaryCode) {

        }

        /**
         * Delete and enter reach the field as synthetic key events so it handles them as if typed;
         * codes -107 and -106 swap the displayed layout instead of editing text.
         */
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            switch (primaryCode) {

                case KeyEvent.KEYCODE_DEL:
                    long eventTime = System.currentTimeMillis();
                    // The field receives an ACTION_DOWN key event. No matching ACTION_UP is sent.
                    KeyEvent event = new KeyEvent(eventTime, eventTime,
                            KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    targetEdit.dispatchKeyEvent(event);
                    break;

                case KeyEvent.KEYCODE_ENTER:
                    long eventTime2 = System.currentTimeMillis();
                    KeyEvent event2 = new KeyEvent(eventTime2, eventTime2,
                            KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    targetEdit.dispatchKeyEvent(event2);
                    break;

                case -107: // Hindi Keyboard
                    // Each switch parses the layout XML into a new Keyboard object; the outer
                    // mKeyboard is not updated.
                    keyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin1));
                    break;

                case -106: // Hindi Keyboard - 2
                    keyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin2));
                    break;
            }
        }
    }

    /**
     * Holds the AlertDialog returned by onCreateDialog so a confirm can close it.
     */
    class ConfirmClickListener implements View.OnClickListener {

        Dialog dialog;

        ConfirmClickListener(Dialog dialog) {
            this.dialog = dialog;

        }

        @Override
        public void onClick(View v) {
            // Trimming drops leading and trailing whitespace, so "  hi \n" is stored as "hi".
            updatedTextview.setText(textEdit.getText().toString().trim());
            // Dialog.cancel notifies any cancel listener and then dismisses the dialog.
            dialog.cancel();
        }
    }
}

// Stand-in for the flask colour picker library: a dialog of colour swatches and a hex field.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialogBuilder {

    private static final int SWATCHES_PER_ROW = 6;

    private final Context context;
    private int initialColor = Color.WHITE;
    private int density = 12;
    private OnColorSelectedListener onColorSelectedListener;
    private String positiveText;
    private ColorPickerClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private boolean showColorEdit;
    private Integer colorEditTextColor;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /**
     * Accepted and ignored: the swatches always look the same.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /**
     * The number of swatches, with hues spread evenly around the colour circle.
     */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text,
                                                      DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean showColorEdit) {
        this.showColorEdit = showColorEdit;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        this.colorEditTextColor = color;
        return this;
    }

    public AlertDialog build() {
        final Picker picker = new Picker();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(picker.layout);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, picker.selectedColor,
                                new Integer[]{picker.selectedColor});
                    }
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The dialog's content and its selected colour.
     */
    private class Picker {

        final LinearLayout layout = new LinearLayout(context);
        final List<View> swatches = new ArrayList<>();
        final List<Integer> swatchColors = new ArrayList<>();
        EditText hexField;
        int selectedColor = initialColor;
        boolean updatingHexField;

        Picker() {
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(dp(16), dp(16), dp(16), dp(8));

            LinearLayout row = null;
            for (int i = 0; i < density; i++) {
                if (i % SWATCHES_PER_ROW == 0) {
                    row = new LinearLayout(context);
                    layout.addView(row);
                }
                // Every swatch has full saturation and value, unlike the library's wheel, which
                // also varies saturation across its radius and offers a lightness slider; here
                // pale or dark colours can only be typed into the hex field.
                final int color = Color.HSVToColor(new float[]{i * 360f / density, 1f, 1f});
                View swatch = new View(context);
                swatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(color, false);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(32), dp(32));
                params.setMargins(dp(4), dp(4), dp(4), dp(4));
                row.addView(swatch, params);
                swatches.add(swatch);
                swatchColors.add(color);
            }

            if (showColorEdit) {
                hexField = new EditText(context);
                hexField.setSingleLine(true);
                if (colorEditTextColor != null) {
                    hexField.setTextColor(colorEditTextColor);
                }
                hexField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (updatingHexField) {
                            return;
                        }
                        String hex = s.toString().trim();
                        if (hex.startsWith("#")) {
                            hex = hex.substring(1);
                        }
                        // Color.parseColor alone would also take colour names and signs.
                        if (hex.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
                            select(Color.parseColor("#" + hex), true);
                        }
                    }
                });
                layout.addView(hexField, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            showSelection(true);
        }

        void select(int color, boolean typed) {
            selectedColor = color;
            showSelection(!typed);
            if (onColorSelectedListener != null) {
                onColorSelectedListener.onColorSelected(color);
            }
        }

        /**
         * Frames the selected swatch thickly and the others thinly, and fills in the hex field
         * unless the colour came from it.
         */
        void showSelection(boolean updateHexField) {
            for (int i = 0; i < swatches.size(); i++) {
                int color = swatchColors.get(i);
                GradientDrawable background = new GradientDrawable();
                background.setColor(color);
                if (color == selectedColor) {
                    background.setStroke(dp(4), Color.DKGRAY);
                } else {
                    background.setStroke(dp(1), Color.LTGRAY);
                }
                swatches.get(i).setBackground(background);
            }
            if (hexField != null && updateHexField) {
                updatingHexField = true;
                hexField.setText(String.format("#%08X", selectedColor));
                updatingHexField = false;
            }
        }
    }
}

// Stand-in for the flask colour picker library: told each time a colour is selected.
package com.flask.colorpicker;

public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}

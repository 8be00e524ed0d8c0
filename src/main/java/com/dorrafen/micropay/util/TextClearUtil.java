/*
 * Shows a clear button only while a text field holds text. As a TextWatcher, it checks the field
 * after each edit and sets the button's visibility; the two other callbacks do nothing.
 */
package com.dorrafen.micropay.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the clear button only while the field has text.
 */
public class TextClearUtil implements TextWatcher {

    private TextView textField;
    private ImageView btnClear;

    public TextClearUtil(TextView field, ImageView btnCancel) {
        this.textField = field;
        this.btnClear = btnCancel;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // It reads textField instead of the Editable it is given, so it only follows edits if it
        // is added as a watcher to that same field. INVISIBLE, unlike GONE, keeps the button's
        // space, so the row does not shift when the button appears.
        if (textField.getText().toString().equals("")) {
            btnClear.setVisibility(View.INVISIBLE);
        } else {
            btnClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

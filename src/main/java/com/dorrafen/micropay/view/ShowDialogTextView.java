/*
 * A text view that acts as a spinner: clicking it opens a list dialog of text entries, and picking
 * one stores that entry's index, text and value and calls the change listener. One of the init
 * overloads must run first to supply the arrays and the initial selection. The dialog is then
 * built lazily on the first show and cached until the next init. getText is overridden to return
 * the stored item text rather than the displayed characters.
 */
package com.dorrafen.micropay.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 点击后弹出选项列表的文本框
 */
public class ShowDialogTextView extends TextView implements View.OnClickListener {
    /**
     * Entries at the same index give an item's text and value.
     */
    private String[] textArray;
    private String[] valueArray;
    private String title;
    private AlertDialog dialog;
    private OnItemChangedListener onItemChangedListener;
    /**
     * Set by init; showSpinnerDialog throws IllegalStateException while it is false.
     */
    private boolean initFlag;
    /**
     * Null until init or setSelection runs, so getText returns null before then.
     */
    private String text;
    private String value;
    private int index;

    public ShowDialogTextView(Context context) {
        super(context);
        init();
    }

    public ShowDialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowDialogTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Index must be within both arrays, or getArrayString throws ArrayIndexOutOfBoundsException;
     * unlike a pick from the dialog, this does not call the change listener.
     */
    public void setSelection(int index) {
        this.index = index;
        text = getArrayString(textArray, index);
        value = getArrayString(valueArray, index);
        this.setText(text);
    }


    /**
     * 显示选择框
     */
    public void showSpinnerDialog() {
        if (!initFlag) {
            throw new IllegalStateException("must call init first");
        }

        if (dialog == null) {
            // Built once and reused; the callback updates the same state as setSelection, then
            // notifies the listener with the picked index, text and value.
            dialog = ChooseItemDialogUtil.createDialog(this.getContext(), title, textArray, valueArray, new ChooseItemDialogUtil.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int _index, String _text, String _value) {
                    ShowDialogTextView.this.index = _index;
                    ShowDialogTextView.this.value = _value;
                    ShowDialogTextView.this.text = _text;
                    ShowDialogTextView.this.setText(ShowDialogTextView.this.text);
                    if (onItemChangedListener != null) {
                        onItemChangedListener.onItemChanged(ShowDialogTextView.this.index, ShowDialogTextView.this.text, ShowDialogTextView.this.value);
                    }
                }
            });

        }
        dialog.show();
    }


    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.onItemChangedListener = listener;
    }

    @Override
    public void onClick(View v) {
        showSpinnerDialog();
    }

    public void init(String[] textArray, String[] valueArray, String title) {
        init(textArray, valueArray, title, null);

    }

    public void init(String[] textArray, String[] valueArray, String title, OnItemChangedListener onItemChangedListener) {
        // Defaults the initial selection to index 0, so the arrays must not be empty.
        init(textArray, valueArray, title, 0, onItemChangedListener);
    }

    public void init(String[] textArray, String[] valueArray, String title, int index, OnItemChangedListener onItemChangedListener) {
        this.textArray = textArray;
        this.valueArray = valueArray;
        this.title = title;
        // Drops any cached dialog so that the next show builds one from the new arrays and title.
        this.dialog = null;
        this.onItemChangedListener = onItemChangedListener;

        this.index = index;
        this.text = getArrayString(textArray, index);
        this.value = getArrayString(valueArray, index);
        this.setText(this.text);
        initFlag = true;

    }

    private String getArrayString(String[] array, int index) {
        return array[index];
    }

    @Override
    public String getText() {
        return this.text;
    }

    public String getValue() {
        return this.value;
    }

    private void init() {
        // Each constructor registers the view as its own click handler, so any tap opens the
        // dialog.
        this.setOnClickListener(this);
    }

    public interface OnItemChangedListener {
        void onItemChanged(int index, String text, String value);
    }

}

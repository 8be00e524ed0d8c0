/*
 * Reformats a card number field while the user types, putting digits in blocks of four with spaces
 * between them and showing the clear button only while the field has text. For each edit the three
 * callbacks run in order and share state. beforeTextChanged empties buffer and counts the old
 * spaces. onTextChanged copies the new text into buffer and sets isChanged. afterTextChanged
 * rewrites the field and moves the cursor.
 */
package com.dorrafen.micropay.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class BankNumberInputFormatter implements TextWatcher {

    private EditText textCardNo ;
    private ImageView btnClear;
    int beforeTextLength = 0;
    int onTextLength = 0;
    /**
     * Set to true only when the length changed, the text is longer than three characters and no
     * reformat is pending. If this watcher is on textCardNo, the setText in afterTextChanged
     * re-enters while this is still true, so it is reset and the nested pass does not reformat
     * again.
     */
    boolean isChanged = false;
    int location = 0;
    private char[] tempChar;
    private StringBuffer buffer = new StringBuffer();
    /**
     * Number of spaces in the text before the edit, compared with the new count to shift the
     * cursor.
     */
    int konggeNumberB = 0;
    

    public BankNumberInputFormatter(EditText cardNo , ImageView btnCancel){
        this.textCardNo = cardNo ;
        this.btnClear = btnCancel;
    }

    @Override
    public void afterTextChanged(Editable s) {
  
        if (isChanged) {
            location = textCardNo.getSelectionEnd();
            int index = 0;
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                	buffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }

            // regroup the digits in blocks of four separated by spaces
            index = 0;
            int konggeNumberC = 0;
            while (index < buffer.length()) {
                // The indexes include the spaces already inserted, so 16 digits become 1234 5678
                // 9012 3456. Past the fifth space, at 24, the remaining digits stay in one run.
                if (index == 4 || index == 9|| index == 14|| index == 19|| index == 24) {
                	buffer.insert(index, ' ');
                    konggeNumberC++;
                }
                index++;
            }
            
            // After typing 5 after 1234, the cursor is at 5, and the one new space moves it to 6.
            // A deletion never moves the cursor left here.
            if (konggeNumberC > konggeNumberB) {
                location += (konggeNumberC - konggeNumberB);
            }
            
            tempChar = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), tempChar, 0);
            String str = buffer.toString();
            if (location > str.length()) {
                location = str.length();
            } else if (location < 0) {
                location = 0;
            }
            
            textCardNo.setText(str);
            Editable etable = textCardNo.getText();
            Selection.setSelection(etable, location);
            isChanged = false;
        }
        
        if(textCardNo.getText().toString()==null||textCardNo.getText().toString().equals("")){
            btnClear.setVisibility(View.INVISIBLE);
        }else{
            btnClear.setVisibility(View.VISIBLE);
        }
    
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {
    	beforeTextLength = s.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        konggeNumberB = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ')
                konggeNumberB++;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {
    	onTextLength = s.length();
        buffer.append(s.toString());
        if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
            isChanged = false;
        } else {
            isChanged = true;
        }
    }
}

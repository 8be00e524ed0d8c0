/*
 * An input field that only takes a date through a picker dialog: keyboard entry is suppressed, and
 * gaining focus or a tap opens a DatePickerDialog that is built once at construction. The dialog
 * records the picked day in the year, month and day fields, and its set button writes that day
 * into the field as yyyy-MM-dd text. The getters parse that same pattern back into a Date or into
 * another format. Listeners are told when a date is set, or when the negative button clears the
 * field.
 */
package com.dorrafen.micropay.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 显示设置日期
 */
public class DatetimeEditText extends EditText {

    /**
     * Month is zero-based, as in Calendar; these hold the date the picker last showed, and the set
     * button reads them.
     */
    private int year, month, day;
    /**
     * Must match the text that the set button and onDateSet write, or the getters throw
     * ParseException.
     */
    private SimpleDateFormat _format = new SimpleDateFormat("yyyy-MM-dd");
    private DatePickerDialog dialog;

    private OnDateSetListener onDateSetListener;
    private OnCancelListener onCancelListener;

    public DatetimeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.onDateSetListener = listener;
    }

    /**
     * Needs dialog to exist, so it only works after initDialog; each call replaces the negative
     * button, which dismisses the dialog, empties the field and then notifies the listener if one
     * is set.
     */
    public void setOnCancelListener(String text, OnCancelListener listener) {
        this.onCancelListener = listener;
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setText("");
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
    }

    /**
     * 按指定格式获取日期文本
     */
    public String getValueByFormatter(String format) throws ParseException {
        // An empty field gives an empty string rather than a parse failure; text in any other
        // shape throws ParseException.
        if (TextUtils.isEmpty(getText())){
            return "";
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = _format.parse(getText().toString());
        return formatter.format(date);
    }

    /**
     * 获取Date格式值
     */
    public  Date getDateValue() throws ParseException {
        if (TextUtils.isEmpty(getText())){
            return null;
        }
        return _format.parse(getText().toString());
    }


    /**
     * 显示选择框
     */
    public void showDialog() {
        // Gaining focus and a click both call this, so one tap on an unfocused field can arrive
        // twice; the isShowing check keeps it to a single show.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 初始化对话框
     */
    private void initDialog() {
        Calendar cal = Calendar.getInstance();
        // 未改动日期时直接点击设置，使用当前日期
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Reads the date from the picker itself, turning the zero-based month into 1 to 12
                // and padding month and day to two digits.
                String date = view.getYear() + "-" + String.format("%02d", (view.getMonth() + 1)) + "-" + String.format("%02d", view.getDayOfMonth());
                setText(date);
                dialog.dismiss();
            }
        }, cal.get(Calendar.YEAR), // 传入年份
                cal.get(Calendar.MONTH), // 传入月份
                cal.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setTitle("选择时间");
                // Keeps the soft keyboard hidden while the picker is open.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            @Override
            public void onDateChanged(DatePicker view, int _year,
                                      int _month, int _day) {
                super.onDateChanged(view, _year, _month, _day);
                // Set again after the superclass handler runs, so the same title stays on every
                // date change.
                setTitle("选择时间");
                // Records each change so that the set button uses the date the user last scrolled
                // to.
                DatetimeEditText.this.year = _year;
                DatetimeEditText.this.month = _month;
                DatetimeEditText.this.day = _day;
            }
        };
        // Installs the default negative button with no listener.
        setOnCancelListener("取消", null);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface _dialog, int which) {
                // Example: month 0 and day 5 become 01 and 05, since month is zero-based and both
                // parts are zero-padded.
                String date = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", day);
                setText(date);
                if (onDateSetListener != null) {
                    onDateSetListener.onDateSet();
                }

                // Dismisses only after the listener has run, so the listener already sees the new
                // text.
                _dialog.dismiss();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Clears the input type so that typing cannot edit the date text.
        this.setInputType(InputType.TYPE_NULL);
        try {
            Method setSoftInputShownOnFocus;
            // Looked up by reflection; if the lookup or the call fails, the exception is printed
            // and setup continues, so the keyboard may still appear on focus.
            setSoftInputShownOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds the single dialog that every later showDialog call reuses.
        initDialog();
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showDialog();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

    }

    public interface OnDateSetListener {
        void onDateSet();
    }

    public interface OnCancelListener {
        void onCancel();
    }

}

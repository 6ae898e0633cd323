// Stand-in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView, which no registry
// serves. A bottom dialog with a title bar (取消 / 确定) and one NumberPicker per column chosen by
// setType (year, month, day, hour, minute, second), starting at the current time. 确定 hands the
// chosen Date to the listener (columns not shown keep the current time's values) and closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Dialog dialog;
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          int titleBgColor, int submitColor, int cancelColor) {
        this.listener = listener;
        // The picker always opens in a Dialog here, whereas Android-PickerView by default adds its
        // view into the activity's decor view and uses a dialog only when dialog mode is chosen.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout title = new LinearLayout(context);
        title.setBackgroundColor(titleBgColor);
        TextView cancel = button(context, "取消", cancelColor);
        TextView submit = button(context, "确定", submitColor);
        View gap = new View(context);
        title.addView(cancel);
        title.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        title.addView(submit);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER_HORIZONTAL);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            pickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (pickers[2] != null) {
            NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    pickers[2].setMaxValue(chosen(false).getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            if (pickers[0] != null) {
                pickers[0].setOnValueChangedListener(fitDays);
            }
            if (pickers[1] != null) {
                pickers[1].setOnValueChangedListener(fitDays);
            }
            fitDays.onValueChange(pickers[2], 0, 0);
        }
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.listener != null) {
                    // No view was passed to show(), so the listener gets null as the view.
                    TimePickerView.this.listener.onTimeSelect(chosen(true).getTime(), null);
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    /** The current time with the shown columns applied; withDay false leaves the day at 1. */
    private Calendar chosen(boolean withDay) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                calendar.set(FIELDS[i], pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        if (withDay) {
            if (pickers[2] != null) {
                day = pickers[2].getValue();
            }
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return calendar;
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }
}

/*
 * Static helpers that open a picker dialog and write the chosen value into a TextView as formatted
 * text. The three picker variants share one pattern. Each chooses a format string and a six-flag
 * wheel mask together, formats the selection for the optional callback and again for the text
 * view, and has a two-argument overload that passes a null callback. CalenderShow instead uses the
 * platform date dialog and builds its text without zero padding.
 */
package com.base.common.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimePickUtil {
    public static void pickDateTime(Context contex, TextView tv) {
        pickDateTime(contex, tv, null);
    }

    public static void pickDateTime(Context contex, final TextView tv, final onPickTimeSelect onPickTimeSelect) {
        // A new formatter per call uses the device default locale and time zone; the callback and
        // the text view always get the same string.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The six type flags choose the visible wheels, year through second, and here enable all
        // of them, matching the six fields in the pattern.
        TimePickerView pvTime = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The callback is optional and runs before the text view is updated.
                if (onPickTimeSelect != null) {
                    onPickTimeSelect.onTime(dateFormat.format(date));
                }
                tv.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setTitleBgColor(0xFF1CA1FE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build();
        pvTime.show(); //弹出时间选择器，传递参数过去，回调的时候则可以绑定此view
    }

    public static void pickDate(Context contex, TextView tv) {
        pickDate(contex, tv, null);
    }

    public static void pickDate(Context contex, final TextView tv, final onPickTimeSelect onPickTimeSelect) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Only the first three wheels are enabled, matching the date-only pattern.
        TimePickerView pvTime = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (onPickTimeSelect != null) {
                    onPickTimeSelect.onTime(dateFormat.format(date));
                }
                tv.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true,false, false, false})
                .setTitleBgColor(0xFF1CA1FE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build();
        pvTime.show(); //弹出时间选择器，传递参数过去，回调的时候则可以绑定此view
    }

    public static void pickTime(Context contex, TextView tv) {
        pickTime(contex, tv, null);
    }

    public static void pickTime(Context contex, final TextView tv, final onPickTimeSelect onPickTimeSelect) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        // Only the last three wheels are enabled; the day part of the Date is dropped by the
        // time-only pattern.
        TimePickerView pvTime = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (onPickTimeSelect != null) {
                    onPickTimeSelect.onTime(dateFormat.format(date));
                }
                tv.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{false, false, false,true, true, true})
                .setTitleBgColor(0xFF1CA1FE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build();
        pvTime.show(); //弹出时间选择器，传递参数过去，回调的时候则可以绑定此view
    }
//关于日历的
    public static void CalenderShow(Context context, final TextView mcalenderText) {
        // The context-only DatePickerDialog constructor needs API 24, so on older versions this
        // method shows nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 初始化日历选择器
            DatePickerDialog datePickerDialog = new DatePickerDialog(context);
            //设置值改变事件
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // month is zero-based, hence the +1. Fields are not padded, so month index 2
                    // and day 5 give "-3-5" after the year, unlike the yyyy-MM-dd output of
                    // pickDate.
                    String s=year+"-"+(month+1)+"-"+dayOfMonth;
                    mcalenderText.setText(s);
                }
            });
            //日期选择框显示
            datePickerDialog.show();
        }
    }

    /**
     * Receives the same formatted string that is written into the text view.
     */
    public interface onPickTimeSelect {
        void onTime(String time);
    }
}

/*
 * Shows date and time picker dialogs and writes the confirmed choice into a TextView in a fixed
 * SimpleDateFormat pattern, passes it to a callback, or broadcasts it; it also turns numeric dates
 * into Chinese-character text. Each pick method builds a TimePickerBuilder, chooses which wheels
 * appear through setType, builds the dialog and shows it at once. The library calls the anonymous
 * OnTimeSelectListener with the chosen Date, and that listener formats the Date. The conversion
 * helpers chain: GetUpperTime splits the date and hands the year to ToUpper, the month to
 * monthToUppder and the day to dayToUppder, which reuses monthToUppder for values below 20.
 */
package com.base.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择和转大写工具
 */


public class TimePickUtil {
    /**
     * Stores the callback on this instance; the static pick methods take their listener as a
     * parameter instead.
     */
    public void setClick(TimePickClickListener clickListener){
        mClickListener=clickListener;
    }

    private TimePickClickListener mClickListener;
     /**
      * Receives the picked value already formatted as text, for example "03" from pickMonth when
      * the third month is chosen.
      */
     public  interface  TimePickClickListener{
         void click(String data);
     }
    public static void pickYearMonth(Context contex, final TextView tv) {

       final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        // The setType array flags the wheels in the library's order: year, month, day, hour,
        // minute, second; here only year and month are shown.
        TimePickerBuilder builder = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleBgColor(0XFF7865CD)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE);
        TimePickerView pvTime = builder.build();

        // The dialog is shown right away; the TextView only changes when the listener runs with a
        // chosen date.
        pvTime.show();

    }


    public static void pickDateTime(Context contex, final TextView tv) {

       // Uses 24-hour "HH" with seconds, so 3 PM shows as 15, for example "15:07:09" in the time
       // part.
       final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimePickerBuilder builder = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                 .setTitleBgColor(0XFF7865CD)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE);
        TimePickerView pvTime = builder.build();

        pvTime.show();

    }
    public static void pickDateTimeNoS(Context contex, final TextView tv) {

       // Same wheels as pickDateTime minus seconds, matching a pattern that stops at minutes.
       final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimePickerBuilder builder = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                 .setTitleBgColor(0XFF7865CD)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE);
        TimePickerView pvTime = builder.build();

        pvTime.show();

    }
    public static void pickDateWeekTime(Context contex, final TextView tv) {

        // With SimpleDateFormat, the three-letter "yyy" still prints the full year, and with
        // Locale.CHINA "E" prints the Chinese weekday; the trailing space in the pattern ends up
        // in the TextView text.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyy年MM月dd日 E HH:mm ", Locale.CHINA);
        TimePickerBuilder builder = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                 .setTitleBgColor(Color.parseColor("#3B62E0"))
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setCancelColor(Color.parseColor("#ffffff"));
        TimePickerView pvTime = builder.build();

        pvTime.show();

    }
    public static void pickYear(Context contex, final TextView tv) {

       final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        TimePickerBuilder builder = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setTitleBgColor(0XFF7865CD)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE);
        TimePickerView pvTime = builder.build();

        pvTime.show();

    }
    /**
     * Only the month wheel is shown; clickListener must not be null, because it is called without
     * a check when a date is chosen, and the month arrives zero-padded, for example "01".
     */
    public static void pickMonth(Context contex, final TimePickClickListener clickListener) {

       final SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
        TimePickerBuilder builder = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                clickListener.click(dateFormat.format(date));
            }
        }).setType(new boolean[]{false, true, false, false, false, false})
                .setTitleBgColor(0XFF7865CD)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE);
        TimePickerView pvTime = builder.build();

        pvTime.show();

    }

    /**
     * Unlike the other pickers, no colors are set, so the library's default title and button
     * colors apply.
     */
    public static void pickDate(Context contex, final TextView tv) {

        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerBuilder builder = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(dateFormat.format(date));

            }
        }).setType(new boolean[]{true, true, true, false, false, false});
        TimePickerView pvTime = builder.build();
        pvTime.show();

    }

    /**
     * year, month and day are SimpleDateFormat patterns, not values; a malformed pattern throws
     * IllegalArgumentException here, before any dialog is built.
     */
    public static void pickDateCustom(final Context contex, final TextView tv, final String year, final String month, final String day) {

      final SimpleDateFormat yearFormat = new SimpleDateFormat(year);
        final SimpleDateFormat monthFormat = new SimpleDateFormat(month);
        final SimpleDateFormat dayFormat = new SimpleDateFormat(day);
        TimePickerBuilder builder = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The three parts are joined with "-" no matter what the patterns produce, so
                // patterns "yyyy", "M", "d" give a text like "…-3-7".
                tv.setText(yearFormat.format(date) + "-" + monthFormat.format(date) + "-" + dayFormat.format(date));
                // Receivers registered for this action get the same three formatted parts as
                // String extras under the keys year, month and day.
                Intent intent = new Intent("com.ksbicycle.gettime");
                intent.putExtra("year", yearFormat.format(date));
                intent.putExtra("month", monthFormat.format(date));
                intent.putExtra("day", dayFormat.format(date));
                contex.sendBroadcast(intent);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(0XFF24BB5E)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE);
        TimePickerView pvTime = builder.build();
        pvTime.show();

    }

    public static void pickTime(Context contex, final TextView tv) {
        // Only the hour, minute and second wheels are shown, so the date part of the Date is
        // ignored by this pattern.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        TimePickerBuilder builder = new TimePickerBuilder(contex, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{false, false, false, true, true, true})
                .setTitleBgColor(0XFF24BB5E)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE);
        TimePickerView pvTime = builder.build();
        pvTime.show();

    }




    //日期转大写年月日
    public static String GetUpperTime(String time) {
        String upptTime = "";
        try {
            // Only the text before the first space is used, so the input must contain a space;
            // without one, indexOf returns -1, substring throws, and the catch leaves the result
            // empty.
            String[] times = time.substring(0, time.indexOf(" ")).split("-");
            // The year is spelled digit by digit, not as a number, so 305 becomes 三零五; any
            // non-numeric or missing part also ends in the empty result.
            upptTime = ToUpper(Integer.parseInt(times[0])) + "年"
                    + monthToUppder(Integer.parseInt(times[1])) + "月"
                    + dayToUppder(Integer.parseInt(times[2])) + "日";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return upptTime;
    }
    //时间转中文年月日时分格式，为空时返回当前时间
    public static String GetUpperdate(String time){

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The output drops seconds, so input ending "10:05:30" becomes "10时05分".
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");

            try {
                // For empty or null input, the current time comes back in the Chinese pattern.
                // Text that fails to parse returns null.
                if (TextUtils.isEmpty(time)){
                    return format1.format(new Date());
                }else {
                    return  format1.format(format.parse(time));
                }


            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }

    }

    //大写
    public static String ToUpper(int num) {

        // The array index equals the digit, so upper[7] is 七.
        String[] upper = new String[]{
                "零", "一", "二", "三", "四", "五",
                "六", "七", "八", "九"
        };

        // Works on the decimal digits of num, so num must not be negative; a '-' character would
        // make parseInt throw.
        char[] chars = String.valueOf(num).toCharArray();
        String upperStr = "";
        for (int i = 0; i < chars.length; i++) {
            upperStr += upper[Integer.parseInt(chars[i] + "")];
        }

        return upperStr;
    }

    //月大写
    public static String monthToUppder(int month) {
        // 1–9 map to one character, 10 to 十, and 11–19 to 十 plus the units digit, for example 12 →
        // 十二.
        if (month < 10) {
            return ToUpper(month);
        } else if (month == 10) {
            return "十";
        } else {
            return "十" + ToUpper(month - 10);
        }
    }

    //日大写
    public static String dayToUppder(int day) {
        // Days below 20 follow the month rules, so 15 → 十五.
        if (day < 20) {
            return monthToUppder(day);
        } else {
            // Days of 20 and above are assumed to have two digits: the tens digit is followed by
            // 十, and a non-zero units digit is added, so 30 → 三十 and 25 → 二十五.
            char[] temp = String.valueOf(day).toCharArray();
            if (temp[1] == '0') {
                return ToUpper(Integer.parseInt(temp[0] + "")) + "十";
            } else {
                return ToUpper(Integer.parseInt(temp[0] + "")) + "十"
                        + ToUpper(Integer.parseInt(temp[1] + ""));
            }
        }
    }

    public static  String  getNowDate(String dateFormat){
          String date="";
        // The caller's pattern is applied to the current time in the device's default time zone;
        // an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(dateFormat);
            date= dateFormat1.format(new Date(System.currentTimeMillis()));

       return  date;
    }

    public static String getStringBuilderTime(String year,String time){
      // Appends zero seconds, so a time of "08:30" yields a string ending in "08:30:00", matching
      // the "HH:mm:ss" form GetUpperdate parses.
      return   year + " " + time + ":00";
    }
}

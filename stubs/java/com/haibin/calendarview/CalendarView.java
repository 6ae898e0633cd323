// Stand-in for com.haibin.calendarview.CalendarView of the CalendarView library, which no registry
// serves. A small month grid (weeks start on Sunday) with ‹ / › to change month, working in
// multi-select mode: tapping a day toggles it and reports it to OnCalendarMultiSelectListener,
// unless OnCalendarInterceptListener blocks the day (drawn grey; a tap reports
// onCalendarInterceptClick). Selected days are filled, today is drawn in the accent colour. In
// multi-select mode the single-select listener is kept but not called, as no single day is picked.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = 0xFF3B62E0;
    private static final int TEXT = 0xFF333333;
    private static final int BLOCKED = 0xFFBBBBBB;

    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final Set<Integer> selected = new HashSet<>();
    private int shownYear;
    private int shownMonth;

    private OnCalendarInterceptListener interceptListener;
    private OnCalendarMultiSelectListener multiSelectListener;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to LinearLayout, so none of the library's own XML attributes, such as the
     * select mode or the first day of the week, take effect. The grid here is always in
     * multi-select mode with weeks starting on Sunday, whereas the library reads those settings
     * from its attributes.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);

        LinearLayout header = row();
        TextView previous = cell("‹");
        title = cell("");
        TextView next = cell("›");
        header.addView(previous, new LayoutParams(0, rowHeight, 1f));
        header.addView(title, new LayoutParams(0, rowHeight, 5f));
        header.addView(next, new LayoutParams(0, rowHeight, 1f));
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
            }
        });

        LinearLayout week = row();
        for (String name : WEEK) {
            TextView label = cell(name);
            label.setTextColor(BLOCKED);
            week.addView(label, new LayoutParams(0, rowHeight, 1f));
        }

        OnClickListener dayClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    onDayClick((Integer) v.getTag());
                }
            }
        };
        for (int r = 0; r < 6; r++) {
            LinearLayout days = row();
            for (int c = 0; c < 7; c++) {
                TextView cell = cell("");
                cell.setOnClickListener(dayClick);
                cells[r * 7 + c] = cell;
                days.addView(cell, new LayoutParams(0, rowHeight, 1f));
            }
        }
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        refresh();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Marks a day as selected, without calling the listeners. */
    public void putMultiSelect(Calendar calendar) {
        selected.add(key(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        refresh();
    }

    /** Shows the month of today. */
    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth());
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        refresh();
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        multiSelectListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        boolean monthChanged = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void onDayClick(int day) {
        Calendar calendar = calendar(shownYear, shownMonth, day);
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        Integer key = key(shownYear, shownMonth, day);
        if (!selected.remove(key)) {
            selected.add(key);
        }
        refresh();
        if (multiSelectListener != null) {
            // Here maxSize is always Integer.MAX_VALUE, and onMultiSelectOutOfSize and
            // onCalendarMultiSelectOutOfRange are never called. The library passes its configured
            // maximum and reports days past that size, or outside its set range, through those two
            // methods.
            multiSelectListener.onCalendarMultiSelect(calendar, selected.size(), Integer.MAX_VALUE);
        }
    }

    private void refresh() {
        title.setText(shownYear + "年" + shownMonth + "月");
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int length = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int today = key(getCurYear(), getCurMonth(), getCurDay());
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTypeface(Typeface.DEFAULT);
            if (day < 1 || day > length) {
                cell.setText("");
                cell.setTag(null);
                continue;
            }
            cell.setText(String.valueOf(day));
            cell.setTag(day);
            int key = key(shownYear, shownMonth, day);
            if (interceptListener != null && interceptListener.onCalendarIntercept(calendar(shownYear, shownMonth, day))) {
                cell.setTextColor(BLOCKED);
            } else if (selected.contains(key)) {
                cell.setBackgroundColor(ACCENT);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setTextColor(key == today ? ACCENT : TEXT);
            }
            if (key == today) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(TEXT);
        return cell;
    }

    private static int key(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}

/*
 * Shows a bottom-sheet calendar in which the user picks several days and keeps them as strings in
 * listOfMultiDate. Views are looked up and listeners registered in onStart, once the dialog
 * exists, and today is pre-selected there. Each multi-select callback toggles that day's string in
 * the list, and the intercept callback blocks days before today. The confirm button hands the list
 * to the OnNegClick listener set by the caller.
 */
package com.torvalio.sdzh.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanMyParkShareConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fragment is its own listener for the calendar and both buttons, so every event lands in the
 * methods below.
 */
public class MultipleChooseDateFragment extends BottomSheetDialogFragment implements CalendarView.OnCalendarMultiSelectListener,
        CalendarView.OnCalendarInterceptListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener,
        View.OnClickListener {
    private TextView tvCancal, tvConfirm;
    TextView mTextMonthDay;
    TextView mTextYear;
    TextView mTextLunar;
    TextView mTextCurrentDay;
    private CalendarView mCalendarView;
    RelativeLayout mRelativeTool;
    private OnNegClick mOnNegClick;
    /**
     * Entries are "year-MM-day" with the month padded to two digits and the day not; for example,
     * month 3 and day 5 give "year-03-5". Today's string and the toggle strings must keep this
     * same format, or contains and equals stop matching.
     */
    private List<String> listOfMultiDate = new ArrayList<>();


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context, the base dialog is returned instead of a bottom sheet.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A tap outside does not close the sheet; the cancel button dismisses it.
        getDialog().setCanceledOnTouchOutside(false);
        View inflate = inflater.inflate(R.layout.multiple_choose_date, container, false);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The order matters: initialUI assigns mCalendarView and the text views that
        // initialCalendar then uses.
        settingHeight();
        initialUI();
        initialCalendar();
    }

    private void initialUI() {
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // The content lives in the dialog's window, so views are found through the dialog's
        // delegate rather than a fragment view.
        tvCancal = dialog.getDelegate().findViewById(R.id.bottom_sheet_cancel);
        tvConfirm = dialog.getDelegate().findViewById(R.id.bottom_sheet_confirm);

        mCalendarView = (CalendarView) dialog.getDelegate().findViewById(R.id.calendarView);
        mTextMonthDay = (TextView) dialog.getDelegate().findViewById(R.id.tv_month_day);
        mTextYear = (TextView) dialog.getDelegate().findViewById(R.id.tv_year);
        mTextLunar = (TextView) dialog.getDelegate().findViewById(R.id.tv_lunar);
        mRelativeTool = (RelativeLayout) dialog.getDelegate().findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) dialog.getDelegate().findViewById(R.id.calendarView);
        mTextCurrentDay = (TextView) dialog.getDelegate().findViewById(R.id.tv_current_day);

        tvCancal.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Tapping the current-day box scrolls the calendar back to today.
        dialog.getDelegate().findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
    }


    private void initialCalendar() {
        mCalendarView.setOnCalendarMultiSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        Calendar calendar = new Calendar();
        calendar.setYear(mCalendarView.getCurYear());
        calendar.setMonth(mCalendarView.getCurMonth());
        calendar.setDay(mCalendarView.getCurDay());
        // Marks today as selected in the calendar view, and so in the list confirm hands over.
        mCalendarView.putMultiSelect(calendar);
        // onStart can run more than once, so the contains check keeps today from being added
        // twice; if today was deselected, a restart adds it again.
        String today = calendar.getYear() + (calendar.getMonth() < 10 ? "-0" : "-") + calendar.getMonth() + "-" + calendar.getDay();
        if (!listOfMultiDate.contains(today)) {
            listOfMultiDate.add(today);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_sheet_cancel:
                dismiss();
                break;
            case R.id.bottom_sheet_confirm:
                BeanMyParkShareConfig.ShareTimesDTO dto = new BeanMyParkShareConfig.ShareTimesDTO();
                dto.setIsCustom("isCustom");
                dto.setStartDate("startDate");
                dto.setEndDate("endDate");
                if (mOnNegClick != null) {
                    // The listener gets the live list, not a copy; if no listener is set, confirm
                    // does nothing.
                    mOnNegClick.onClick(listOfMultiDate);
                }
                break;
        }
    }

    /**
     * 日期多选变化监听
     */
    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(calendar.getYear()).append("-");
        // The padding follows the same rule as today's string in initialCalendar, so today toggles
        // off correctly.
        if (calendar.getMonth() < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(calendar.getMonth()).append("-").append(calendar.getDay());
        boolean isDel = false;
        // Selecting a day that is already in the list removes it, and otherwise it is added; a
        // second tap on "year-03-5" removes it again.
        for (int i = 0; i < listOfMultiDate.size(); i++) {
            if (listOfMultiDate.get(i).equals(stringBuilder.toString())) {
                listOfMultiDate.remove(i);
                isDel = true;
            }
        }
        if (!isDel) {
            listOfMultiDate.add(stringBuilder.toString());
        }
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
    }

    /**
     * 日期拦截事件，早于今天的日期被拦截
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Date date1 = null;
        Date date2 = null;
        // SimpleDateFormat also parses single-digit months and days, so the unpadded strings built
        // below still parse.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = myFormatter.parse(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
            date2 = myFormatter.parse(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only days strictly before today are intercepted, so today itself stays selectable.
        return date1.before(date2);
    }

    /**
     * 日期拦截事件的回调
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // Runs when the user taps a day that onCalendarIntercept blocked.
        Toast.makeText(getActivity(),

                "无效日期",

                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    /**
     * Must be set before the user confirms; until then confirm has no effect.
     */
    public void setOnNegClick(OnNegClick mOnNegClick) {
        this.mOnNegClick = mOnNegClick;
    }

    public interface OnNegClick {
        void onClick(List<String> multiDateSet);
    }


    private int getHeight() {
        // Falls back to 1920 px when there is no context or window manager; otherwise the display
        // height in pixels is used.
        int height = 1920;
        if (getContext() != null) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(point);
                height = point.y;
                return height;
            } else {
                return height;
            }
        } else {
            return height;
        }
    }

    private void settingHeight() {
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The division comes first, so 1920 gives 1920 / 3 * 2 = 1280, and 2340 gives 780 * 2
            // = 1560.
            layoutParams.height = getHeight() / 3 * 2;
        }
    }
}

/*
 * Shows a half-screen bottom sheet where the user picks a repeat rule (weekdays, weekend, every
 * day or custom) and a start and end clock time, then hands the result to the OnNegClick callback
 * as a ShareTimesDTO. onStart looks up the views, builds the option list once and resets both
 * times to the current time. Tapping a row updates chosenText and isCustom. For the custom row, a
 * separate date-range dialog fills startDate and endDate. Confirm checks that shared state before
 * building the DTO, and confirm itself does not dismiss the sheet.
 */
package com.torvalio.sdzh.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.common.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanMyParkShareConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private BaseAdapter<Integer> mAdapter;
    private TextView tvCancal, tvConfirm, tvStartTime, tvEndTime, tvNextDay;
    private List<Integer> mData = new ArrayList<>();
    private LinearLayout layoutStartTime, layoutEndTime;
    /**
     * Resolved text of the checked row, or empty when no row is checked; confirm maps it back to a
     * week-day list.
     */
    private String chosenText = "";
    /**
     * "1" only while the custom row was chosen from an unchecked state and its date dialog was not
     * cancelled; any other row tap resets it to "0".
     */
    private String isCustom = "0";
    /**
     * startDate and endDate are set only by the custom dialog's confirm button and are cleared
     * whenever custom is left or its dialog is cancelled.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Shared by onStart, which writes the initial times, and showNextDay, which parses the shown
     * times back to compare them.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm");


    /**
     * Without a context, a BottomSheetDialog cannot be built, so the parent's default dialog is
     * returned.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
            return bottomSheetDialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tapping outside the sheet does not close it, so it closes through the cancel button.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.bottom_sheet_options, container, false);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The views are looked up through the dialog's delegate here because in onStart the
        // inflated layout is already attached to the dialog.
        settingHeight();
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        tvCancal = d.getDelegate().findViewById(R.id.bottom_sheet_cancel);
        tvConfirm = d.getDelegate().findViewById(R.id.bottom_sheet_confirm);
        layoutStartTime = d.getDelegate().findViewById(R.id.layout_start_time);
        layoutEndTime = d.getDelegate().findViewById(R.id.layout_end_time);
        tvStartTime = d.getDelegate().findViewById(R.id.bottom_sheet_start_time);
        tvEndTime = d.getDelegate().findViewById(R.id.bottom_sheet_end_time);
        tvNextDay = d.getDelegate().findViewById(R.id.bottom_sheet_next_day);
        recyclerView = d.getDelegate().findViewById(R.id.recyclerView);
        tvCancal.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        layoutStartTime.setOnClickListener(this);
        layoutEndTime.setOnClickListener(this);
        // The adapter and its four rows are created once, so a later onStart keeps the list and
        // the current choice; only the two times are reset below.
        if (mAdapter == null) {
            initAdapter();
        }
        Date now = new Date(System.currentTimeMillis());
        String time = format.format(now);
        tvStartTime.setText(time);
        tvEndTime.setText(time);
    }


    /**
     * Rows hold string resource ids. The selection is kept as the row's resolved text, not its
     * index, so a row shows the check mark when its text equals chosenText.
     */
    public void initAdapter() {
        (mAdapter = new BaseAdapter<Integer>(mData, getContext()) {
            // Re-evaluated for every row on notifyDataSetChanged, so only the row whose text
            // matches chosenText keeps its check mark.
            @Override
            public void convert(BaseHolder holder, Integer bean, boolean isHeader, boolean isBottom, int position) {
                TextView textView = (TextView) holder.getView(R.id.tv_weekdays);
                ImageView ivWeek = (ImageView) holder.getView(R.id.iv_week_weekdays);
                textView.setText(bean);
                if (!TextUtils.isEmpty(chosenText)) {
                    if (getResources().getString(bean).equals(chosenText)) {
                        ivWeek.setVisibility(View.VISIBLE);
                    } else {
                        ivWeek.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivWeek.setVisibility(View.INVISIBLE);
                }
            }
        }).putNormalType(R.layout.item_bottom_sheet_options);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                ImageView ivWeek = (ImageView) holder.getView(R.id.iv_week_weekdays);
                // Position 3 is the custom row (fourth added below); its date dialog opens only
                // when that row is being checked, and unchecking it falls to the else branch,
                // which clears the dates.
                if (dataPosition == 3 && ivWeek.getVisibility() == View.INVISIBLE) {
                    isCustom = "1";
                    showPageDialog();
                } else {
                    isCustom = "0";
                    startDate = "";
                    endDate = "";
                }
                // Toggle: tapping the checked row unchecks it and empties chosenText, while
                // checking another row refreshes the list so the old row loses its mark.
                if (ivWeek.getVisibility() == View.VISIBLE) {
                    ivWeek.setVisibility(View.INVISIBLE);
                    chosenText = "";
                } else {
                    ivWeek.setVisibility(View.VISIBLE);
                    chosenText = getResources().getString(mData.get(dataPosition));
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Row order fixes the positions used in the click handler, so the custom row must stay at
        // index 3.
        mData.add(R.string.weekdays);
        mData.add(R.string.week_end);
        mData.add(R.string.everyday);
        mData.add(R.string.custom);

    }

    /**
     * 获取屏幕高度
     */
    private int getHeight() {
        // Falls back to 1920 pixels when there is no context or window manager, giving a 960-pixel
        // sheet.
        int height = 1920;
        if (getContext() != null) {
            WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            if (manager != null) {
                manager.getDefaultDisplay().getSize(size);
                height = size.y;
            }
        }
        return height;
    }

    /**
     * 设置高度
     */
    private void settingHeight() {
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomshet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomshet != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomshet.getLayoutParams();
            // Half the display height, e.g. a 2400-pixel screen gives a 1200-pixel sheet.
            params.height = getHeight() / 2;
        }
    }

    /**
     * The first switch handles cancel and confirm, and the second handles the two time rows; each
     * id matches at most one case across both.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_sheet_cancel:
                this.dismiss();
                break;
            case R.id.bottom_sheet_confirm:
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                String times = "";
                // Maps the chosen text to day numbers 1 to 7, e.g. weekend gives "6,7"; custom and
                // no choice leave times empty.
                if (getResources().getString(R.string.weekdays).equals(chosenText)) {
                    times = "1,2,3,4,5";
                } else if (getResources().getString(R.string.week_end).equals(chosenText)) {
                    times = "6,7";
                } else if (getResources().getString(R.string.everyday).equals(chosenText)) {
                    times = "1,2,3,4,5,6,7";
                } else if (getResources().getString(R.string.custom).equals(chosenText)) {

                }
                // times stays empty for custom or for no choice. Custom passes only once both of
                // its dates are set; no choice is told below.
                if (TextUtils.isEmpty(times) && !TextUtils.isEmpty(chosenText) && (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate))) {
                    ToastUtil.show("未选择自定义时间范围");
                    return;
                }
                // Checked after the custom test, which only fires when chosenText is non-empty, so
                // each failure shows exactly one message.
                if (TextUtils.isEmpty(chosenText)) {
                    ToastUtil.show("未选择重复时间");
                    return;
                }
                // For custom, weeks is empty and the date range carries the schedule; isEnable is
                // always "1".
                BeanMyParkShareConfig.ShareTimesDTO dto = new BeanMyParkShareConfig.ShareTimesDTO();
                dto.setStartTime(startTime);
                dto.setEndTime(endTime);
                dto.setWeeks(times);
                dto.setIsEnable("1");
                dto.setIsCustom(isCustom);
                dto.setStartDate(startDate);
                dto.setEndDate(endDate);
                // Confirm produces nothing unless setOnNegClick was called first.
                if (mOnNegClick != null) {
                    mOnNegClick.onClick(dto);
                }
                break;
            default:
                break;
        }
        switch (view.getId()) {
            case R.id.layout_end_time:
                timePickerClick(tvEndTime);
                break;
            case R.id.layout_start_time:
                timePickerClick(tvStartTime);
                break;
        }
    }

    /**
     * The picker starts at the current time in 24-hour mode and writes into whichever label was
     * tapped.
     */
    private void timePickerClick(TextView textView) {
        GregorianCalendar calendar = new GregorianCalendar();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Only the minutes are zero-padded, e.g. 9 and 5 give "9:05", which the HH:mm
                // format still parses in showNextDay.
                if (minute < 10) {
                    textView.setText(hourOfDay + ":0" + minute);
                } else {
                    textView.setText(hourOfDay + ":" + minute);
                }
                showNextDay();
            }
        }, hour, minute, true);
        dialog.show();
    }

    /**
     * Re-run after each time change to decide whether the end time falls on the next day.
     */
    private void showNextDay() {
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = format.parse(tvStartTime.getText().toString());
            date2 = format.parse(tvEndTime.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Not-before means the next-day label is shown for equal times too, e.g. start 22:00 and
        // end 06:00 shows it, as does 08:00 and 08:00.
        if (date1.before(date2)) {
            tvNextDay.setVisibility(View.GONE);
        } else {
            tvNextDay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the DTO built on confirm.
     */
    public interface OnNegClick {
        void onClick(BeanMyParkShareConfig.ShareTimesDTO dto);
    }

    private OnNegClick mOnNegClick;

    public void setOnNegClick(OnNegClick onNegClick) {
        this.mOnNegClick = onNegClick;
    }

    /**
     * Opens a modal dialog for the custom date range. Its own cancel and confirm buttons update
     * startDate, endDate and isCustom, leaving chosenText as set by the row tap.
     */
    private void showPageDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_date, null);
        TextView tvCancel = view.findViewById(R.id.bottom_sheet_cancel);
        TextView tvConfirm = view.findViewById(R.id.bottom_sheet_confirm);
        LinearLayout layoutStart = view.findViewById(R.id.layout_start_time);
        LinearLayout layoutEnd = view.findViewById(R.id.layout_end_time);
        // These locals belong to the dialog's own layout and shadow the sheet's time fields of the
        // same name.
        TextView tvStartTime = view.findViewById(R.id.bottom_sheet_start_time);
        TextView tvEndTime = view.findViewById(R.id.bottom_sheet_end_time);
        // Not cancelable, so the dialog only closes through the two buttons below.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).show();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // DatePickerDialog expects a zero-based month
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        layoutStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog1 = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Month is shifted back to one-based, and nothing is zero-padded; e.g.
                        // month 0, day 7 gives year + "-1-7".
                        String strDate = year + "-" + String.valueOf(month + 1) + "-" + dayOfMonth;
                        tvStartTime.setText(strDate);
                    }
                }, year, month, day);
                dialog1.show();
            }
        });
        layoutEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog1 = new DatePickerDialog(getActivity(),AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String strDate = year + "-" + String.valueOf(month + 1) + "-" + dayOfMonth;
                        tvEndTime.setText(strDate);
                    }
                }, year, month, day);
                dialog1.show();
            }
        });
        // Copies whatever the two labels show into the fields that confirm on the sheet later
        // checks for emptiness.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDate = tvStartTime.getText().toString();
                endDate = tvEndTime.getText().toString();
                dialog.dismiss();
            }
        });
        // Leaves the custom row checked with empty dates, so confirming the sheet afterwards shows
        // the missing-range toast.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCustom = "0";
                startDate = "";
                endDate = "";
                dialog.dismiss();
            }
        });


    }

}

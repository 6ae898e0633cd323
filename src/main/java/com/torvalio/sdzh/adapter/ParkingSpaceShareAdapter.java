/*
 * Swipe-to-reveal RecyclerView adapter for a parking space's sharing time slots. Each row shows a
 * start~end time, with the end marked "次日" when it is not later than the start. Below that it
 * shows either the weekdays named by the comma-separated weeks codes or, if none are recognized, a
 * start~end date range. A Switch reflects isEnable, and row, switch and delete clicks go to
 * DeletedItemListener with the current adapter position, while setList and removeDataByPosition
 * update the adapter's own list through the proxy notifications of WeSwipeProxyAdapter.
 */
package com.torvalio.sdzh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipeHelper;
import cn.we.swipe.helper.WeSwipeProxyAdapter;

import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanMyParkShareConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ParkingSpaceShareAdapter extends WeSwipeProxyAdapter<ParkingSpaceShareAdapter.RecViewholder>{

    private List<BeanMyParkShareConfig.ShareTimesDTO> data = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    DeletedItemListener delectedItemListener;
    /**
     * getSwipeWidth reveals 80dp per button, so the value 1 gives 80dp.
     */
    private int btnNum =1;//滑动拉出子控件的个数

    public ParkingSpaceShareAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    public void setDelectedItemListener(DeletedItemListener delectedItemListener) {
        this.delectedItemListener = delectedItemListener;
    }
    /**
     * Copies the entries into this adapter's own list and redraws every row, so later changes to
     * the caller's list are not seen.
     */
    public void setList(List<BeanMyParkShareConfig.ShareTimesDTO> list){
        data.clear();
        data.addAll(list);
        proxyNotifyDataSetChanged();
    }
    public List<BeanMyParkShareConfig.ShareTimesDTO> getData(){
        return data;
    }
    /**
     * Out-of-range positions, including -1 from getAdapterPosition on an unbound row, are ignored.
     */
    public void removeDataByPosition(int position){
        if (position < 0 || position >= data.size())
            return;
        data.remove(position);
        proxyNotifyItemRemoved(position);
    }



    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_parking_space_share, parent,false);
        RecViewholder holder = new RecViewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecViewholder holder, int position) {
        // For example, a start of "22:00" and an end of "06:00" show "22:00~次日06:00", while
        // "08:00" and "18:00" show "08:00~18:00". Equal times also get 次日.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(data.get(holder.getAdapterPosition()).getStartTime() + "~");
        if(showNaxtDay(data.get(holder.getAdapterPosition()).getStartTime(),data.get(holder.getAdapterPosition()).getEndTime())){
            stringBuilder.append("次日");
        }
        stringBuilder.append(data.get(holder.getAdapterPosition()).getEndTime());
        holder.time.setText(stringBuilder.toString());
        String weeksStr = data.get(holder.getAdapterPosition()).getWeeks();
        // Codes "1" to "7" map to 周一 through 周日, and anything else is skipped. For example,
        // "1,3,7" builds "周一,周三,周日," and the trailing comma is cut below.
        String[] week  = weeksStr.split(",");
        StringBuilder sb = new StringBuilder();
        for (String s : week) {
            switch (s){
                case "1":
                    sb.append("周一");
                    sb.append(",");
                    break;
                case "2":
                    sb.append("周二");
                    sb.append(",");
                    break;
                case "3":
                    sb.append("周三");
                    sb.append(",");
                    break;
                case "4":
                    sb.append("周四");
                    sb.append(",");
                    break;
                case "5":
                    sb.append("周五");
                    sb.append(",");
                    break;
                case "6":
                    sb.append("周六");
                    sb.append(",");
                    break;
                case "7":
                    sb.append("周日");
                    sb.append(",");
                    break;
            }
        }
        // An empty builder means no code was recognized, so the row falls back to the slot's date
        // range.
        if(!TextUtils.isEmpty(sb)){
            holder.week.setText(sb.substring(0,sb.toString().length()-1));
        }else {
            holder.week.setText(data.get(holder.getAdapterPosition()).getStartDate()+"~"+data.get(holder.getAdapterPosition()).getEndDate());
        }
        // Only "0" leaves the switch off; any other isEnable value turns it on.
        if(data.get(holder.getAdapterPosition()).getIsEnable().equals("0")){
            holder.switchs.setChecked(false);
        }else {
            holder.switchs.setChecked(true);
        }
        holder.slideItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectedItemListener.itemClick(holder.getAdapterPosition());
            }
        });
        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // made during binding do not reach switchClick; only taps do.
        holder.switchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectedItemListener.switchClick(holder.getAdapterPosition());

            }
        });
        holder.tvdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delectedItemListener != null) {
                    delectedItemListener.deleted(holder.getAdapterPosition());
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack{
        public RelativeLayout slideItem;
        public TextView time;
        public TextView week;
        public LinearLayout slide;
        public Switch switchs;
        public TextView tvdelete;
        public RecViewholder(View itemView) {
            super(itemView);
            slideItem = (RelativeLayout) itemView.findViewById(R.id.slide_itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            week = (TextView) itemView.findViewById(R.id.tv_weeks);
            slide = (LinearLayout) itemView.findViewById(R.id.item_slide);

            tvdelete = (TextView) itemView.findViewById(R.id.tv_delete);
            switchs = (Switch) itemView.findViewById(R.id.switchs);
        }

        @Override
        public float getSwipeWidth() {
            return dip2px(context,80*btnNum);
        }

        @Override
        public View needSwipeLayout() {
            return slideItem;
        }

        @Override
        public View onScreenView() {
            return slideItem;
        }

    }
    //dip与px转换
    public static int dip2px(Context context, float dpVale) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVale * scale + 0.5f);
    }
    /**
     * 开始时间 和结束时间的比较
     * */
    private boolean showNaxtDay(String tvStart, String tvEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = sdf.parse(tvStart);
            endDate = sdf.parse(tvEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return !startDate.before(endDate);//如果startDate在endDate的前面，则返回false(即不是次日)，反之，返回为true
    }
    /**
     * Callbacks for the row, its switch and its delete button; each one receives the adapter
     * position of the clicked row.
     */
    public interface DeletedItemListener{
        void deleted(int clickPos);
        void itemClick(int clickPos);
        void switchClick(int clickPos);
    }
}

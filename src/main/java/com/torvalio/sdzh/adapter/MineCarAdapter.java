/*
 * Swipe-to-reveal RecyclerView adapter for the user's saved cars. Each row shows the plate, name,
 * phone and a default label, and swiping slideItem exposes set-default, modify and delete buttons.
 * The adapter keeps its own list, filled by setList and shortened by removeDataByPosition, and
 * reports changes through the proxy notify methods of WeSwipeProxyAdapter. Each click is passed to
 * DeletedItemListener with the row's current adapter position.
 */
package com.torvalio.sdzh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipeHelper;
import cn.we.swipe.helper.WeSwipeProxyAdapter;

import com.base.common.bean.BeanMyCarList;
import com.torvalio.sdzh.R;

import java.util.ArrayList;
import java.util.List;

public class MineCarAdapter extends WeSwipeProxyAdapter<MineCarAdapter.RecViewholder>{

    /**
     * The adapter's own list. setList copies entries into it, so later changes to the caller's
     * list are not seen here, while getData returns this live list.
     */
    private List<BeanMyCarList.ListDTO> data = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    DeletedItemListener delectedItemListener;
    public MineCarAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    /**
     * Clears the current rows, copies in the new entries, and redraws every row.
     */
    public void setList(List<BeanMyCarList.ListDTO> list){
        data.clear();
        data.addAll(list);
        proxyNotifyDataSetChanged();
    }
    public List<BeanMyCarList.ListDTO> getData(){
        return data;
    }
    /**
     * Positions outside the list are ignored, including -1, the value getAdapterPosition gives for
     * a row that is no longer bound.
     */
    public void removeDataByPosition(int position){
        if (position < 0 || position >= data.size())
            return;
        data.remove(position);
        proxyNotifyItemRemoved(position);
    }



    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_item_mine_car, parent,false);
        RecViewholder holder = new RecViewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecViewholder holder, int position) {
        // Each field is read through getAdapterPosition rather than the position argument, so the
        // row matches the current list after removals.
        holder.carCard.setText(data.get(holder.getAdapterPosition()).getCarNo());
        holder.name.setText(data.get(holder.getAdapterPosition()).getName());
        holder.phone.setText(data.get(holder.getAdapterPosition()).getMobile());
        // Only an isDefault of "0" hides the default label; any other value shows it.
        if(data.get(holder.getAdapterPosition()).getIsDefault().equals("0")){
            holder.defaults.setVisibility(View.GONE);
        }else {
            holder.defaults.setVisibility(View.VISIBLE);
        }
        // Each click listener looks up the position when it is clicked, not when it is bound, so
        // the callback receives the row's index at that moment.
        holder.slideItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectedItemListener.itemClick(holder.getAdapterPosition());
            }
        });
        holder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectedItemListener.defaults(holder.getAdapterPosition());

            }
        });
        holder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectedItemListener.modify(holder.getAdapterPosition());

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
        public TextView carCard;
        public TextView name;
        public TextView phone;
        public TextView defaults;
        public LinearLayout slide;
        public TextView tvDefault;
        public TextView tvModify;
        public TextView tvdelete;
        public RecViewholder(View itemView) {
            super(itemView);
            slideItem = (RelativeLayout) itemView.findViewById(R.id.slide_itemView);
            carCard = (TextView) itemView.findViewById(R.id.tv_carCard);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            phone = (TextView) itemView.findViewById(R.id.tv_phone);
            defaults = (TextView) itemView.findViewById(R.id.tv_default_title);
            slide = (LinearLayout) itemView.findViewById(R.id.item_slide);

            tvDefault = (TextView) itemView.findViewById(R.id.tv_default);
            tvModify = (TextView) itemView.findViewById(R.id.tv_modify);
            tvdelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public float getSwipeWidth() {
            return dip2px(context,240);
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
    public void setDelectedItemListener(DeletedItemListener delectedItemListener) {
        this.delectedItemListener = delectedItemListener;
    }

    /**
     * Callbacks for the row and its three swipe buttons; each one receives the adapter position of
     * the clicked row.
     */
    public interface DeletedItemListener{
        void deleted(int clickPos);
        void itemClick(int clickPos);
        void defaults(int clickPos);
        void modify(int clickPos);
    }
}

/*
 * Bottom-sheet dialog that lists items as text using each item's toString and reports the tapped
 * item with its position to a listener, then closes. The layout and list are built in the
 * constructor. setData rebuilds the adapter around the new list. The click handler reads from the
 * current mData by the adapter's data position, so that list must be the one the adapter shows.
 */
package com.base.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.R;
import com.base.common.act.base.BaseAdapter;
import com.base.common.act.base.BaseHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class SingleChooseDialog<T> extends BottomSheetDialog {
    private String mTitle;
    private RecyclerView mRv;
    private List<T> mData;
    private BaseAdapter<T> mAdapter;
    private Context mContext;
private OnItemChooseListener<T> mListener;
    public SingleChooseDialog(@NonNull Context context, String title, List<T> mData, OnItemChooseListener<T> listener) {
        super(context);
        this.mTitle = title;
        this.mData = mData;
        this.mListener = listener;
        mContext=context;
        init();
    }
    /**
     * Leaves the list unset until setData is called.
     */
    public SingleChooseDialog(@NonNull Context context, String title, OnItemChooseListener<T> listener) {
        super(context);
        this.mTitle = title;
        mContext=context;
        this.mListener = listener;
        init();
    }
    private void init() {
        setContentView(R.layout.siglechoose_dialog_layout);
        TextView tv=findViewById(R.id.tv_title);
        mRv=findViewById(R.id.rv);
        tv.setText(mTitle);
        initRv();
    }
    /**
     * Replaces the list reference and builds a fresh adapter around it rather than notifying the
     * existing one.
     */
    public void setData(List<T> data){
        this.mData=data;
        initRv();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRv() {
        mAdapter = new BaseAdapter<T>(mData,mContext) {
            @Override
            public void convert(BaseHolder holder, T object, boolean isHeader, boolean isBottom) {
                ((TextView)holder.getView(R.id.tv)).setText(object.toString());
            }
        };
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                // The position indexes mData, the same list handed to the adapter, so the callback
                // receives the tapped element; the dialog dismisses itself after the callback.
                mListener.onItemChoose(mData.get(dataPosition),dataPosition);
                SingleChooseDialog.this.dismiss();
            }
        });
        // Registers the row layout whose tv view convert fills.
        mAdapter.putNormalType(R.layout.item_siglechoose_dialog);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void show() {

        super.show();
    }
    //回调选中的数据及其位置
    public interface OnItemChooseListener<T>{
        void onItemChoose(T obj,int position);
    }
}

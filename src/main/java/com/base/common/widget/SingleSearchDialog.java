/*
 * Bottom-sheet dialog with a search box above a list: typing filters the list by substring match
 * on each item's toString, and tapping an item reports it to a listener and closes the dialog. Two
 * lists are kept. mData_initial holds the full set and mData holds what the adapter shows, which
 * the filter clears and refills from the full set. Views and the adapter are created only in
 * onCreate, so setData before the dialog is shown just fills the lists, and the adapter picks them
 * up when built.
 */
package com.base.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.R;
import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class SingleSearchDialog<T> extends BottomSheetDialog {
    private String mTitle;
    private RecyclerView mRv; private EditText mEt_serach;
    /**
     * The adapter keeps this same list instance, so filtering mutates it in place rather than
     * reassigning it.
     */
    private List<T> mData=new ArrayList<>();
    private List<T> mData_initial=new ArrayList<>();
    private BaseAdapter<T> mAdapter;
    private Context mContext;
private OnItemChooseListener mListener;
    public SingleSearchDialog(@NonNull Context context, String title, OnItemChooseListener listener) {
        super(context);
        this.mTitle = title;
        mContext=context;
        this.mListener = listener;
    }
    public SingleSearchDialog(@NonNull Context context, String title, List<T> data,OnItemChooseListener listener) {
        super(context);
        this.mTitle = title;
        // Both lists get their own copies of the elements, so clearing them during filtering never
        // changes the caller's list.
        this.mData.addAll(data);
        this.mData_initial.addAll(data);
        this.mListener = listener;
        mContext=context;
    }

    public void setData(List<T> data) {
        this.mData.clear();
        this.mData.addAll(data);
        // 搜索时以此为原始数据
        this.mData_initial.clear();
        this.mData_initial.addAll(data);
        // Before onCreate no adapter exists yet; it reads mData when it is built.
        if(mAdapter!=null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.siglesearch_dialog_layout);
        TextView tv=findViewById(R.id.tv_title);
        mRv=findViewById(R.id.rv); mEt_serach=findViewById(R.id.et_search);
        tv.setText(mTitle);
        initRv();initSearch();
        super.onCreate(savedInstanceState);
    }

    private void initSearch() {
        mEt_serach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string=editable.toString();
                mData.clear();
                // An empty query restores the full set. Otherwise the match is case-sensitive,
                // e.g. query "ab" keeps "cab" but not "AB".
                if(TextUtils.isEmpty(string)){
                    mData.addAll(mData_initial);
                }else{
                    for(T t:mData_initial){
                        if(t.toString().contains(string)){
                            mData.add(t);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
             // The keyboard is hidden only when at least one item matches, so it stays open when
             // the query matches nothing.
             if(mData.size()>0) {
                   InputMethodManager imm= (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                   imm.hideSoftInputFromWindow(mEt_serach.getWindowToken(), 0); //强制隐藏键盘
              }
            }
        });
    }

    private void initRv() {
        mAdapter = new BaseAdapter<T>(mData,mContext) {
            @Override
            public void convert(BaseHolder holder, T object, boolean isHeader, boolean isBottom, int position) {
                ((TextView)holder.getView(R.id.tv)).setText(object.toString());
            }
        };
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                // dataPosition indexes the filtered list, so the reported item is the one shown in
                // that row, not the one at that index in the full set.
                mListener.onItemChoose(mData.get(dataPosition));
                SingleSearchDialog.this.dismiss();
            }
        });
        mAdapter.putNormalType(R.layout.item_siglechoose_dialog);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void show() {

        super.show();
    }
    //回调选中的数据
    public interface OnItemChooseListener{
        void onItemChoose(Object obj);
    }
}

/*
 * Compound view that inflates a fixed item layout into itself and shows one image, whose source
 * comes from the btn_src XML attribute or from setBtnSrc at runtime.
 */
package com.base.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.base.common.R;

public class ParkingOperateView extends LinearLayout {
    /**
     * Image view found inside the inflated layout. Every constructor sets it through init, so
     * setBtnSrc works once construction returns.
     */
    private ImageView mImageView;

    public ParkingOperateView(Context context) {
        super(context);
        init(context,null);
    }

    public ParkingOperateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ParkingOperateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ParkingOperateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }
    private void init(Context context, @Nullable AttributeSet attrs){
      // Passing this as root attaches the layout to this view and returns it, so the lookup
      // searches only this view's own children.
      mImageView=inflate(context, R.layout.parking_operate_item,this).findViewById(R.id.imageView);
      if(attrs==null){ return;}
        TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.ParkingOperateView);
        // The index count covers only attributes actually set in XML, so unset ones are never
        // visited.
        for (int i = 0; i< a.getIndexCount(); i++){
            int attr=a.getIndex(i);
            if(attr == R.styleable.ParkingOperateView_btn_src){
                int resid=a.getResourceId(attr, 0);
                // A zero id means no resource was given, so the image from the layout stays.
                if(resid!=0) {
                    setBtnSrc(resid);
                }
            }
        }
        a.recycle();
    }
    public void setBtnSrc(int resId) {
        mImageView.setImageResource(resId);
    }
}

/*
 * Full-screen dialog-style activity that collects a plate number and a code and returns them to
 * the caller. onCreate reads the "title", "type", "pickUpPwd" and "listMyCar" extras, then initUI
 * wires the views and, in "存车" mode, fills the fields from a saved car. The chooser opens a list
 * dialog, and the car picked there is passed through setViewInfo again. The positive button checks
 * both fields and returns them as "carNo" and "pickUpPwd", with a result code that depends on
 * type.
 */
package com.torvalio.sdzh.act.product;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.adapter.BaseAdapter;
import com.base.common.adapter.BaseHolder;
import com.base.common.bean.BeanMyCarList;
import com.base.common.utils.ToastUtil;
import com.torvalio.sdzh.R;

import java.util.ArrayList;
import java.util.List;

import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper;

public class GetCarDialogActivity extends Activity implements View.OnClickListener {
    EditText edCarNo;
    EditText edCode;
    TextView tvChoise;
    TextView tvTitle;
    TextView tvNeg;
    TextView tvPos;
    LinearLayout layoutCode;
    /**
     * Replaced in onCreate by the "listMyCar" extra. The prefill in initUI and the chooser dialog
     * both read that list, and the chooser indexes it by the position of the clicked row.
     */
    private List<BeanMyCarList.ListDTO> listMyCar = new ArrayList<>();
    private BeanMyCarList.ListDTO defaultCarItem;
    private String title;
    private String type;
    /**
     * When non-empty, this code is shown as given and setViewInfo no longer derives one from the
     * car's phone number.
     */
    private String pickUpPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_car_dialog);
        Intent intent = getIntent();
        // The extras are read before initUI, which depends on title, type, pickUpPwd and the list.
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        pickUpPwd = intent.getStringExtra("pickUpPwd");
        listMyCar  = (List<BeanMyCarList.ListDTO>) intent.getSerializableExtra("listMyCar");
        settingWindows();
        initUI();

    }

    /**
     * Stretches the window to MATCH_PARENT in both directions, so the dialog layout fills the
     * screen instead of wrapping its content.
     */
    private void settingWindows() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    private void initUI() {
        edCarNo = findViewById(R.id.ed_car_no);
        edCode = findViewById(R.id.ed_code);
        tvChoise = findViewById(R.id.tv_choise);
        tvTitle = findViewById(R.id.tv_title);
        tvNeg = findViewById(R.id.tv_neg);
        tvPos = findViewById(R.id.tv_pos);
        layoutCode = findViewById(R.id.layout_code);
        tvTitle.setText(title);
        VehicleKeyboardHelper.bind(edCarNo);
        tvChoise.setOnClickListener(this);
        tvNeg.setOnClickListener(this);
        tvPos.setOnClickListener(this);
        // In "存车" mode the default car is the first entry whose isDefault is "1". If no entry has
        // that value, the first entry is used. An empty list leaves defaultCarItem null, so the
        // fields stay blank, and hides the chooser: its dialog closes only when a car is picked.
        if(type.equals("存车")){
            if(listMyCar.size()>0){
                for(BeanMyCarList.ListDTO dto:listMyCar){
                    if(dto.getIsDefault().equals("1")){
                        defaultCarItem = dto;
                        break;
                    }
                }
                if(defaultCarItem == null){
                    defaultCarItem = listMyCar.get(0);
                }
            }else{
                tvChoise.setVisibility(View.GONE);
            }
            // Set before setViewInfo runs. Because setViewInfo skips the phone-based code while
            // pickUpPwd is non-empty, a supplied code is kept, even after a car is picked from the
            // chooser.
            if(!TextUtils.isEmpty(pickUpPwd)){
                edCode.setText(pickUpPwd);
            }
            setViewInfo();

        }else if (type.equals("取车")){
            tvChoise.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_choise:
                showPageDialog();
                break;
            case R.id.tv_neg:
                finish();
                break;
            case R.id.tv_pos:
                String carNo = edCarNo.getText().toString();
                String code = edCode.getText().toString();
                // The plate is checked before the code. If either is empty, a toast is shown and
                // the method returns, so the activity stays open.
                if(TextUtils.isEmpty(carNo)){
                    ToastUtil.show("请输入车牌号码");
                    return;
                }if(TextUtils.isEmpty(code)){
                    ToastUtil.show("请输入取车码");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("carNo",carNo);
                intent.putExtra("pickUpPwd",code);
                // 存车 returns 11111 and 取车 returns 11112. Any other type finishes without calling
                // setResult, so the caller receives RESULT_CANCELED and no data.
                if(type.equals("存车")){
                    setResult(11111,intent);
                }else if(type.equals("取车")){
                    setResult(11112,intent);
                }
                finish();
                break;
        }
    }
    /**
     * Shows a non-cancelable dialog listing the plates in listMyCar. The adapter is attached after
     * the dialog is already visible, and the RecyclerView lays out its rows once the adapter and
     * layout manager are set.
     */
    private void showPageDialog() {
        View recycleView = LayoutInflater.from(this).inflate(R.layout.layout_recyclerview, null);
        RecyclerView recyclerView =recycleView.findViewById(R.id.recyclerView);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(recycleView)
                .show();
        BaseAdapter<BeanMyCarList.ListDTO> adapter = new BaseAdapter<BeanMyCarList.ListDTO>(listMyCar, getBaseContext()) {
            @Override
            public void convert(BaseHolder holder, BeanMyCarList.ListDTO bean, boolean isHeader, boolean isBottom, int position) {
                TextView tv = holder.getView(R.id.title);
                tv.setText(bean.getCarNo());

            }


        };
        // Registers item_title as the row layout; convert fills its title view with each car's
        // plate.
        adapter.putNormalType(R.layout.item_title);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseHolder holder, int dataPosition, boolean isHeader, boolean isBottom) {
                // dataPosition indexes listMyCar directly, so the picked car replaces
                // defaultCarItem and refills the fields before the dialog is dismissed.
                defaultCarItem = listMyCar.get(dataPosition);
                setViewInfo();
                alertDialog.dismiss();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Copies the selected car into the fields. An empty plate or phone leaves that field's current
     * text unchanged, so a plate from an earlier pick can remain.
     */
    private void setViewInfo() {
        if(defaultCarItem!=null){
            if(!TextUtils.isEmpty(defaultCarItem.getCarNo())){
                edCarNo.setText(defaultCarItem.getCarNo());
            }
            if(!TextUtils.isEmpty(defaultCarItem.getMobile())&&TextUtils.isEmpty(pickUpPwd)){
                String mobile = defaultCarItem.getMobile();
                // The code is the last four characters of the phone number; for example, a mobile
                // of "13800001234" gives "1234".
                String code = mobile.substring(mobile.length()-4,mobile.length());
                edCode.setText(code);
            }
        }
    }
}

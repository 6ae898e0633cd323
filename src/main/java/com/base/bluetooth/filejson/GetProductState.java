/*
 * Finds the text for a device reply by matching both its operation code and its result code
 * against the entries in the ProductState.json asset. The asset is read and parsed again on every
 * call, and only the first entry that matches is used. When nothing matches, the result is an
 * empty string.
 */
package com.base.bluetooth.filejson;

import android.content.Context;

import com.base.bluetooth.bean.BeanProductState;
import com.base.bluetooth.utils.ReadJsonFile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 描述 : 接收信息返回的状态和含义
 */
public class GetProductState extends ReadJsonFile {

    private Context context;

    public GetProductState(Context mContext) {
        super(mContext,"ProductState.json");
        this.context = mContext;
    }

    public String getProductStateMsg(String doCode,String result){
        String productInfo = "";
        String json = readLocalJson();
        Gson gson = new Gson();
        List<BeanProductState> stateList = gson.fromJson(json, new TypeToken<List<BeanProductState>>() {}.getType());
        for (BeanProductState state : stateList){
            if (state.getDoCode().equals(doCode) && state.getResultCode().equals(result)){
                productInfo = state.getMessage();
                break;
            }
        }
        return productInfo;
    }
}

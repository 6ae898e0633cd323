package com.base.bluetooth.bean;

/**
 * One entry of the asset ProductState.json: the text shown for a space's doCode and resultCode.
 */
public class BeanProductState {
    private String doCode;
    private String resultCode;
    private String message;

    public String getDoCode() {
        return doCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}

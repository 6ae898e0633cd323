package com.torvalio.sdzh.bean;

/**
 * One message of the device socket: status 1001 online state, 1003 device gone, 1004 the space's
 * doCode and resultCode.
 */
public class BeanWebSocketResult {
    private int status;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String isOnline;
        private String doCode;
        private String resultCode;

        public String getIsOnline() {
            return isOnline;
        }

        public String getDoCode() {
            return doCode;
        }

        public String getResultCode() {
            return resultCode;
        }
    }
}

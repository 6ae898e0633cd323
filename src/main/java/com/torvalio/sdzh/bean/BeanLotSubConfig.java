/*
 * Holds a flat set of configuration values that mixes int durations, counts and ratios, double
 * fees, and String ids and flags. Every member is a plain get/set pair. No value is checked,
 * defaulted or derived from another, so the int and double fields read as 0 until set and the
 * String fields read as null.
 */
package com.torvalio.sdzh.bean;

public class BeanLotSubConfig {
    /**
     * syDuraRefundRatio //提前多长时间取消订单，剩余时长退款比例
     * subCancelTime //提前多长时间取消订单，不会退款，默认15
     * subRefundRatio //未使用，提前多长时间取消订单，退款比例，无限制，默认
     * subTypeSave //是否允许设置闸机使用，1-允许，0-不允许，默认
     * subTypeShare //是否允许共享邀约码到个人设置闸机,1-允许，0-不允许，默认
     * tipsTime //提前多久提醒这个时间之前用户可以修改预约
     */

    private String companyId;
    /**
     * Primitive ints and doubles cannot be null, so a setting missing from the incoming data shows
     * up as 0 and looks the same as an explicit 0.
     */
    private int maxDura;
    private double oTimeFee;
    private int rcDura;
    /**
     * String flags such as subCancelEnble, subRefund, subTypeSave and subTypeShare must be
     * compared as text; an unset one is null.
     */
    private String subCancelEnble;
    private int subCancelTime;
    private double subFee;
    private String subRefund;
    /**
     * Ratio fields are ints, so a fractional ratio cannot be held, and no scaling of them happens
     * anywhere in this class.
     */
    private int subRefundRatio;
    private int subSaveDura;
    private String subTypeSave;
    private String subTypeShare;
    /**
     * subconfigId is an int while companyId is a String, so the two ids need different handling
     * when passed on.
     */
    private int subconfigId;
    private String subscribeEnble;
    private int syDura;
    private int syDuraRefundRatio;
    private int temStopCon;
    private int tipsTime;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getMaxDura() {
        return maxDura;
    }

    public void setMaxDura(int maxDura) {
        this.maxDura = maxDura;
    }

    /**
     * Under the JavaBeans naming rule a name whose first two letters are capitals is not
     * lowercased, so a tool working from getOTimeFee/setOTimeFee sees a property called OTimeFee,
     * while one reading fields sees oTimeFee; keep both spellings in mind when mapping by name.
     */
    public double getOTimeFee() {
        return oTimeFee;
    }

    public void setOTimeFee(double oTimeFee) {
        this.oTimeFee = oTimeFee;
    }

    public int getRcDura() {
        return rcDura;
    }

    public void setRcDura(int rcDura) {
        this.rcDura = rcDura;
    }

    public String getSubCancelEnble() {
        return subCancelEnble;
    }

    public void setSubCancelEnble(String subCancelEnble) {
        this.subCancelEnble = subCancelEnble;
    }

    public int getSubCancelTime() {
        return subCancelTime;
    }

    public void setSubCancelTime(int subCancelTime) {
        this.subCancelTime = subCancelTime;
    }

    public double getSubFee() {
        return subFee;
    }

    public void setSubFee(double subFee) {
        this.subFee = subFee;
    }

    public String getSubRefund() {
        return subRefund;
    }

    public void setSubRefund(String subRefund) {
        this.subRefund = subRefund;
    }

    public int getSubRefundRatio() {
        return subRefundRatio;
    }

    public void setSubRefundRatio(int subRefundRatio) {
        this.subRefundRatio = subRefundRatio;
    }

    public int getSubSaveDura() {
        return subSaveDura;
    }

    public void setSubSaveDura(int subSaveDura) {
        this.subSaveDura = subSaveDura;
    }

    public String getSubTypeSave() {
        return subTypeSave;
    }

    public void setSubTypeSave(String subTypeSave) {
        this.subTypeSave = subTypeSave;
    }

    public String getSubTypeShare() {
        return subTypeShare;
    }

    public void setSubTypeShare(String subTypeShare) {
        this.subTypeShare = subTypeShare;
    }

    public int getSubconfigId() {
        return subconfigId;
    }

    public void setSubconfigId(int subconfigId) {
        this.subconfigId = subconfigId;
    }

    public String getSubscribeEnble() {
        return subscribeEnble;
    }

    public void setSubscribeEnble(String subscribeEnble) {
        this.subscribeEnble = subscribeEnble;
    }

    public int getSyDura() {
        return syDura;
    }

    public void setSyDura(int syDura) {
        this.syDura = syDura;
    }

    public int getSyDuraRefundRatio() {
        return syDuraRefundRatio;
    }

    public void setSyDuraRefundRatio(int syDuraRefundRatio) {
        this.syDuraRefundRatio = syDuraRefundRatio;
    }

    public int getTemStopCon() {
        return temStopCon;
    }

    public void setTemStopCon(int temStopCon) {
        this.temStopCon = temStopCon;
    }

    public int getTipsTime() {
        return tipsTime;
    }

    public void setTipsTime(int tipsTime) {
        this.tipsTime = tipsTime;
    }
}

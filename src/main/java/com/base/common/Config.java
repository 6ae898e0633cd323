/*
 * Holds app-wide constants: a WeChat app id read through SpUtil, a set of page path strings each
 * built by appending a segment to the shared PATH prefix, and integer codes for a payment request
 * and its outcomes. All fields are static final, so each is computed a single time, when the class
 * is first loaded.
 */
package com.base.common;

import com.base.common.sp.SpUtil;

public class Config {
    /**
     * Evaluated during class initialization, so a value stored through SpUtil after Config is
     * first used is not seen by this field.
     */
    public static final String WXAPPID= SpUtil.getWechatAppid();//微信appid
    /**
     * Every path below starts with this prefix, so changing it moves all of them at once; for
     * example Main is "/blog/main".
     */
    public static final String PATH="/blog";

    public static final String Main = PATH + "/main";
    public static final String Login = PATH + "/account_login";
    public static final String About = PATH + "/about";
    public static final String D1Type2 = PATH + "/d1_type_2";

    public static final String C3Lock = PATH + "/c3_lock";
    public static final String C1GetGoods = PATH + "/c1_get_goods";

    public static final String Register = PATH + "/register";
    public static final String HelpCenter = PATH + "/help_center";
    public static final String HelpCenterDetail = PATH + "/help_center_detail";
    public static final String RealNameAuthentication = PATH + "/real_name_auth";
    public static final String CarParkDetail = PATH + "/car_park_detail";
    public static final String JoinShare = PATH + "/join_share";
    public static final String JoinShareRecord = PATH + "/join_share_record";
    public static final String ParkingSpace = PATH + "/parking_space";
    public static final String BindingCommunity = PATH + "/binding_community";
    public static final String BindingCommunityApply = PATH + "/binding_community_apply";
    public static final String VerifyCode = PATH + "/verify_code_login";
    public static final String ModifyPsd = PATH + "/modify_psd";
    public static final String ForgetPsd = PATH + "/forget_psd";
    public static final String Pay = PATH + "/pay_main";
    public static final String PersonalData = PATH + "/personal_data";
    public static final String MineAccount = PATH + "/mine_account";
    public static final String Order = PATH + "/order";
    public static final String OrderDetail = PATH + "/order_detail";
    public static final String QRCode = PATH + "/qr_code";
    public static final String LeaseMonthOrYear = PATH + "/lease_month_or_year";
    public static final String MineCar = PATH + "/mine_car";
    public static final String AddMineCar = PATH + "/add_mine_car";
    public static final String ModfiyMineCar = PATH + "/modfiy_mine_car";
    public static final String ChoiseLotparking = PATH + "/choise_lotparking";
    public static final String AuthorizateAdd = PATH + "/authorizate_add";
    public static final String AuthorizateCar = PATH + "/authorizate_car";
    public static final String AuthorizateModfiy = PATH + "/authorizate_modfiy";
    public static final String OrderBuyParking = PATH + "/order_buy_parking";
    public static final String  UserAgreement=PATH+"/user_agreement";
    public static final String AppointmentParking=PATH+"/appointment_parking";
    public static final String ParkingSpaceShare =PATH+ "/parking_space_share";
    public static final String ParkingPositionList =PATH+ "/parking_position_list";
    /**
     * Request code for going to payment. The four codes after it are the distinct values 306 to
     * 309, so a receiver can tell success, cancel, error and other error apart by equality.
     */
    public static final int PRODUCT_TO_PAY=32011;
    public static final int PAYSUCCESS=306;
    public static final int PAYCANCEL=307;
    public static final int PAYERROR=308;
    public static final int PAYOTHERERROR=309;


}

/*
 * Connects Android layout resources to the binding classes that bind their views, using the
 * androidx data binding mapper contract. Each R.layout id is first turned into a small local
 * number, 1 to 43, by a sparse table. getDataBinder switches on that number, checks that the root
 * view's tag is the exact string expected for that layout, and only then builds the matching
 * binding object. getLayoutId goes the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString maps numeric binding ids to names. collectDependencies hands back the
 * mappers of the library modules this app builds on.
 */
package com.torvalio.sdzh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.databinding.ActivityAboutBindingImpl;
import com.torvalio.sdzh.databinding.ActivityAddMineCarBindingImpl;
import com.torvalio.sdzh.databinding.ActivityAppointParkChangeBindingImpl;
import com.torvalio.sdzh.databinding.ActivityAuthorizateAddBindingImpl;
import com.torvalio.sdzh.databinding.ActivityAuthorizateCarBindingImpl;
import com.torvalio.sdzh.databinding.ActivityAuthorizateModfiyBindingImpl;
import com.torvalio.sdzh.databinding.ActivityBindingApplyBindingImpl;
import com.torvalio.sdzh.databinding.ActivityBindingCommunityBindingImpl;
import com.torvalio.sdzh.databinding.ActivityC1GetGoodsBindingImpl;
import com.torvalio.sdzh.databinding.ActivityC3LockBindingImpl;
import com.torvalio.sdzh.databinding.ActivityCarParkDetailBindingImpl;
import com.torvalio.sdzh.databinding.ActivityChoiseLotparkingBindingImpl;
import com.torvalio.sdzh.databinding.ActivityD1TypeTwoBindingImpl;
import com.torvalio.sdzh.databinding.ActivityForgetPsdBindingImpl;
import com.torvalio.sdzh.databinding.ActivityHelpCenterBindingImpl;
import com.torvalio.sdzh.databinding.ActivityHelpCenterDetailBindingImpl;
import com.torvalio.sdzh.databinding.ActivityJoinShareBindingImpl;
import com.torvalio.sdzh.databinding.ActivityJoinShareRecordBindingImpl;
import com.torvalio.sdzh.databinding.ActivityLeaseMonthOrYearBindingImpl;
import com.torvalio.sdzh.databinding.ActivityLoginBindingImpl;
import com.torvalio.sdzh.databinding.ActivityMainBindingImpl;
import com.torvalio.sdzh.databinding.ActivityMineAccountBindingImpl;
import com.torvalio.sdzh.databinding.ActivityMineCarBindingImpl;
import com.torvalio.sdzh.databinding.ActivityModfiyMineCarBindingImpl;
import com.torvalio.sdzh.databinding.ActivityModifyPsdBindingImpl;
import com.torvalio.sdzh.databinding.ActivityOrderBindingImpl;
import com.torvalio.sdzh.databinding.ActivityOrderBuyParkingBindingImpl;
import com.torvalio.sdzh.databinding.ActivityOrderDetailBindingImpl;
import com.torvalio.sdzh.databinding.ActivityParkingPositionListBindingImpl;
import com.torvalio.sdzh.databinding.ActivityParkingSpaceBindingImpl;
import com.torvalio.sdzh.databinding.ActivityParkingSpaceShareBindingImpl;
import com.torvalio.sdzh.databinding.ActivityPayBindingImpl;
import com.torvalio.sdzh.databinding.ActivityPersonalDataBindingImpl;
import com.torvalio.sdzh.databinding.ActivityQrcodeBindingImpl;
import com.torvalio.sdzh.databinding.ActivityRealNameAuthBindingImpl;
import com.torvalio.sdzh.databinding.ActivityRegisterBindingImpl;
import com.torvalio.sdzh.databinding.ActivityUserAgreementBindingImpl;
import com.torvalio.sdzh.databinding.ActivityVerifyCodeLoginBindingImpl;
import com.torvalio.sdzh.databinding.FragmentAccountListviewBindingImpl;
import com.torvalio.sdzh.databinding.FragmentMainMessageBindingImpl;
import com.torvalio.sdzh.databinding.FragmentMainMineBindingImpl;
import com.torvalio.sdzh.databinding.FragmentMainParkBindingImpl;
import com.torvalio.sdzh.databinding.FragmentOrderListviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from three static lookup tables that are filled once during class initialization
 * and only read afterwards, so one instance behaves the same as any other. A layout added to this
 * mapper needs four matching edits: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the single-view getDataBinder, and a tag key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are dense and start at 1, never 0, because SparseIntArray.get returns 0 for a key it
   * does not hold. Zero therefore means "layout not handled here" in getDataBinder, and no real
   * layout may use it.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDMINECAR = 2;

  private static final int LAYOUT_ACTIVITYAPPOINTPARKCHANGE = 3;

  private static final int LAYOUT_ACTIVITYAUTHORIZATEADD = 4;

  private static final int LAYOUT_ACTIVITYAUTHORIZATECAR = 5;

  private static final int LAYOUT_ACTIVITYAUTHORIZATEMODFIY = 6;

  private static final int LAYOUT_ACTIVITYBINDINGAPPLY = 7;

  private static final int LAYOUT_ACTIVITYBINDINGCOMMUNITY = 8;

  private static final int LAYOUT_ACTIVITYC1GETGOODS = 9;

  private static final int LAYOUT_ACTIVITYC3LOCK = 10;

  private static final int LAYOUT_ACTIVITYCARPARKDETAIL = 11;

  private static final int LAYOUT_ACTIVITYCHOISELOTPARKING = 12;

  private static final int LAYOUT_ACTIVITYD1TYPETWO = 13;

  private static final int LAYOUT_ACTIVITYFORGETPSD = 14;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 15;

  private static final int LAYOUT_ACTIVITYHELPCENTERDETAIL = 16;

  private static final int LAYOUT_ACTIVITYJOINSHARE = 17;

  private static final int LAYOUT_ACTIVITYJOINSHARERECORD = 18;

  private static final int LAYOUT_ACTIVITYLEASEMONTHORYEAR = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMINEACCOUNT = 22;

  private static final int LAYOUT_ACTIVITYMINECAR = 23;

  private static final int LAYOUT_ACTIVITYMODFIYMINECAR = 24;

  private static final int LAYOUT_ACTIVITYMODIFYPSD = 25;

  private static final int LAYOUT_ACTIVITYORDER = 26;

  private static final int LAYOUT_ACTIVITYORDERBUYPARKING = 27;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 28;

  private static final int LAYOUT_ACTIVITYPARKINGPOSITIONLIST = 29;

  private static final int LAYOUT_ACTIVITYPARKINGSPACE = 30;

  private static final int LAYOUT_ACTIVITYPARKINGSPACESHARE = 31;

  private static final int LAYOUT_ACTIVITYPAY = 32;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 33;

  private static final int LAYOUT_ACTIVITYQRCODE = 34;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 35;

  private static final int LAYOUT_ACTIVITYREGISTER = 36;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 37;

  private static final int LAYOUT_ACTIVITYVERIFYCODELOGIN = 38;

  private static final int LAYOUT_FRAGMENTACCOUNTLISTVIEW = 39;

  private static final int LAYOUT_FRAGMENTMAINMESSAGE = 40;

  private static final int LAYOUT_FRAGMENTMAINMINE = 41;

  private static final int LAYOUT_FRAGMENTMAINPARK = 42;

  /**
   * The highest local id, 43, equals the number of layouts handled, which is also the capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_FRAGMENTORDERLISTVIEW = 43;

  /**
   * Keys are R.layout resource ids, which are large and scattered ints, and values are the LAYOUT_
   * constants above, so the switch in getDataBinder can test small fixed values. A starting
   * capacity of 43 holds every entry without the arrays having to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // The static block runs once, when the class is initialized, before any getDataBinder call can
    // read the table. The order of the put calls does not matter, since SparseIntArray keeps its
    // keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_mine_car, LAYOUT_ACTIVITYADDMINECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appoint_park_change, LAYOUT_ACTIVITYAPPOINTPARKCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorizate_add, LAYOUT_ACTIVITYAUTHORIZATEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorizate_car, LAYOUT_ACTIVITYAUTHORIZATECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorizate_modfiy, LAYOUT_ACTIVITYAUTHORIZATEMODFIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_apply, LAYOUT_ACTIVITYBINDINGAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_community, LAYOUT_ACTIVITYBINDINGCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c1_get_goods, LAYOUT_ACTIVITYC1GETGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c3_lock, LAYOUT_ACTIVITYC3LOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_park_detail, LAYOUT_ACTIVITYCARPARKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choise_lotparking, LAYOUT_ACTIVITYCHOISELOTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_d1_type_two, LAYOUT_ACTIVITYD1TYPETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_psd, LAYOUT_ACTIVITYFORGETPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center_detail, LAYOUT_ACTIVITYHELPCENTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_share, LAYOUT_ACTIVITYJOINSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_share_record, LAYOUT_ACTIVITYJOINSHARERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lease_month_or_year, LAYOUT_ACTIVITYLEASEMONTHORYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_account, LAYOUT_ACTIVITYMINEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_car, LAYOUT_ACTIVITYMINECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modfiy_mine_car, LAYOUT_ACTIVITYMODFIYMINECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_psd, LAYOUT_ACTIVITYMODIFYPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_buy_parking, LAYOUT_ACTIVITYORDERBUYPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_position_list, LAYOUT_ACTIVITYPARKINGPOSITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_space, LAYOUT_ACTIVITYPARKINGSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_space_share, LAYOUT_ACTIVITYPARKINGSPACESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_auth, LAYOUT_ACTIVITYREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code_login, LAYOUT_ACTIVITYVERIFYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_listview, LAYOUT_FRAGMENTACCOUNTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_message, LAYOUT_FRAGMENTMAINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_park, LAYOUT_FRAGMENTMAINPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_listview, LAYOUT_FRAGMENTORDERLISTVIEW);
  }

  /**
   * Builds the binding object for one inflated root view. For example, layoutId =
   * R.layout.activity_login becomes local id 20. The view's tag must then equal
   * "layout/activity_login_0", and the result is a new ActivityLoginBindingImpl wrapping that view
   * and component. A layout id missing from the table returns null without the view being read at
   * all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0 here, which drives the null return at the end instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only for layouts this mapper knows. A view of an unknown layout is never
    // inspected, so a missing tag on such a view gives null rather than an error.
    if(localizedLayoutId > 0) {
      // The tag is what ties the view to its layout: the expected string for each layout appears
      // both in its case below and as a key in InnerLayoutIdLookup, and the two must stay
      // identical.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected string,
      // so this fails at once with a RuntimeException instead of going on to an unchecked binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control never falls through into the
      // next case. A local id with no case would also exit the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, not on the tag. A tag of any type is therefore
          // compared without a cast, and a tag that is not a String is never equal, so it throws
          // on the next line.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A tag that is present but different, for example "layout/activity_about_1" or a
          // non-String object, gives IllegalArgumentException with the received tag added to the
          // message to help trace the mismatch.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMINECAR: {
          if ("layout/activity_add_mine_car_0".equals(tag)) {
            return new ActivityAddMineCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_mine_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTPARKCHANGE: {
          if ("layout/activity_appoint_park_change_0".equals(tag)) {
            return new ActivityAppointParkChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appoint_park_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORIZATEADD: {
          if ("layout/activity_authorizate_add_0".equals(tag)) {
            return new ActivityAuthorizateAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorizate_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORIZATECAR: {
          if ("layout/activity_authorizate_car_0".equals(tag)) {
            return new ActivityAuthorizateCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorizate_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORIZATEMODFIY: {
          if ("layout/activity_authorizate_modfiy_0".equals(tag)) {
            return new ActivityAuthorizateModfiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorizate_modfiy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGAPPLY: {
          if ("layout/activity_binding_apply_0".equals(tag)) {
            return new ActivityBindingApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGCOMMUNITY: {
          if ("layout/activity_binding_community_0".equals(tag)) {
            return new ActivityBindingCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYC1GETGOODS: {
          if ("layout/activity_c1_get_goods_0".equals(tag)) {
            return new ActivityC1GetGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_c1_get_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYC3LOCK: {
          if ("layout/activity_c3_lock_0".equals(tag)) {
            return new ActivityC3LockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_c3_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARPARKDETAIL: {
          if ("layout/activity_car_park_detail_0".equals(tag)) {
            return new ActivityCarParkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_park_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOISELOTPARKING: {
          if ("layout/activity_choise_lotparking_0".equals(tag)) {
            return new ActivityChoiseLotparkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choise_lotparking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYD1TYPETWO: {
          if ("layout/activity_d1_type_two_0".equals(tag)) {
            return new ActivityD1TypeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_d1_type_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSD: {
          if ("layout/activity_forget_psd_0".equals(tag)) {
            return new ActivityForgetPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTERDETAIL: {
          if ("layout/activity_help_center_detail_0".equals(tag)) {
            return new ActivityHelpCenterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINSHARE: {
          if ("layout/activity_join_share_0".equals(tag)) {
            return new ActivityJoinShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINSHARERECORD: {
          if ("layout/activity_join_share_record_0".equals(tag)) {
            return new ActivityJoinShareRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_share_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEASEMONTHORYEAR: {
          if ("layout/activity_lease_month_or_year_0".equals(tag)) {
            return new ActivityLeaseMonthOrYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lease_month_or_year is invalid. Received: " + tag);
        }
        // Same pattern as every other case: the tag string here matches the
        // R.layout.activity_login key in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The main layout follows the same check. A root view that was re-tagged by other code
        // fails here rather than being bound to the wrong class.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEACCOUNT: {
          if ("layout/activity_mine_account_0".equals(tag)) {
            return new ActivityMineAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECAR: {
          if ("layout/activity_mine_car_0".equals(tag)) {
            return new ActivityMineCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODFIYMINECAR: {
          if ("layout/activity_modfiy_mine_car_0".equals(tag)) {
            return new ActivityModfiyMineCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modfiy_mine_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPSD: {
          if ("layout/activity_modify_psd_0".equals(tag)) {
            return new ActivityModifyPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERBUYPARKING: {
          if ("layout/activity_order_buy_parking_0".equals(tag)) {
            return new ActivityOrderBuyParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_buy_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGPOSITIONLIST: {
          if ("layout/activity_parking_position_list_0".equals(tag)) {
            return new ActivityParkingPositionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_position_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGSPACE: {
          if ("layout/activity_parking_space_0".equals(tag)) {
            return new ActivityParkingSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGSPACESHARE: {
          if ("layout/activity_parking_space_share_0".equals(tag)) {
            return new ActivityParkingSpaceShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_space_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATA: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qrcode_0".equals(tag)) {
            return new ActivityQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEAUTH: {
          if ("layout/activity_real_name_auth_0".equals(tag)) {
            return new ActivityRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODELOGIN: {
          if ("layout/activity_verify_code_login_0".equals(tag)) {
            return new ActivityVerifyCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code_login is invalid. Received: " + tag);
        }
        // Fragment layouts go through the same table and check as activity layouts. Nothing in
        // this mapper treats the two kinds differently.
        case  LAYOUT_FRAGMENTACCOUNTLISTVIEW: {
          if ("layout/fragment_account_listview_0".equals(tag)) {
            return new FragmentAccountListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMESSAGE: {
          if ("layout/fragment_main_message_0".equals(tag)) {
            return new FragmentMainMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMINE: {
          if ("layout/fragment_main_mine_0".equals(tag)) {
            return new FragmentMainMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINPARK: {
          if ("layout/fragment_main_park_0".equals(tag)) {
            return new FragmentMainParkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_park is invalid. Received: " + tag);
        }
        // Last case, local id 43. A layout added later needs a case of its own after this one, or
        // its views return null.
        case  LAYOUT_FRAGMENTORDERLISTVIEW: {
          if ("layout/fragment_order_listview_0".equals(tag)) {
            return new FragmentOrderListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_listview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. A null or empty array returns null. For a
   * known layout, the first view's tag is checked for null and throws if missing. Every path that
   * does not throw returns null, since no layout has a case in this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id. For example, "layout/activity_pay_0"
   * gives R.layout.activity_pay, while "layout/activity_pay_1", or any string not in the table,
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away. HashMap.get(null) would also give null here, so the
    // result would be 0 either way, but this skips touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup triggers its static initializer, so the tag table
    // is built on the first getLayoutId call, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding id back into its name. Only id 0 is held, mapping to "_all". Any other
   * id returns null, since SparseArray.get gives null for an absent key and the value is passed on
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this app builds on: the androidx base adapters library and
   * three com.base modules. A new list of fresh instances is made on every call, and its capacity
   * of 4 matches the four entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each dependency mapper answers for its own module's layouts, just as this class answers for
    // the 43 layouts listed above.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.ble_bluetooth.DataBinderMapperImpl());
    result.add(new com.base.common.DataBinderMapperImpl());
    result.add(new com.base.refresh.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-layout table. Java initializes a nested class on first use, so the
   * HashMap is built only when getLayoutId first reads sKeys, and the JVM's class-initialization
   * rules make that one-time setup complete before any thread sees the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 43 is rounded up by HashMap to a 64-slot table. With the default load factor of
     * 0.75 it resizes only after 48 entries, so all 43 put calls run without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Keys must be character-for-character the same as the strings compared in getDataBinder. A
      // layout whose string differs between the two tables would still bind, yet getLayoutId would
      // return 0 for its tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_mine_car_0", R.layout.activity_add_mine_car);
      sKeys.put("layout/activity_appoint_park_change_0", R.layout.activity_appoint_park_change);
      sKeys.put("layout/activity_authorizate_add_0", R.layout.activity_authorizate_add);
      sKeys.put("layout/activity_authorizate_car_0", R.layout.activity_authorizate_car);
      sKeys.put("layout/activity_authorizate_modfiy_0", R.layout.activity_authorizate_modfiy);
      sKeys.put("layout/activity_binding_apply_0", R.layout.activity_binding_apply);
      sKeys.put("layout/activity_binding_community_0", R.layout.activity_binding_community);
      sKeys.put("layout/activity_c1_get_goods_0", R.layout.activity_c1_get_goods);
      sKeys.put("layout/activity_c3_lock_0", R.layout.activity_c3_lock);
      sKeys.put("layout/activity_car_park_detail_0", R.layout.activity_car_park_detail);
      sKeys.put("layout/activity_choise_lotparking_0", R.layout.activity_choise_lotparking);
      sKeys.put("layout/activity_d1_type_two_0", R.layout.activity_d1_type_two);
      sKeys.put("layout/activity_forget_psd_0", R.layout.activity_forget_psd);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      sKeys.put("layout/activity_help_center_detail_0", R.layout.activity_help_center_detail);
      sKeys.put("layout/activity_join_share_0", R.layout.activity_join_share);
      sKeys.put("layout/activity_join_share_record_0", R.layout.activity_join_share_record);
      sKeys.put("layout/activity_lease_month_or_year_0", R.layout.activity_lease_month_or_year);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_account_0", R.layout.activity_mine_account);
      sKeys.put("layout/activity_mine_car_0", R.layout.activity_mine_car);
      sKeys.put("layout/activity_modfiy_mine_car_0", R.layout.activity_modfiy_mine_car);
      sKeys.put("layout/activity_modify_psd_0", R.layout.activity_modify_psd);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_buy_parking_0", R.layout.activity_order_buy_parking);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_parking_position_list_0", R.layout.activity_parking_position_list);
      sKeys.put("layout/activity_parking_space_0", R.layout.activity_parking_space);
      sKeys.put("layout/activity_parking_space_share_0", R.layout.activity_parking_space_share);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_personal_data_0", R.layout.activity_personal_data);
      sKeys.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
      sKeys.put("layout/activity_real_name_auth_0", R.layout.activity_real_name_auth);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_verify_code_login_0", R.layout.activity_verify_code_login);
      sKeys.put("layout/fragment_account_listview_0", R.layout.fragment_account_listview);
      sKeys.put("layout/fragment_main_message_0", R.layout.fragment_main_message);
      sKeys.put("layout/fragment_main_mine_0", R.layout.fragment_main_mine);
      sKeys.put("layout/fragment_main_park_0", R.layout.fragment_main_park);
      // The 43rd and last entry. The key count equals LAYOUT_FRAGMENTORDERLISTVIEW, so each layout
      // in the switch has exactly one tag key here.
      sKeys.put("layout/fragment_order_listview_0", R.layout.fragment_order_listview);
    }
  }

  /**
   * Holder for binding-id names, read only by convertBrIdToString and set up on that method's
   * first call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding id with a name here. convertBrIdToString returns "_all" for it
      // and null for every other id.
      sKeys.put(0, "_all");
    }
  }

}

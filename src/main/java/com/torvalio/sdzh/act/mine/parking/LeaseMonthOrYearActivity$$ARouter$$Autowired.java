package com.torvalio.sdzh.act.mine.parking;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvalio.sdzh.bean.BeanOrderParkDetail;

public class LeaseMonthOrYearActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaseMonthOrYearActivity substitute = (LeaseMonthOrYearActivity)target;
    // getDoubleExtra keeps the field's current value when the extra is absent.
    substitute.priceMonth = substitute.getIntent().getDoubleExtra("priceMonth", substitute.priceMonth);
    substitute.priceYear = substitute.getIntent().getDoubleExtra("priceYear", substitute.priceYear);
    // getStringExtra returns null when absent, which replaces the "" default.
    substitute.companyId = substitute.getIntent().getStringExtra("companyId");
    // These stay null unless a car park passed them; that decides whether a space must be picked.
    substitute.beanOrderParkDetail = (BeanOrderParkDetail) substitute.getIntent().getParcelableExtra("beanOrderParkDetail");
    substitute.floorItem = (BeanOrderParkDetail.FloorListDTO) substitute.getIntent().getParcelableExtra("floorItem");
  }
}

package com.torvalio.sdzh.act.mine.parking;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointParkChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointParkChangeActivity substitution = (AppointParkChangeActivity)target;
    // The doubles fall back to the current field value; companyId has no such fallback.
    substitution.priceMonth = substitution.getIntent().getDoubleExtra("priceMonth", substitution.priceMonth);
    substitution.priceYear = substitution.getIntent().getDoubleExtra("priceYear", substitution.priceYear);
    substitution.companyId = substitution.getIntent().getStringExtra("companyId");
  }
}

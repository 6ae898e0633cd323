package com.torvalio.sdzh.act.mine.parking;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ParkingPositionListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ParkingPositionListActivity substitute = (ParkingPositionListActivity)target;
    // Each string becomes null when its extra is absent, overriding the "" defaults.
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.lotId = substitute.getIntent().getStringExtra("lotId");
    substitute.subType = substitute.getIntent().getStringExtra("subType");
    substitute.inTime = substitute.getIntent().getStringExtra("inTime");
    substitute.outTime = substitute.getIntent().getStringExtra("outTime");
    substitute.carNo = substitute.getIntent().getStringExtra("carNo");
    substitute.subProductId = substitute.getIntent().getStringExtra("subProductId");
    // getIntExtra keeps 0 when no carTypeId was passed.
    substitute.carTypeId = substitute.getIntent().getIntExtra("carTypeId", substitute.carTypeId);
  }
}

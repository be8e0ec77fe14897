package com.talrivex.modulecontacts.mvp.ui.activity;

import com.alibaba.android.arouter.b.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

public class ContactDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.b().a(SerializationService.class);
    ContactDetailActivity substitute = (ContactDetailActivity)target;
    substitute.funcModuleInfoService = (FuncModuleInfoService) a_2.b().a("/workplatform/service/FuncModuleInfoService").navigation();
  }
}

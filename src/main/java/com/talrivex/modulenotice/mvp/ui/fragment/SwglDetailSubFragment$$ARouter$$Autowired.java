package com.talrivex.modulenotice.mvp.ui.fragment;

import com.alibaba.android.arouter.b.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

public class SwglDetailSubFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.b().a(SerializationService.class);
    SwglDetailSubFragment substitute = (SwglDetailSubFragment)target;
    substitute.appInfoService = (AppInfoService) a_2.b().a("/app/service/AppInfoService").navigation();
  }
}

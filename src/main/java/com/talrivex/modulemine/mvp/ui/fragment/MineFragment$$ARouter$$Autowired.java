/*
 * Fills the three service fields of a MineFragment when ARouter inject is called on it, which
 * MineFragment.initView does before anything else. It casts the target, looks each service up by
 * its route path and writes it straight into the field, so those fields must stay visible to this
 * class within the same package.
 */
package com.talrivex.modulemine.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

public class MineFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineFragment substitute = (MineFragment)target;
    // Each lookup returns a plain Object that is cast to the field's type; the path string must
    // match the one in the field's Autowired annotation.
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
    substitute.appInfoService = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
    substitute.funcModuleInfoService = (FuncModuleInfoService) ARouter.getInstance().build("/workplatform/service/FuncModuleInfoService").navigation();
  }
}

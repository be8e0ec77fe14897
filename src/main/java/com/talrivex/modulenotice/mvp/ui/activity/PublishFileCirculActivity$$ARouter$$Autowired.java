/*
 * Injects the three routed service fields of PublishFileCirculActivity. inject casts the target to
 * that activity, then builds each route path with ARouter and stores what navigation returns in
 * appInfoService, contactsInfoService and funcModuleInfoService. Each path string must match the
 * name given in the activity's @Autowired annotation for the same field.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

public class PublishFileCirculActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishFileCirculActivity substitute = (PublishFileCirculActivity)target;
    // Each navigation result is cast without a check, so the route must resolve to an object of
    // the declared service type, or the cast throws ClassCastException.
    substitute.appInfoService = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
    substitute.funcModuleInfoService = (FuncModuleInfoService) ARouter.getInstance().build("/workplatform/service/FuncModuleInfoService").navigation();
  }
}

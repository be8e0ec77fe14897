/*
 * Fills the activity's two service fields by looking each one up through ARouter, under the same
 * route paths named in its @Autowired annotations. ARouter's inject(this) in the activity's
 * onCreate reaches this class with the activity as target. The target must be a
 * WorkPlatformWebActivityActivity, or the cast throws ClassCastException.
 */
package com.talrivex.workplatform.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class WorkPlatformWebActivityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkPlatformWebActivityActivity substitute = (WorkPlatformWebActivityActivity)target;
    substitute.appInfoService = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

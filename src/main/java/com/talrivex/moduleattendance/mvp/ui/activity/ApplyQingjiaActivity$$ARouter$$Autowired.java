/*
 * Fills the activity's contactsInfoService field by fetching the contacts service from ARouter at
 * its route path. The activity triggers this through ARouter.getInstance().inject(this).
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class ApplyQingjiaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyQingjiaActivity substitute = (ApplyQingjiaActivity)target;
    // The route string must match the @Autowired name on the field, and the fetched object is cast
    // to ContactsInfoService.
    substitute.contactsInfoService = (ContactsInfoService)ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

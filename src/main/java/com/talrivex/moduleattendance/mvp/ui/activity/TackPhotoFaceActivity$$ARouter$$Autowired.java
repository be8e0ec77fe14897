/*
 * Fills the activity's contactsInfoService field by looking the service up through the router
 * under its path. The activity triggers this through ARouter.getInstance().inject(this) and then
 * reads the field to query contact data.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class TackPhotoFaceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TackPhotoFaceActivity substitute = (TackPhotoFaceActivity)target;
    // The router result is cast straight to ContactsInfoService, so the path must stay in step
    // with where the contacts module registers that service.
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

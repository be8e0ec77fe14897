/*
 * Fills SendErrorInfoActivity's @Autowired service. The activity's
 * ARouter.getInstance().inject(this) call ends up in inject, which looks the service up by route
 * path.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class SendErrorInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendErrorInfoActivity substitute = (SendErrorInfoActivity)target;
    // A null navigation result casts without error and leaves contactsInfoService null.
    // getCurrentUser in the activity checks for that case.
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

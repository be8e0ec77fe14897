/*
 * Sets the activity's contactsInfoService field by looking up a routed service by its path. inject
 * casts the object it is given to SmsNetRecordActivity without a check.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class SmsNetRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmsNetRecordActivity substitute = (SmsNetRecordActivity)target;
    // The activity checks this field for null before using it, so a failed lookup leaves userId
    // unset rather than crashing.
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

/*
 * Fills the autowired field of a NoticeListNewActivity: inject casts the target to that class, so
 * any other object fails with ClassCastException. The contacts service is looked up through
 * ARouter by its path and cast to ContactsInfoService.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class NoticeListNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Stored in a field, but inject does not use it for the one service field it fills.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeListNewActivity substitute = (NoticeListNewActivity)target;
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

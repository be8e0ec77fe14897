/*
 * Fills MoreFragment's @Autowired service field through ARouter: inject looks up the
 * SerializationService into a field, then resolves the object registered at
 * "/contacts/service/ContactsInfoService" and assigns it to contactsInfoService. A target that is
 * not a MoreFragment makes the cast throw ClassCastException.
 */
package com.talrivex.zwtcontacts.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class MoreFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreFragment substitute = (MoreFragment)target;
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

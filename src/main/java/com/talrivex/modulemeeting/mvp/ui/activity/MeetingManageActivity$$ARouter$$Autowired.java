/*
 * Fills MeetingManageActivity's routed dependency: inject fetches ARouter's serialization service,
 * casts the target and sets its contactsInfoService field by navigating to the contacts service
 * path.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class MeetingManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a MeetingManageActivity.
    MeetingManageActivity substitute = (MeetingManageActivity)target;
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

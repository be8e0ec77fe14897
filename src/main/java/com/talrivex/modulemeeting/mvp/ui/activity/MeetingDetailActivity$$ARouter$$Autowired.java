/*
 * Fills the activity's contactsInfoService field by resolving the contacts service through
 * ARouter's path lookup; the activity triggers this by calling ARouter.getInstance().inject(this)
 * in initView, before the field is read in refreshMeetingInfo.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class MeetingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeetingDetailActivity substitute = (MeetingDetailActivity)target;
    substitute.contactsInfoService = (ContactsInfoService)ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

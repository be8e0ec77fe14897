/*
 * Fills MyAttendanceFragment's contactsInfoService when the fragment calls
 * ARouter.getInstance().inject(this). ARouter resolves the provider by the route path given in the
 * field's @Autowired name, and the result is cast to ContactsInfoService.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class MyAttendanceFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAttendanceFragment substitute = (MyAttendanceFragment)target;
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}

/*
 * Fills MainActivity's two service fields by looking each one up through ARouter by its route
 * path; MainActivity starts this by calling ARouter.inject(this) in initData.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.gank.service.GankInfoService;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // Each cast needs the object at that path to implement the field's type; MainActivity
    // null-checks both fields and disables the matching button when one is null.
    substitute.mGankInfoService = (GankInfoService) ARouter.getInstance().build("/gank/service/GankInfoService").navigation();
    substitute.mContactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();

  }
}

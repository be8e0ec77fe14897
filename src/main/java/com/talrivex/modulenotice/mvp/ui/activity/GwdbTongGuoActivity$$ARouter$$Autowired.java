package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.b.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class GwdbTongGuoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.b().a(SerializationService.class);
    GwdbTongGuoActivity substitute = (GwdbTongGuoActivity)target;
    // Looks the service up by the same path named in the field's @Autowired annotation.
    substitute.contactsInfoService = (ContactsInfoService) a_2.b().a("/contacts/service/ContactsInfoService").navigation();
  }
}

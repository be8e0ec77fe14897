/*
 * Copies the string extras book_id, group_id and desc from a SearchContactActivity's launch intent
 * straight into its fields when inject runs. An extra the caller did not supply leaves its field
 * null.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchContactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchContactActivity substitute = (SearchContactActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("book_id");
    substitute.group_id = substitute.getIntent().getStringExtra("group_id");
    substitute.desc = substitute.getIntent().getStringExtra("desc");
  }
}

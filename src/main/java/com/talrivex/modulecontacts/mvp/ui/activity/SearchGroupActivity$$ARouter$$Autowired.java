/*
 * Copies four string extras from the launching Intent of a SearchGroupActivity into its fields of
 * the same names. An absent extra leaves its field null, since getStringExtra returns null for a
 * missing key.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SearchGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchGroupActivity substitute = (SearchGroupActivity)target;
    // Extra keys must be spelled exactly "book_id", "group_id", "desc" and "searchKey" by whoever
    // starts the activity.
    substitute.book_id = substitute.getIntent().getStringExtra("book_id");
    substitute.group_id = substitute.getIntent().getStringExtra("group_id");
    substitute.desc = substitute.getIntent().getStringExtra("desc");
    substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
  }
}

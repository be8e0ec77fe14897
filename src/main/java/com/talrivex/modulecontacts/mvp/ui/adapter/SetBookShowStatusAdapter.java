/*
 * Lists books in a draggable adapter with a name and a switch per book. The switch is on when the
 * book is not hidden, and taps on it reach the child-click listener.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulecontacts.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

public class SetBookShowStatusAdapter extends
    BaseItemDraggableAdapter<Book, BaseViewHolder> {


  public SetBookShowStatusAdapter(List<Book> data) {
    super(R.layout.contacts_adapter_setbook_showstatus, data);

  }

  @Override
  protected void convert(BaseViewHolder helper, Book item) {
    helper.setText(R.id.tv_book_name, item.getName());
    helper.setChecked(R.id.tb_book_switch, !item.isHide());//hide为false，开关显示为开状态
    helper.addOnClickListener(R.id.tb_book_switch);
    // The role is compared with equals, so it must be non-null. "0" hides the no-permission icon,
    // and any other value such as "1" shows it.
    if (item.getRole().equals("0")) {
      helper.setGone(R.id.ivNoPermission, true);
    } else {
      helper.setGone(R.id.ivNoPermission, false);
    }

  }
}

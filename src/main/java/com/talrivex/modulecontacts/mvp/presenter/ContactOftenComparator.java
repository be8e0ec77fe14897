/*
 * Sorts ContactOften entries by the span TimeUtils measures between their createTime strings.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Comparator;

import me.jessyan.armscomponent.commonservice.contacts.bean.ContactOften;

class ContactOftenComparator implements Comparator<ContactOften> {

  ContactOftenComparator(ContactOftenPresenter presenter) {}

  @Override
  public int compare(ContactOften o1, ContactOften o2) {
    //创建时间desc
    long time = TimeUtils.getTimeSpan(o1.getCreateTime(), o2.getCreateTime(), 1000);
    // Returns the opposite sign of the span: a span of -3 gives 1, a span of 3 gives -1, and a
    // zero span ties.
    return time < 0 ? 1 : (time > 0 ? -1 : 0);
  }
}

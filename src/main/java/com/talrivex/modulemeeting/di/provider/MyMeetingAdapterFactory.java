/*
 * Supplies a MyMeetingAdapter for injection: get takes a list of MeetingInfo.ListBean entries from
 * the held provider, passes it to MyMeetingModule.provideMyMeetingAdapter, and throws if that
 * returns null.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;

public final class MyMeetingAdapterFactory implements Factory<MyMeetingAdapter> {
  /**
   * Queried on every get; with MyMeetingListFactory behind it, each adapter gets its own new list.
   */
  private final Provider<List<MeetingInfo.ListBean>> listProvider;

  public MyMeetingAdapterFactory(Provider<List<MeetingInfo.ListBean>> listProvider) {
    this.listProvider = listProvider;
  }

  public static MyMeetingAdapterFactory create(Provider<List<MeetingInfo.ListBean>> listProvider) {
    return new MyMeetingAdapterFactory(listProvider);
  }

  public static MyMeetingAdapter provideMyMeetingAdapter(List<MeetingInfo.ListBean> list) {
    // Static entry point; a null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(MyMeetingModule.provideMyMeetingAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyMeetingAdapter get() {
    return provideMyMeetingAdapter(this.listProvider.get());
  }
}

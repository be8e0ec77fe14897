/*
 * Supplies a MeetingReviewAdapter for injection: get pulls a review-entry list from the held
 * provider, passes it to MeetingReviewModule.provideReviewAdapter, and throws if that returns
 * null.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingReviewAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;

public final class MeetingReviewAdapterFactory implements Factory<MeetingReviewAdapter> {
  /**
   * Queried on every get, so adapters share a list only when this provider returns the same one;
   * MeetingReviewListFactory returns a new list each time.
   */
  private final Provider<List<MeetingReviewInfo>> listProvider;

  public MeetingReviewAdapterFactory(Provider<List<MeetingReviewInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  public static MeetingReviewAdapterFactory create(Provider<List<MeetingReviewInfo>> listProvider) {
    return new MeetingReviewAdapterFactory(listProvider);
  }

  public static MeetingReviewAdapter provideReviewAdapter(List<MeetingReviewInfo> list) {
    // Static entry point; a null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(MeetingReviewModule.provideReviewAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MeetingReviewAdapter get() {
    return provideReviewAdapter(this.listProvider.get());
  }
}

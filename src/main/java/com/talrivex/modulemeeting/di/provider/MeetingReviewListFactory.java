/*
 * Supplies the review-entry list for injection through one shared factory instance that delegates
 * to MeetingReviewModule.provideReviewList and checks the result is not null.
 */
package com.talrivex.modulemeeting.di.provider;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;

public final class MeetingReviewListFactory implements Factory<List<MeetingReviewInfo>> {
  public static MeetingReviewListFactory create() {
    // The holder class creates the single instance on first use, and the JVM initialises it only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static List<MeetingReviewInfo> provideReviewList() {
    return Preconditions.checkNotNull(MeetingReviewModule.provideReviewList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<MeetingReviewInfo> get() {
    // Each call yields a new empty ArrayList.
    return provideReviewList();
  }

  private static final class InstanceHolder {
    private static final MeetingReviewListFactory INSTANCE = new MeetingReviewListFactory();

    private InstanceHolder() {
    }
  }
}

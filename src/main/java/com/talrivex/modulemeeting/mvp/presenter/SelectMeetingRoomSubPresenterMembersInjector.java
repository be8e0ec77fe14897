/*
 * Holds one static setter that writes a package-visible field, so it must stay in the presenter's
 * package.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns SelectMeetingRoomSubPresenter's error handler directly, after construction.
 */
public final class SelectMeetingRoomSubPresenterMembersInjector {
  public static void setErrorHandler(SelectMeetingRoomSubPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}

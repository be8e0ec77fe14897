/*
 * Six static setters write SelectContactsPresenter's injected fields;
 * SelectContactsPresenterFactory.get() calls them right after the constructor, in the same order
 * they are declared here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link SelectContactsPresenter}.
 */
public final class SelectContactsPresenterInjector {
  /**
   * Every setter is a bare assignment with no null check; calling one again replaces the earlier
   * value.
   */
  public static void injectErrorHandler(SelectContactsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SelectContactsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SelectContactsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SelectContactsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Named injectList but writes the contacts field; the reference is stored as is, so the
   * presenter sees later changes to that list.
   */
  public static void injectList(SelectContactsPresenter instance, List<Object> contacts) {
    instance.contacts = contacts;
  }

  public static void injectAdapter(SelectContactsPresenter instance, SelectContactAdapter adapter) {
    instance.adapter = adapter;
  }
}

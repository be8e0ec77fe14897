package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectBookModelFactory implements c.b.b_2<SelectBookModel> {
  private final d.a.a_2<com.jess.arms.c.l> armsProvider;

  private final d.a.a_2<Gson> gsonProvider;

  private final d.a.a_2<Application> applicationProvider;

  public SelectBookModelFactory(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.armsProvider = armsProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectBookModel get() {
    SelectBookModel instance = new SelectBookModel(armsProvider.get());
    SelectBookModelMembersInjector.injectGson(instance, gsonProvider.get());
    SelectBookModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only wraps the providers. Nothing is built until get() is called.
  public static SelectBookModelFactory create(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new SelectBookModelFactory(armsProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link SelectBookModel#SelectBookModel(com.jess.arms.c.l)}. */
  public static SelectBookModel newInstance(com.jess.arms.c.l appLifecycles) {
    return new SelectBookModel(appLifecycles);
  }
}

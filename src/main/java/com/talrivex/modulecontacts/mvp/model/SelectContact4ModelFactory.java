package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectContact4ModelFactory implements c.b.b_2<SelectContact4Model> {
  private final d.a.a_2<com.jess.arms.c.l> armsProvider;

  private final d.a.a_2<Gson> gsonProvider;

  private final d.a.a_2<Application> applicationProvider;

  public SelectContact4ModelFactory(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.armsProvider = armsProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectContact4Model get() {
    SelectContact4Model instance = new SelectContact4Model(armsProvider.get());
    SelectContact4ModelInjector.injectGson(instance, gsonProvider.get());
    SelectContact4ModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only wraps the providers. Nothing is built until get() is called.
  public static SelectContact4ModelFactory create(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new SelectContact4ModelFactory(armsProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link SelectContact4Model#SelectContact4Model(com.jess.arms.c.l)}. */
  public static SelectContact4Model newInstance(com.jess.arms.c.l appLifecycles) {
    return new SelectContact4Model(appLifecycles);
  }
}

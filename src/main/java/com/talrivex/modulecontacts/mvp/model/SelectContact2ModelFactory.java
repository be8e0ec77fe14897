package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectContact2ModelFactory implements c.b.b_2<SelectContact2Model> {
  private final d.a.a_2<com.jess.arms.c.l> armsProvider;

  private final d.a.a_2<Gson> gsonProvider;

  private final d.a.a_2<Application> applicationProvider;

  public SelectContact2ModelFactory(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.armsProvider = armsProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectContact2Model get() {
    SelectContact2Model instance = new SelectContact2Model(armsProvider.get());
    SelectContact2ModelMembersInjector.injectGson(instance, gsonProvider.get());
    SelectContact2ModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only wraps the providers. Nothing is built until get() is called.
  public static SelectContact2ModelFactory create(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new SelectContact2ModelFactory(armsProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link SelectContact2Model#SelectContact2Model(com.jess.arms.c.l)}. */
  public static SelectContact2Model newInstance(com.jess.arms.c.l appLifecycles) {
    return new SelectContact2Model(appLifecycles);
  }
}

package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactModelFactory implements c.b.b_2<ContactModel> {
  private final d.a.a_2<com.jess.arms.c.l> armsProvider;

  private final d.a.a_2<Gson> gsonProvider;

  private final d.a.a_2<Application> applicationProvider;

  public ContactModelFactory(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.armsProvider = armsProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactModel get() {
    ContactModel instance = new ContactModel(armsProvider.get());
    ContactModelMembersInjector.injectGson(instance, gsonProvider.get());
    ContactModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only wraps the providers. Nothing is built until get() is called.
  public static ContactModelFactory create(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new ContactModelFactory(armsProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link ContactModel#ContactModel(com.jess.arms.c.l)}. */
  public static ContactModel newInstance(com.jess.arms.c.l appLifecycles) {
    return new ContactModel(appLifecycles);
  }
}

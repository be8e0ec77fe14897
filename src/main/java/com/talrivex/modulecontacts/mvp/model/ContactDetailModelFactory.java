package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactDetailModelFactory implements c.b.b_2<ContactDetailModel> {
  private final d.a.a_2<com.jess.arms.c.l> armsProvider;

  private final d.a.a_2<Gson> gsonProvider;

  private final d.a.a_2<Application> applicationProvider;

  public ContactDetailModelFactory(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.armsProvider = armsProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactDetailModel get() {
    ContactDetailModel instance = new ContactDetailModel(armsProvider.get());
    ContactDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    ContactDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only wraps the providers. Nothing is built until get() is called.
  public static ContactDetailModelFactory create(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new ContactDetailModelFactory(armsProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link ContactDetailModel#ContactDetailModel(com.jess.arms.c.l)}. */
  public static ContactDetailModel newInstance(com.jess.arms.c.l appLifecycles) {
    return new ContactDetailModel(appLifecycles);
  }
}

package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactDetailSubModelFactory implements c.b.b_2<ContactDetailSubModel> {
  private final d.a.a_2<com.jess.arms.c.l> armsProvider;

  private final d.a.a_2<Gson> gsonProvider;

  private final d.a.a_2<Application> applicationProvider;

  public ContactDetailSubModelFactory(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.armsProvider = armsProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactDetailSubModel get() {
    ContactDetailSubModel instance = new ContactDetailSubModel(armsProvider.get());
    ContactDetailSubModelMembersInjector.injectGson(instance, gsonProvider.get());
    ContactDetailSubModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only wraps the providers. Nothing is built until get() is called.
  public static ContactDetailSubModelFactory create(
      d.a.a_2<com.jess.arms.c.l> armsProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new ContactDetailSubModelFactory(armsProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link ContactDetailSubModel#ContactDetailSubModel(com.jess.arms.c.l)}. */
  public static ContactDetailSubModel newInstance(com.jess.arms.c.l appLifecycles) {
    return new ContactDetailSubModel(appLifecycles);
  }
}

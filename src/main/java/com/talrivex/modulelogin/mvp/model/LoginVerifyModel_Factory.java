/*
 * Supplies LoginVerifyModel for Dagger. get() builds the model through its constructor with the
 * repository manager and then sets gson and application through LoginVerifyModel_MembersInjector.
 * Every call reads the three providers again and returns a new LoginVerifyModel. The static create
 * and newInstance build the factory, or a model that has only its constructor argument set.
 */
package com.talrivex.modulelogin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginVerifyModel_Factory implements Factory<LoginVerifyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginVerifyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginVerifyModel get() {
    // The two fields are assigned only after the constructor returns, so the constructor cannot
    // use them.
    LoginVerifyModel instance = newInstance(repositoryManagerProvider.get());
    LoginVerifyModel_MembersInjector.injectGson(instance, gsonProvider.get());
    LoginVerifyModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static LoginVerifyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LoginVerifyModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LoginVerifyModel newInstance(IRepositoryManager repositoryManager) {
    return new LoginVerifyModel(repositoryManager);
  }
}

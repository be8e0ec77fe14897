/*
 * Supplies LoginSetPwdModel for Dagger. get() constructs the model with the repository manager,
 * then assigns gson and application through LoginSetPwdModel_MembersInjector. It reads all three
 * providers on every call and returns a new instance each time. create builds the factory and
 * newInstance builds a model without its injected fields.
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
public final class LoginSetPwdModel_Factory implements Factory<LoginSetPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginSetPwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginSetPwdModel get() {
    // Injection follows construction, so the constructor cannot use gson or application.
    LoginSetPwdModel instance = newInstance(repositoryManagerProvider.get());
    LoginSetPwdModel_MembersInjector.injectGson(instance, gsonProvider.get());
    LoginSetPwdModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static LoginSetPwdModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LoginSetPwdModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LoginSetPwdModel newInstance(IRepositoryManager repositoryManager) {
    return new LoginSetPwdModel(repositoryManager);
  }
}

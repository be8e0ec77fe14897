/*
 * Supplies ForgetPwdModel for Dagger. get() first builds the model through its constructor, which
 * takes only the repository manager. It then fills the gson and application fields through
 * ForgetPwdModel_MembersInjector. The three providers are read again on each get() call, and each
 * call returns a new model.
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
public final class ForgetPwdModel_Factory implements Factory<ForgetPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ForgetPwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgetPwdModel get() {
    // Field injection can only follow construction, so gson and application are still null while
    // the ForgetPwdModel constructor runs.
    ForgetPwdModel instance = newInstance(repositoryManagerProvider.get());
    ForgetPwdModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ForgetPwdModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ForgetPwdModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ForgetPwdModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ForgetPwdModel newInstance(IRepositoryManager repositoryManager) {
    return new ForgetPwdModel(repositoryManager);
  }
}

/*
 * Creates WorkDynamicModel instances for injection. It constructs each one with the repository
 * manager, then sets gson and application through WorkDynamicModel_MembersInjector, so those
 * fields are filled only after the constructor has returned.
 */
package com.talrivex.moduleworkdynamic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class WorkDynamicModel_Factory implements Factory<WorkDynamicModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WorkDynamicModel_Factory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkDynamicModel get() {
    // Each get() builds a new model and asks all three providers again; nothing is cached between
    // calls.
    WorkDynamicModel instance = newInstance(modelProvider.get());
    WorkDynamicModel_MembersInjector.injectGson(instance, gsonProvider.get());
    WorkDynamicModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WorkDynamicModel_Factory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WorkDynamicModel_Factory(modelProvider, gsonProvider, applicationProvider);
  }

  /**
   * newInstance skips field injection, so a model made this way has gson and application unset.
   */
  public static WorkDynamicModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkDynamicModel(repositoryManager);
  }
}

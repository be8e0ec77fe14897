/*
 * Creates SWGLDetailModel instances. get() passes the repository manager to the constructor, then
 * sets the gson and application fields from their providers.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SWGLDetailModelFactory implements Factory<SWGLDetailModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SWGLDetailModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call yields a new model, and sharing one needs a caching wrapper around this factory.
   */
  @Override
  public SWGLDetailModel get() {
    // The manager is read first, so a failure there stops the call before gson or application is
    // fetched.
    SWGLDetailModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SWGLDetailModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SWGLDetailModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Passes the manager only. The field values come later from get() or from the caller.
   */
  public static SWGLDetailModel newInstance(IRepositoryManager manager) {
    return new SWGLDetailModel(manager);
  }
}

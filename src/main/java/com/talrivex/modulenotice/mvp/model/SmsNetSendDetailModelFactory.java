/*
 * Supplies SmsNetSendDetailModel objects to Dagger. get() passes the repository manager to the
 * constructor, then sets the gson and application fields from their providers, and create() is
 * only a static way to build the factory itself.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsNetSendDetailModelFactory implements Factory<SmsNetSendDetailModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SmsNetSendDetailModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SmsNetSendDetailModel get() {
    // Each get() builds a separate model. Its two non-constructor fields are set right after
    // construction, before the model is returned.
    SmsNetSendDetailModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SmsNetSendDetailModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SmsNetSendDetailModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application are not set on this path; get() sets them.
   */
  public static SmsNetSendDetailModel newInstance(IRepositoryManager manager) {
    return new SmsNetSendDetailModel(manager);
  }
}

/*
 * Builds ReportFillModel instances for Dagger. get() first constructs the model from the
 * repository manager, then sets its gson and application fields through
 * ReportFillModelMembersInjector. The providers are queried on every get() and nothing is cached,
 * so each call returns a new model.
 */
package com.talrivex.zwtcontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportFillModelFactory implements Factory<ReportFillModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportFillModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportFillModel get() {
    // Construction must come first, because the field setters below need an existing instance.
    ReportFillModel instance = newReportFillModel(repositoryManagerProvider.get());
    ReportFillModelMembersInjector.injectGson(instance, gsonProvider.get());
    ReportFillModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only stores the three providers; none of them is queried until get() runs.
  public static ReportFillModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReportFillModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ReportFillModel newReportFillModel(IRepositoryManager repositoryManager) {
    return new ReportFillModel(repositoryManager);
  }
}

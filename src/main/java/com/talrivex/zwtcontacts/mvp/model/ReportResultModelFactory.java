/*
 * Builds ReportResultModel instances for Dagger. get() first constructs the model from the
 * repository manager, then sets its gson and application fields through
 * ReportResultModelMembersInjector. The providers are queried on every get() and nothing is
 * cached, so each call returns a new model.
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
public final class ReportResultModelFactory implements Factory<ReportResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportResultModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportResultModel get() {
    // Construction must come first, because the field setters below need an existing instance.
    ReportResultModel instance = newReportResultModel(repositoryManagerProvider.get());
    ReportResultModelMembersInjector.injectGson(instance, gsonProvider.get());
    ReportResultModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only stores the three providers; none of them is queried until get() runs.
  public static ReportResultModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReportResultModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ReportResultModel newReportResultModel(IRepositoryManager repositoryManager) {
    return new ReportResultModel(repositoryManager);
  }
}

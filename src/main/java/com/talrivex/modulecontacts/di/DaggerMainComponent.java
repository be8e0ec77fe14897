/*
 * Assembles what MainActivity needs to receive its presenter. The builder gathers an ActivityView
 * and the app component, and build() stops unless both are set. The private constructor composes
 * the model factory, the view and the app-component lookups into a cached presenter provider that
 * inject() uses.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ActivityView;
import com.talrivex.modulecontacts.mvp.model.MainModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.MainPresenter;
import com.talrivex.modulecontacts.mvp.presenter.MainPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.MainActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Wires MainActivity: one model and one presenter per component; the app component's objects are
 * fetched on each request.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Holds the only presenter for this component: the DoubleCheck wrapper builds it on first access
   * and returns the cached object on each later get().
   */
  private final Provider<MainPresenter> presenterProvider;

  private DaggerMainComponent(AppComponent appComponent, ActivityView view) {
    Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager = appComponent::repositoryManager;
    // Shared by the model and presenter factories; because it is a method reference, it queries
    // the app component on every get().
    Provider<android.app.Application> application = appComponent::application;
    this.presenterProvider = DoubleCheck.provider(MainPresenterFactory.create(
        (Provider) DoubleCheck.provider(MainModelFactory.create(repositoryManager, appComponent::gson, application)),
        InstanceFactory.create(view), appComponent::rxErrorHandler, application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  private static final class Builder implements MainComponent.Builder {
    private ActivityView view;

    private AppComponent appComponent;

    @Override
    public Builder module(ActivityView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainComponent build() {
      // Requirements are checked in build(), so the setters may be called in any order; a missing
      // one throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, ActivityView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(appComponent, view);
    }
  }
}

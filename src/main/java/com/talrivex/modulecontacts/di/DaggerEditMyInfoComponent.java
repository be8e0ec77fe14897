/*
 * Assembles what EditMyInfoActivity needs to receive its presenter. The builder's setters store
 * the view and the app component, build() checks that both were given, and the constructor links
 * the model factory, the view instance and the app-component lookups into a cached presenter
 * provider that inject() reads.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.EmptyContactView;
import com.talrivex.modulecontacts.mvp.model.EditMyInfoModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.EditMyInfoPresenter;
import com.talrivex.modulecontacts.mvp.presenter.EditMyInfoPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.EditMyInfoActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Wires EditMyInfoActivity: one model and one presenter per component; the app component's objects are
 * fetched on each request.
 */
public final class DaggerEditMyInfoComponent implements EditMyInfoComponent {
  /**
   * Created once in the constructor and never replaced; DoubleCheck builds the presenter on the
   * first get() and returns the same instance afterward, so activities injected through one
   * component share it.
   */
  private final Provider<EditMyInfoPresenter> presenterProvider;

  private DaggerEditMyInfoComponent(AppComponent appComponent, EmptyContactView view) {
    Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager = appComponent::repositoryManager;
    Provider<android.app.Application> application = appComponent::application;
    this.presenterProvider = DoubleCheck.provider(EditMyInfoPresenterFactory.create(
        (Provider) DoubleCheck.provider(EditMyInfoModelFactory.create(repositoryManager, appComponent::gson, application)),
        InstanceFactory.create(view), appComponent::rxErrorHandler, application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static EditMyInfoComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditMyInfoActivity target) {
    // The presenter is created here, on the first inject() call, not when build() runs.
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  private static final class Builder implements EditMyInfoComponent.Builder {
    private EmptyContactView view;

    private AppComponent appComponent;

    @Override
    public Builder module(EmptyContactView view) {
      // A null view throws NullPointerException at once; calling module() again replaces the
      // stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EditMyInfoComponent build() {
      // Fails with IllegalStateException if module() was never called.
      Preconditions.checkBuilderRequirement(view, EmptyContactView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditMyInfoComponent(appComponent, view);
    }
  }
}

/*
 * Assembles what ContactTabFragment needs to receive its presenter. The builder collects the view
 * and the app component, and build() checks both and calls the private constructor. The
 * constructor chains the model factory, the view and the app-component lookups into one cached
 * presenter provider, which inject() reads.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ContactPlaceholderView;
import com.talrivex.modulecontacts.mvp.model.ContactTabModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.ContactTabPresenter;
import com.talrivex.modulecontacts.mvp.presenter.ContactTabPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactTabFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Wires ContactTabFragment: one model and one presenter per component; the app component's objects are
 * fetched on each request.
 */
public final class DaggerContactTabComponent implements ContactTabComponent {
  /**
   * DoubleCheck makes the first get() build the presenter, and with it the model, and makes every
   * later get() return that same object, so fragments injected through one component share a
   * presenter.
   */
  private final Provider<ContactTabPresenter> presenterProvider;

  private DaggerContactTabComponent(AppComponent appComponent, ContactPlaceholderView view) {
    // Application is kept in a local because both the model factory and the presenter factory take
    // it; each get() on these method references calls the app component method again.
    Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager = appComponent::repositoryManager;
    Provider<android.app.Application> application = appComponent::application;
    this.presenterProvider = DoubleCheck.provider(ContactTabPresenterFactory.create(
        (Provider) DoubleCheck.provider(ContactTabModelFactory.create(repositoryManager, appComponent::gson, application)),
        InstanceFactory.create(view), appComponent::rxErrorHandler, application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static ContactTabComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ContactTabFragment target) {
    BaseFragment_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  private static final class Builder implements ContactTabComponent.Builder {
    private ContactPlaceholderView view;

    private AppComponent appComponent;

    @Override
    public Builder module(ContactPlaceholderView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ContactTabComponent build() {
      // A builder whose module() or appComponent() was never called fails here with
      // IllegalStateException, before any provider is created.
      Preconditions.checkBuilderRequirement(view, ContactPlaceholderView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContactTabComponent(appComponent, view);
    }
  }
}

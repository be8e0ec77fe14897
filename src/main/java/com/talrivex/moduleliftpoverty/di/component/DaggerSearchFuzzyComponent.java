/*
 * Builds SearchFuzzyFragment's presenter. build() insists on a view and an AppComponent. inject()
 * creates a model over the repository manager and a presenter over that model and the view. It
 * then sets the presenter's error handler, application, image loader and app manager, and stores
 * the presenter in the fragment. Each inject() call makes a new model and presenter.
 */
package com.talrivex.moduleliftpoverty.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleliftpoverty.mvp.contract.SearchFuzzyContract;
import com.talrivex.moduleliftpoverty.mvp.model.SearchFuzzyModel;
import com.talrivex.moduleliftpoverty.mvp.presenter.SearchFuzzyPresenter;
import com.talrivex.moduleliftpoverty.mvp.presenter.SearchFuzzyPresenter_MembersInjector;
import com.talrivex.moduleliftpoverty.mvp.ui.fragment.SearchFuzzyFragment;

import dagger.internal.Preconditions;

/**
 * Dagger component for SearchFuzzyFragment: the model over the app's repository manager, the presenter with
 * the app-wide objects from AppComponent, and the view given to the builder.
 */
public final class DaggerSearchFuzzyComponent implements SearchFuzzyComponent {
  private final AppComponent appComponent;

  private final SearchFuzzyContract.SearchFuzzyView view;

  private DaggerSearchFuzzyComponent(AppComponent appComponent, SearchFuzzyContract.SearchFuzzyView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static SearchFuzzyComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchFuzzyFragment fragment) {
    // The view passed here is the one fixed at build time, so a component instance is tied to a
    // single view.
    SearchFuzzyPresenter presenter = new SearchFuzzyPresenter(new SearchFuzzyModel(appComponent.repositoryManager()), view);
    SearchFuzzyPresenter_MembersInjector.injectMErrorHandler(presenter, appComponent.rxErrorHandler());
    SearchFuzzyPresenter_MembersInjector.injectMApplication(presenter, appComponent.application());
    SearchFuzzyPresenter_MembersInjector.injectMImageLoader(presenter, appComponent.imageLoader());
    // All fields are filled before the fragment gets the presenter, which goes through
    // BaseFragment's injector rather than BaseActivity's.
    SearchFuzzyPresenter_MembersInjector.injectMAppManager(presenter, appComponent.appManager());
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
  }

  private static final class Builder implements SearchFuzzyComponent.Builder {
    private SearchFuzzyContract.SearchFuzzyView view;

    private AppComponent appComponent;

    @Override
    public SearchFuzzyComponent.Builder view(SearchFuzzyContract.SearchFuzzyView view) {
      // Rejects null immediately with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SearchFuzzyComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchFuzzyComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called, since the field
      // is then still null.
      Preconditions.checkBuilderRequirement(view, SearchFuzzyContract.SearchFuzzyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchFuzzyComponent(appComponent, view);
    }
  }
}

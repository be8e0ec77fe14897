/*
 * Builds FamilyInfoActivity's presenter by hand. build() checks that both the view and the
 * AppComponent were given. inject() then creates a model and a presenter, fills the presenter's
 * remaining fields from the AppComponent, and hands it to the activity. Nothing is cached, so
 * every inject() call yields a fresh model and presenter.
 */
package com.talrivex.moduleliftpoverty.dagger.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleliftpoverty.mvp.contract.FamilyInfoContract;
import com.talrivex.moduleliftpoverty.mvp.model.FamilyInfoModel;
import com.talrivex.moduleliftpoverty.mvp.presenter.FamilyInfoPresenter;
import com.talrivex.moduleliftpoverty.mvp.presenter.FamilyInfoPresenter_MembersInjector;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.FamilyInfoActivity;

import dagger.internal.Preconditions;

/**
 * Dagger component for FamilyInfoActivity: the model over the app's repository manager, the presenter with
 * the app-wide objects from AppComponent, and the view given to the builder.
 */
public final class DaggerLiftPovertyComponent implements LiftPovertyComponent {
  private final AppComponent appComponent;

  private final FamilyInfoContract.FamilyInfoView view;

  private DaggerLiftPovertyComponent(AppComponent appComponent, FamilyInfoContract.FamilyInfoView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static LiftPovertyComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FamilyInfoActivity activity) {
    // A new model and presenter are made on each call. The model reads the app's repository
    // manager, and the view is the one stored at build time.
    FamilyInfoPresenter presenter = new FamilyInfoPresenter(new FamilyInfoModel(appComponent.repositoryManager()), view);
    // These four fields are set before the activity receives the presenter, so they are already in
    // place when the activity can first use it.
    FamilyInfoPresenter_MembersInjector.injectMErrorHandler(presenter, appComponent.rxErrorHandler());
    FamilyInfoPresenter_MembersInjector.injectMApplication(presenter, appComponent.application());
    FamilyInfoPresenter_MembersInjector.injectMImageLoader(presenter, appComponent.imageLoader());
    FamilyInfoPresenter_MembersInjector.injectMAppManager(presenter, appComponent.appManager());
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
  }

  private static final class Builder implements LiftPovertyComponent.Builder {
    private FamilyInfoContract.FamilyInfoView view;

    private AppComponent appComponent;

    @Override
    public LiftPovertyComponent.Builder view(FamilyInfoContract.FamilyInfoView view) {
      // checkNotNull throws NullPointerException on a null argument right away, not later at
      // build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LiftPovertyComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LiftPovertyComponent build() {
      // A setter that was never called leaves its field null, and checkBuilderRequirement then
      // throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, FamilyInfoContract.FamilyInfoView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLiftPovertyComponent(appComponent, view);
    }
  }
}

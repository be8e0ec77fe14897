/*
 * builder() returns a Builder that stores the AppComponent and the MeetingListView, rejecting null
 * in each setter, and build() checks that both were supplied before making the component. inject
 * builds a MeetingRegionModel on the repository manager and a MeetingRegionPresenter over it, the
 * stored view and the app's RxErrorHandler, then sets that presenter on the activity.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.MeetingListView;
import com.talrivex.modulemeeting.mvp.model.MeetingRegionModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingRegionPresenter;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingRegionActivity;
import dagger.internal.Preconditions;

/**
 * Wires MeetingRegionActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class MeetingRegionComponentFactory implements MeetingRegionComponent {
  private final AppComponent appComponent;

  private final MeetingListView view;

  private MeetingRegionComponentFactory(AppComponent appComponent, MeetingListView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingRegionComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeetingRegionActivity target) {
    // Unlike the publish wiring, this presenter also takes the RxErrorHandler, read from
    // AppComponent on each inject.
    BaseActivity_MembersInjector.injectMPresenter(target, new MeetingRegionPresenter(new MeetingRegionModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler()));
  }

  private static final class Builder implements MeetingRegionComponent.Builder {
    private AppComponent appComponent;

    private MeetingListView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(MeetingListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingRegionComponent build() {
      // Both checks run before construction, so a component never exists with a null field;
      // calling only one setter makes build() fail.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MeetingListView.class);
      return new MeetingRegionComponentFactory(appComponent, view);
    }
  }
}

/*
 * builder() hands out a Builder that collects the AppComponent and the UploadView, rejecting null
 * in each setter, and build() verifies both are present before creating the component. inject
 * builds a MeetingPublishModel on the app's repository manager, pairs it with the stored view in a
 * new MeetingPublishPresenter and sets that presenter on the activity through
 * BaseActivity_MembersInjector.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.UploadView;
import com.talrivex.modulemeeting.mvp.model.MeetingPublishModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingPublishPresenter;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingPublishActivity;
import dagger.internal.Preconditions;

/**
 * Wires MeetingPublishActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class MeetingPublishComponentFactory implements MeetingPublishComponent {
  private final AppComponent appComponent;

  private final UploadView view;

  private MeetingPublishComponentFactory(AppComponent appComponent, UploadView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingPublishComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeetingPublishActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, new MeetingPublishPresenter(new MeetingPublishModel(appComponent.repositoryManager()), view));
  }

  private static final class Builder implements MeetingPublishComponent.Builder {
    private AppComponent appComponent;

    private UploadView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull makes a null argument fail at the setter call itself.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(UploadView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingPublishComponent build() {
      // checkBuilderRequirement fails build() when a setter was never called, so a missing view
      // surfaces here rather than as a null inside the presenter.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, UploadView.class);
      return new MeetingPublishComponentFactory(appComponent, view);
    }
  }
}

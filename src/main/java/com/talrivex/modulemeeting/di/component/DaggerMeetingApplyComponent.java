package com.talrivex.modulemeeting.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.AttendView;
import com.talrivex.modulemeeting.di.MeetingApplyComponent;
import com.talrivex.modulemeeting.mvp.model.MeetingApplyModelFactory;
import com.talrivex.modulemeeting.mvp.presenter.MeetingApplyPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingApplyActivity;
import dagger.internal.Preconditions;

/**
 * Wires MeetingApplyActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class DaggerMeetingApplyComponent implements MeetingApplyComponent {
  private final AppComponent appComponent;

  private final AttendView view;

  private DaggerMeetingApplyComponent(AppComponent appComponent, AttendView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingApplyComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeetingApplyActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, MeetingApplyPresenterFactory.create(MeetingApplyModelFactory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)::get,
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  private static final class Builder implements MeetingApplyComponent.Builder {
    private AppComponent appComponent;

    private AttendView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(AttendView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingApplyComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, AttendView.class);
      return new DaggerMeetingApplyComponent(appComponent, view);
    }
  }
}

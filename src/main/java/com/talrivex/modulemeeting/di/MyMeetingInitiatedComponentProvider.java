package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.AttendBaseView;
import com.talrivex.modulemeeting.mvp.model.MyMeetingInitiatedModelFactory;
import com.talrivex.modulemeeting.mvp.presenter.MyMeetingInitiatedPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MyMeetingInitiatedActivity;
import dagger.internal.Preconditions;

/**
 * Wires MyMeetingInitiatedActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class MyMeetingInitiatedComponentProvider {
  private final AppComponent appComponent;

  private final AttendBaseView view;

  private MyMeetingInitiatedComponentProvider(AppComponent appComponent, AttendBaseView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MyMeetingInitiatedActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, MyMeetingInitiatedPresenterFactory.create(MyMeetingInitiatedModelFactory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)::get,
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AttendBaseView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(AttendBaseView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public MyMeetingInitiatedComponentProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, AttendBaseView.class);
      return new MyMeetingInitiatedComponentProvider(appComponent, view);
    }
  }
}

package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.ReviewView;
import com.talrivex.modulemeeting.mvp.model.MyMeetingNewModel;
import com.talrivex.modulemeeting.mvp.presenter.MyMeetingNewPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MyMeetingNewActivity;
import dagger.internal.Preconditions;

/**
 * Wires MyMeetingNewActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class MyMeetingNewComponentProvider {
  private final AppComponent appComponent;

  private final ReviewView view;

  private MyMeetingNewComponentProvider(AppComponent appComponent, ReviewView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MyMeetingNewActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, MyMeetingNewPresenterFactory.create(() -> new MyMeetingNewModel(appComponent.repositoryManager()),
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ReviewView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(ReviewView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public MyMeetingNewComponentProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ReviewView.class);
      return new MyMeetingNewComponentProvider(appComponent, view);
    }
  }
}

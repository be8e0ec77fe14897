package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.RoomTabView;
import com.talrivex.modulemeeting.mvp.model.SelectMeetingRoomModel;
import com.talrivex.modulemeeting.mvp.presenter.SelectMeetingRoomPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.SelectMeetingRoomActivity;
import dagger.internal.Preconditions;

/**
 * Wires SelectMeetingRoomActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class SelectMeetingRoomComponentProvider {
  private final AppComponent appComponent;

  private final RoomTabView view;

  private SelectMeetingRoomComponentProvider(AppComponent appComponent, RoomTabView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SelectMeetingRoomActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, SelectMeetingRoomPresenterFactory.create(() -> new SelectMeetingRoomModel(appComponent.repositoryManager()),
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RoomTabView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(RoomTabView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public SelectMeetingRoomComponentProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, RoomTabView.class);
      return new SelectMeetingRoomComponentProvider(appComponent, view);
    }
  }
}

/*
 * builder() returns a Builder for the AppComponent and the MeetingBaseView, and build() checks
 * that both were set before returning the component. inject does not call a presenter constructor
 * directly. It passes six lambdas or method references to MeetingRoomListPresenterFactory.create:
 * a new model over the repository manager, the stored view and four AppComponent getters. It then
 * takes get() of the result and sets that presenter on the activity.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.MeetingBaseView;
import com.talrivex.modulemeeting.mvp.model.MeetingRoomListModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingRoomListPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingRoomListActivity;
import dagger.internal.Preconditions;

/**
 * Wires MeetingRoomListActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class MeetingRoomListComponentFactory implements MeetingRoomListComponent {
  private final AppComponent appComponent;

  private final MeetingBaseView view;

  private MeetingRoomListComponentFactory(AppComponent appComponent, MeetingBaseView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingRoomListComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeetingRoomListActivity target) {
    // The model lambda builds a new MeetingRoomListModel whenever the factory calls it, and the
    // method references read AppComponent only when they are called.
    BaseActivity_MembersInjector.injectMPresenter(target, MeetingRoomListPresenterFactory.create(() -> new MeetingRoomListModel(appComponent.repositoryManager()),
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  private static final class Builder implements MeetingRoomListComponent.Builder {
    private AppComponent appComponent;

    private MeetingBaseView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MeetingBaseView view) {
      // checkNotNull rejects a null view here, before build() checks that one was set at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingRoomListComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MeetingBaseView.class);
      return new MeetingRoomListComponentFactory(appComponent, view);
    }
  }
}

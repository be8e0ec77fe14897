package com.talrivex.modulemeeting.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.JsonListView;
import com.talrivex.modulemeeting.mvp.model.SelectMeetingRoomSubModel;
import com.talrivex.modulemeeting.mvp.presenter.SelectMeetingRoomSubPresenter;
import com.talrivex.modulemeeting.mvp.presenter.SelectMeetingRoomSubPresenterMembersInjector;
import com.talrivex.modulemeeting.mvp.ui.fragment.SelectMeetingRoomSubFragment;
import dagger.internal.Preconditions;

/**
 * Wires SelectMeetingRoomSubFragment: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class DaggerSelectMeetingRoomSubComponent {
  private final AppComponent appComponent;

  private final JsonListView view;

  private DaggerSelectMeetingRoomSubComponent(AppComponent appComponent, JsonListView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SelectMeetingRoomSubFragment target) {
    SelectMeetingRoomSubPresenter presenter = new SelectMeetingRoomSubPresenter(new SelectMeetingRoomSubModel(appComponent.repositoryManager()), view);
    SelectMeetingRoomSubPresenterMembersInjector.setErrorHandler(presenter, appComponent.rxErrorHandler());
    BaseFragment_MembersInjector.injectMPresenter(target, presenter);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private JsonListView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(JsonListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerSelectMeetingRoomSubComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, JsonListView.class);
      return new DaggerSelectMeetingRoomSubComponent(appComponent, view);
    }
  }
}

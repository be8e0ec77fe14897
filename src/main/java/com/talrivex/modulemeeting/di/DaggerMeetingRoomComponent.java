/*
 * Holds the AppComponent and MeetingRoomView from the builder. Each inject creates one room list
 * and one MeetingRoomAdapter over it, gives both to the presenter through suppliers, then sets the
 * same adapter on the activity. It implements no interface and exposes a public Builder.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.MeetingRoomView;
import com.talrivex.modulemeeting.di.provider.MeetingRoomAdapterFactory;
import com.talrivex.modulemeeting.di.provider.MeetingRoomListFactory;
import com.talrivex.modulemeeting.mvp.model.MeetingRoomModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingRoomPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingRoomActivity;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingRoomAdapterSetter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRoomAdapter;
import dagger.internal.Preconditions;
import java.util.List;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

/**
 * Wires MeetingRoomActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class DaggerMeetingRoomComponent {
  private final AppComponent appComponent;

  private final MeetingRoomView view;

  private DaggerMeetingRoomComponent(AppComponent appComponent, MeetingRoomView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MeetingRoomActivity target) {
    // A new list per inject; the adapter on the next line wraps this same instance.
    List<MeetingRoomInfo> rooms = MeetingRoomListFactory.provideRoomList();
    MeetingRoomAdapter adapter = MeetingRoomAdapterFactory.provideRoomAdapter(rooms);
    // The model supplier constructs a new MeetingRoomModel each time it is called. The list and
    // adapter suppliers always return the objects made above, so presenter and activity share
    // them.
    BaseActivity_MembersInjector.injectMPresenter(target, MeetingRoomPresenterFactory.create(() -> new MeetingRoomModel(appComponent.repositoryManager()),
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager, () -> rooms, () -> adapter).get());
    // Runs after mPresenter is set; a second inject on the same activity replaces both the
    // presenter and the adapter with a new pair.
    MeetingRoomAdapterSetter.injectAdapter(target, adapter);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MeetingRoomView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(MeetingRoomView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if the AppComponent, then the view, was never set.
     */
    public DaggerMeetingRoomComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MeetingRoomView.class);
      return new DaggerMeetingRoomComponent(appComponent, view);
    }
  }
}

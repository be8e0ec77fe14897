package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.ProgressEmptyView;
import com.talrivex.modulemeeting.di.provider.MyMeetingAdapterFactory;
import com.talrivex.modulemeeting.di.provider.MyMeetingListFactory;
import com.talrivex.modulemeeting.mvp.model.MyMeetingModelFactory;
import com.talrivex.modulemeeting.mvp.presenter.MyMeetingPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MyMeetingActivity;
import com.talrivex.modulemeeting.mvp.ui.activity.MyMeetingAdapterSetter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingAdapter;
import dagger.internal.Preconditions;
import java.util.List;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;

/**
 * Wires MyMeetingActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class MyMeetingComponentProvider {
  private final AppComponent appComponent;

  private final ProgressEmptyView view;

  private MyMeetingComponentProvider(AppComponent appComponent, ProgressEmptyView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MyMeetingActivity target) {
    List<MeetingInfo.ListBean> meetings = MyMeetingListFactory.provideMyMeetingList();
    MyMeetingAdapter adapter = MyMeetingAdapterFactory.provideMyMeetingAdapter(meetings);
    BaseActivity_MembersInjector.injectMPresenter(target, MyMeetingPresenterFactory.create(MyMeetingModelFactory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)::get,
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager, () -> meetings, () -> adapter).get());
    MyMeetingAdapterSetter.injectAdapter(target, adapter);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ProgressEmptyView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(ProgressEmptyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public MyMeetingComponentProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ProgressEmptyView.class);
      return new MyMeetingComponentProvider(appComponent, view);
    }
  }
}

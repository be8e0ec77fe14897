package com.talrivex.modulemeeting.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.MeetingHomeView;
import com.talrivex.modulemeeting.di.MeetingManageComponent;
import com.talrivex.modulemeeting.di.provider.MeetingManageAdapterFactory;
import com.talrivex.modulemeeting.di.provider.MeetingManageItemsFactory;
import com.talrivex.modulemeeting.mvp.model.MeetingManageModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingManagePresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingManageActivity;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingManageAdapterSetter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingManageAdapter;
import dagger.internal.Preconditions;
import java.util.List;

/**
 * Wires MeetingManageActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class DaggerMeetingManageComponent implements MeetingManageComponent {
  private final AppComponent appComponent;

  private final MeetingHomeView view;

  private DaggerMeetingManageComponent(AppComponent appComponent, MeetingHomeView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingManageComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeetingManageActivity target) {
    List<Object> items = MeetingManageItemsFactory.provideManageList();
    MeetingManageAdapter adapter = MeetingManageAdapterFactory.provideManageAdapter(items);
    BaseActivity_MembersInjector.injectMPresenter(target, MeetingManagePresenterFactory.create(() -> new MeetingManageModel(appComponent.repositoryManager()),
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager, () -> items, () -> adapter).get());
    MeetingManageAdapterSetter.injectAdapter(target, adapter);
  }

  private static final class Builder implements MeetingManageComponent.Builder {
    private AppComponent appComponent;

    private MeetingHomeView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(MeetingHomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingManageComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MeetingHomeView.class);
      return new DaggerMeetingManageComponent(appComponent, view);
    }
  }
}

package com.talrivex.modulemeeting.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.EmptyStateView;
import com.talrivex.modulemeeting.di.provider.MeetingSignAdapterFactory;
import com.talrivex.modulemeeting.di.provider.MeetingSignListFactory;
import com.talrivex.modulemeeting.mvp.model.MeetingSignListSubModelFactory;
import com.talrivex.modulemeeting.mvp.presenter.MeetingSignListSubPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingSignListAdapter;
import com.talrivex.modulemeeting.mvp.ui.fragment.MeetingSignAdapterAssigner;
import com.talrivex.modulemeeting.mvp.ui.fragment.MeetingSignListSubFragment;
import dagger.internal.Preconditions;
import java.util.List;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;

/**
 * Wires MeetingSignListSubFragment: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class DaggerMeetingSignListSubComponent {
  private final AppComponent appComponent;

  private final EmptyStateView view;

  private DaggerMeetingSignListSubComponent(AppComponent appComponent, EmptyStateView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MeetingSignListSubFragment target) {
    List<MeetingSign> signs = MeetingSignListFactory.provideSignList();
    MeetingSignListAdapter adapter = MeetingSignAdapterFactory.provideSignAdapter(signs);
    BaseFragment_MembersInjector.injectMPresenter(target, MeetingSignListSubPresenterFactory.create(MeetingSignListSubModelFactory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)::get,
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager, () -> signs, () -> adapter).get());
    MeetingSignAdapterAssigner.setFragmentAdapter(target, adapter);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private EmptyStateView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(EmptyStateView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerMeetingSignListSubComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, EmptyStateView.class);
      return new DaggerMeetingSignListSubComponent(appComponent, view);
    }
  }
}

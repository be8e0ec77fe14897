/*
 * Implements MeetingDetailComponent. It keeps the AppComponent and MeetingDetailView from its
 * builder and, in each inject, builds a MeetingDetailPresenter from suppliers that read those
 * fields only when called.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.MeetingDetailView;
import com.talrivex.modulemeeting.mvp.model.MeetingDetailModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingDetailPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingDetailActivity;
import dagger.internal.Preconditions;

/**
 * Wires MeetingDetailActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class MeetingComponentFactory implements MeetingDetailComponent {
  private final AppComponent appComponent;

  private final MeetingDetailView view;

  private MeetingComponentFactory(AppComponent appComponent, MeetingDetailView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingDetailComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeetingDetailActivity target) {
    // The model supplier constructs a new MeetingDetailModel from the repository manager each time
    // it runs. The other suppliers forward to the AppComponent or return the stored view. The
    // trailing get yields the presenter set on the activity.
    BaseActivity_MembersInjector.injectMPresenter(target, MeetingDetailPresenterFactory.create(() -> new MeetingDetailModel(appComponent.repositoryManager()),
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  private static final class Builder implements MeetingDetailComponent.Builder {
    private AppComponent appComponent;

    private MeetingDetailView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Named module but stores the MeetingDetailView; null throws NullPointerException at once.
     */
    @Override
    public Builder module(MeetingDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingDetailComponent build() {
      // Throws IllegalStateException for a missing AppComponent before checking the view.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MeetingDetailView.class);
      return new MeetingComponentFactory(appComponent, view);
    }
  }
}

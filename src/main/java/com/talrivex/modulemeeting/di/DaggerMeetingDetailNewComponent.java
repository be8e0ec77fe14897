/*
 * Holds the AppComponent and ScanView from the builder and caches nothing. In inject it builds a
 * MeetingDetailNewPresenter from suppliers that read those fields only when called.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.ScanView;
import com.talrivex.modulemeeting.mvp.model.MeetingDetailNewModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingDetailNewPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingDetailNewActivity;
import dagger.internal.Preconditions;

/**
 * Wires MeetingDetailNewActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class DaggerMeetingDetailNewComponent implements MeetingDetailNewComponent {
  private final AppComponent appComponent;

  private final ScanView view;

  private DaggerMeetingDetailNewComponent(AppComponent appComponent, ScanView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingDetailNewComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeetingDetailNewActivity target) {
    // The model supplier constructs a new MeetingDetailNewModel each time it is called, reading
    // the repository manager at that moment; how often it runs depends on the presenter factory.
    // The trailing get yields the presenter stored in mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(target, MeetingDetailNewPresenterFactory.create(() -> new MeetingDetailNewModel(appComponent.repositoryManager()),
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get());
  }

  private static final class Builder implements MeetingDetailNewComponent.Builder {
    private AppComponent appComponent;

    private ScanView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Named module but stores the ScanView; null throws NullPointerException immediately.
     */
    @Override
    public Builder module(ScanView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingDetailNewComponent build() {
      // Throws IllegalStateException if the AppComponent, then the view, was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ScanView.class);
      return new DaggerMeetingDetailNewComponent(appComponent, view);
    }
  }
}

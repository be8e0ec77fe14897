/*
 * Builds MeetingReviewActivity's presenter with direct constructor calls instead of factories, and
 * shares one review list and one MeetingReviewAdapter between presenter and activity. The class
 * implements no interface; callers use its public Builder and the returned instance directly.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.ProgressView;
import com.talrivex.modulemeeting.di.provider.MeetingReviewAdapterFactory;
import com.talrivex.modulemeeting.di.provider.MeetingReviewListFactory;
import com.talrivex.modulemeeting.mvp.model.MeetingReviewModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingReviewPresenter;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingReviewActivity;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingReviewAdapterSetter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingReviewAdapter;
import dagger.internal.Preconditions;
import java.util.List;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;

/**
 * Wires MeetingReviewActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class DaggerMeetingReviewComponent {
  private final AppComponent appComponent;

  private final ProgressView view;

  private DaggerMeetingReviewComponent(AppComponent appComponent, ProgressView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MeetingReviewActivity target) {
    // A fresh list per inject; the adapter on the next line is built over this same instance,
    // which the presenter also receives.
    List<MeetingReviewInfo> reviews = MeetingReviewListFactory.provideReviewList();
    MeetingReviewAdapter adapter = MeetingReviewAdapterFactory.provideReviewAdapter(reviews);
    // Unlike the supplier-based components, repositoryManager and rxErrorHandler are called right
    // here during inject. The presenter takes model, view, error handler, list and adapter in that
    // order.
    BaseActivity_MembersInjector.injectMPresenter(target, new MeetingReviewPresenter(new MeetingReviewModel(appComponent.repositoryManager()), view, appComponent.rxErrorHandler(), reviews, adapter));
    // Gives the activity the same adapter the presenter holds; a second inject replaces both with
    // a new pair.
    MeetingReviewAdapterSetter.injectAdapter(target, adapter);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ProgressView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(ProgressView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if the AppComponent or the view is missing, checking the
     * AppComponent first.
     */
    public DaggerMeetingReviewComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ProgressView.class);
      return new DaggerMeetingReviewComponent(appComponent, view);
    }
  }
}

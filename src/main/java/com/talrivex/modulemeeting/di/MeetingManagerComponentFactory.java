/*
 * Implements MeetingManagerNewComponent. It keeps the AppComponent and RoomView from its builder
 * and gives MeetingManagerNewActivity a presenter built by direct constructor calls on each
 * inject.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.RoomView;
import com.talrivex.modulemeeting.mvp.model.MeetingManagerNewModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingManagerNewPresenter;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingManagerNewActivity;
import dagger.internal.Preconditions;

/**
 * Wires MeetingManagerNewActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class MeetingManagerComponentFactory implements MeetingManagerNewComponent {
  private final AppComponent appComponent;

  private final RoomView view;

  private MeetingManagerComponentFactory(AppComponent appComponent, RoomView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingManagerNewComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeetingManagerNewActivity target) {
    // The presenter receives only the model and the view. Of the AppComponent's objects, only the
    // repository manager is read, and it is read right here during inject. Each call makes a new
    // model and presenter.
    BaseActivity_MembersInjector.injectMPresenter(target, new MeetingManagerNewPresenter(new MeetingManagerNewModel(appComponent.repositoryManager()), view));
  }

  private static final class Builder implements MeetingManagerNewComponent.Builder {
    private AppComponent appComponent;

    private RoomView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Named module but stores the RoomView; null throws NullPointerException immediately.
     */
    @Override
    public Builder module(RoomView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingManagerNewComponent build() {
      // Throws IllegalStateException if the AppComponent, then the view, was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, RoomView.class);
      return new MeetingManagerComponentFactory(appComponent, view);
    }
  }
}

/*
 * builder() returns a Builder that collects the AppComponent and the EmptyView, each non-null, and
 * build() checks both before returning the component. inject first makes the user list and an
 * adapter over it. It then gives MeetingRulerPresenterFactory.create the model, the view and the
 * AppComponent getters, plus that same adapter and list, and sets the resulting presenter on the
 * activity. Last it hands the same adapter to the activity through MeetingRulerAdapterSetter, so
 * the presenter and the activity work on one adapter and one list.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.EmptyView;
import com.talrivex.modulemeeting.di.provider.MeetingRulerAdapterFactory;
import com.talrivex.modulemeeting.di.provider.MeetingRulerListFactory;
import com.talrivex.modulemeeting.mvp.model.MeetingRulerModel;
import com.talrivex.modulemeeting.mvp.presenter.MeetingRulerPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingRulerActivity;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingRulerAdapterSetter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRulerAdapter;
import dagger.internal.Preconditions;
import java.util.List;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * Wires MeetingRulerActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class MeetingRulerComponentFactory implements MeetingRulerComponent {
  private final AppComponent appComponent;

  private final EmptyView view;

  private MeetingRulerComponentFactory(AppComponent appComponent, EmptyView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingRulerComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MeetingRulerActivity target) {
    // A new list is created on each inject and then shared: the adapter is built from it and the
    // presenter receives the same reference.
    List<User> users = MeetingRulerListFactory.provideRulerList();
    MeetingRulerAdapter adapter = MeetingRulerAdapterFactory.provideRulerAdapter(users);
    BaseActivity_MembersInjector.injectMPresenter(target, MeetingRulerPresenterFactory.create(() -> new MeetingRulerModel(appComponent.repositoryManager()),
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager, () -> adapter, () -> users).get());
    // This runs after the presenter exists; the activity receives the very adapter instance the
    // presenter was given.
    MeetingRulerAdapterSetter.injectAdapter(target, adapter);
  }

  private static final class Builder implements MeetingRulerComponent.Builder {
    private AppComponent appComponent;

    private EmptyView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EmptyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingRulerComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, EmptyView.class);
      return new MeetingRulerComponentFactory(appComponent, view);
    }
  }
}

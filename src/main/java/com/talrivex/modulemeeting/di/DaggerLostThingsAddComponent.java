/*
 * Stores only the AppComponent and the view from the builder and caches nothing, so each inject
 * call creates new model and presenter factories whose suppliers reach back to those two fields
 * when called.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.AttachmentView;
import com.talrivex.modulemeeting.di.provider.RxPermissionsFactory;
import com.talrivex.modulemeeting.mvp.model.LostThingsAddModelFactory;
import com.talrivex.modulemeeting.mvp.presenter.LostThingsAddPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.LostThingsAddActivity;
import dagger.internal.Preconditions;

/**
 * Wires LostThingsAddActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class DaggerLostThingsAddComponent implements LostThingsAddComponent {
  private final AppComponent appComponent;

  private final AttachmentView view;

  private DaggerLostThingsAddComponent(AppComponent appComponent, AttachmentView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static LostThingsAddComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LostThingsAddActivity target) {
    // Every AppComponent object is passed as a method reference, so its AppComponent method runs
    // only when a factory calls get, not here; the model factory is passed the same way through
    // its own get. The presenter and the RxPermissions factory receive suppliers of one and the
    // same view. The trailing get yields the presenter stored in mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(target, LostThingsAddPresenterFactory.create(LostThingsAddModelFactory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)::get,
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager, RxPermissionsFactory.create(() -> view)).get());
  }

  private static final class Builder implements LostThingsAddComponent.Builder {
    private AppComponent appComponent;

    private AttachmentView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Named module but stores the AttachmentView; null throws NullPointerException at once.
     */
    @Override
    public Builder module(AttachmentView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LostThingsAddComponent build() {
      // Throws IllegalStateException for whichever input was never set, checking the AppComponent
      // first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, AttachmentView.class);
      return new DaggerLostThingsAddComponent(appComponent, view);
    }
  }
}

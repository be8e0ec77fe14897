/*
 * Builds PoorTownActivity's presenter and list adapter. build() requires the view and the
 * AppComponent. inject() creates one display list, wraps it in an adapter, and builds the
 * presenter over a fresh model. It gives the presenter the app-wide objects plus that same list
 * and adapter, and finally gives the same adapter to the activity. Each inject() call creates a
 * new list, adapter, model and presenter; nothing is kept between calls.
 */
package com.talrivex.moduleliftpoverty.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleliftpoverty.mvp.contract.PoorTownContract;
import com.talrivex.moduleliftpoverty.mvp.model.PoorTownModel;
import com.talrivex.moduleliftpoverty.mvp.presenter.PoorTownPresenter;
import com.talrivex.moduleliftpoverty.mvp.presenter.PoorTownPresenter_MembersInjector;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.PoorTownActivity;
import com.talrivex.moduleliftpoverty.mvp.ui.activity.PoorTownActivity_MembersInjector;
import com.talrivex.moduleliftpoverty.mvp.ui.adapter.PoorTownAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.liftpoverty.bean.IDataType;

import dagger.internal.Preconditions;

/**
 * Dagger component for PoorTownActivity: the model over the app's repository manager, the presenter with
 * the app-wide objects from AppComponent, and the view given to the builder.
 */
public final class DaggerPoorTownComponent implements PoorTownComponent {
  private final AppComponent appComponent;

  private final PoorTownContract.PoorTownView view;

  private DaggerPoorTownComponent(AppComponent appComponent, PoorTownContract.PoorTownView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static PoorTownComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PoorTownActivity activity) {
    // The adapter shows the presenter's display list: one list, shared.
    List<IDataType> displayList = new ArrayList<>();
    PoorTownAdapter adapter = new PoorTownAdapter(displayList);
    PoorTownPresenter presenter = new PoorTownPresenter(new PoorTownModel(appComponent.repositoryManager()), view);
    PoorTownPresenter_MembersInjector.injectMErrorHandler(presenter, appComponent.rxErrorHandler());
    PoorTownPresenter_MembersInjector.injectMApplication(presenter, appComponent.application());
    PoorTownPresenter_MembersInjector.injectMImageLoader(presenter, appComponent.imageLoader());
    PoorTownPresenter_MembersInjector.injectMAppManager(presenter, appComponent.appManager());
    // mDisplayList and mAdapter receive the very objects created above. Passing a different list
    // here would leave the presenter filling a list the adapter was not built over.
    PoorTownPresenter_MembersInjector.injectMDisplayList(presenter, displayList);
    PoorTownPresenter_MembersInjector.injectMAdapter(presenter, adapter);
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    // The activity's adapter is the same instance the presenter holds, so the screen and the
    // presenter work on one adapter and one list.
    PoorTownActivity_MembersInjector.injectAdapter(activity, adapter);
  }

  private static final class Builder implements PoorTownComponent.Builder {
    private PoorTownContract.PoorTownView view;

    private AppComponent appComponent;

    @Override
    public PoorTownComponent.Builder view(PoorTownContract.PoorTownView view) {
      // Null is rejected here with NullPointerException; a setter that was never called is caught
      // later, in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PoorTownComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PoorTownComponent build() {
      // If either field is still null, build() throws IllegalStateException, so inject() never
      // runs with a null view or AppComponent.
      Preconditions.checkBuilderRequirement(view, PoorTownContract.PoorTownView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPoorTownComponent(appComponent, view);
    }
  }
}

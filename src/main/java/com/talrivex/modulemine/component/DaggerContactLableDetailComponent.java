/*
 * Builds and holds the object graph for ContactLableDetailActivity. Builder receives a
 * ContactsTagView and the app-wide AppComponent, and build verifies both before construction.
 * initialize links six providers that read shared objects from AppComponent on demand, a
 * fixed-instance provider for the view, and DoubleCheck-cached providers for the model and
 * presenter. inject obtains the presenter, which draws the model and its other inputs from those
 * providers, and stores it in the activity. Within one component the model and presenter are each
 * made once.
 */
package com.talrivex.modulemine.component;

import android.app.Application;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulemine.mvp.contract.ContactsTagView;
import com.talrivex.modulemine.mvp.model.ContactLableDetailModel;
import com.talrivex.modulemine.mvp.model.ContactLableDetailModel_Factory;
import com.talrivex.modulemine.mvp.presenter.ContactLableDetailPresenter;
import com.talrivex.modulemine.mvp.presenter.ContactLableDetailPresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.ContactLableDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Covers the raw Provider cast used when handing modelProvider to the presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerContactLableDetailComponent implements ContactLableDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // The DoubleCheck wrapper builds ContactLableDetailModel on its first get from the repository
  // manager, Gson and application, then keeps returning it.
  private Provider<ContactLableDetailModel> modelProvider;

  private Provider<ContactsTagView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Also cached: every activity injected through this component gets the same presenter.
  private Provider<ContactLableDetailPresenter> presenterProvider;

  // Only Builder.build calls this, once both inputs are known to be non-null.
  private DaggerContactLableDetailComponent(AppComponent appComponentParam, ContactsTagView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static ContactLableDetailComponent.ContactLableDetailComponentBuilder builder() {
    return new Builder();
  }

  // Assignments run in dependency order, because each factory takes the provider fields as they
  // stand at that moment. Creating presenterProvider before modelProvider would pass a null
  // provider in.
  private void initialize(final AppComponent appComponentParam, final ContactsTagView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(ContactLableDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Hands back the builder's view on every get, with no copy made.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.presenterProvider = DoubleCheck.provider(ContactLableDetailPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ContactLableDetailActivity target) {
    injectTarget(target);
  }

  @CanIgnoreReturnValue
  private ContactLableDetailActivity injectTarget(ContactLableDetailActivity instance) {
    // On the first call this creates the model and presenter; injectMPresenter sets the presenter
    // on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Holds the two mandatory inputs until build; setter order is free, and a second call replaces
  // the first value.
  private static final class Builder implements ContactLableDetailComponent.ContactLableDetailComponentBuilder {
    private ContactsTagView view;

    private AppComponent appComponent;

    @Override
    public Builder contactsTagView(ContactsTagView viewParam) {
      // Null is rejected right here with a NullPointerException.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public ContactLableDetailComponent build() {
      // If either setter was skipped, build throws IllegalStateException naming that type.
      Preconditions.checkBuilderRequirement(view, ContactsTagView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContactLableDetailComponent(appComponent, view);
    }
  }

  // get goes back to AppComponent on every call; nothing is stored beyond the component reference.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here with a NullPointerException that carries this
      // message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Like the others, this reads AppComponent only when the presenter factory asks, which happens
  // once because the presenter is cached.
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds and injects the dependency graph for SetBookShowStatusChildFragment. A Builder collects a
 * ContactBlankView and an AppComponent, and initialize wires AppComponent-backed providers into a
 * memoized model, a memoized List<Book>, an adapter built over that list and a presenter that
 * receives all of them. inject() sets the presenter through BaseFragment_MembersInjector and the
 * adapter through SetBookShowStatusChildInjector. Since each of these providers is memoized, the
 * fragment and presenter hold the same adapter and book list for the life of one component.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulecontacts.contract.ContactBlankView;
import com.talrivex.modulecontacts.di.module.BookListFactory;
import com.talrivex.modulecontacts.di.module.SetBookShowStatusAdapterFactory;
import com.talrivex.modulecontacts.mvp.model.SetBookShowStatusChildModel;
import com.talrivex.modulecontacts.mvp.model.SetBookShowStatusChildModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SetBookShowStatusChildPresenter;
import com.talrivex.modulecontacts.mvp.presenter.SetBookShowStatusChildPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.adapter.SetBookShowStatusAdapter;
import com.talrivex.modulecontacts.mvp.ui.fragment.SetBookShowStatusChildFragment;
import com.talrivex.modulecontacts.mvp.ui.fragment.SetBookShowStatusChildInjector;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetBookShowStatusChildComponentImpl implements SetBookShowStatusChildComponent {
  /**
   * Wraps the view given to the builder; get() returns that same object each time.
   */
  private Provider<ContactBlankView> moduleInstance;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SetBookShowStatusChildModel> modelProvider;

  private Provider<List<Book>> listProvider;

  private Provider<SetBookShowStatusAdapter> adapterProvider;

  private Provider<SetBookShowStatusChildPresenter> presenterProvider;

  /**
   * Private so that instances come only from Builder.build(), after both required arguments are
   * present.
   */
  private SetBookShowStatusChildComponentImpl(AppComponent appComponentParam,
      ContactBlankView moduleParam) {
    initialize(appComponentParam, moduleParam);

  }

  public static SetBookShowStatusChildComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory keeps the provider references it
   * receives at creation. Moving listProvider below adapterProvider or presenterProvider would
   * give those factories null.
   */
  private void initialize(final AppComponent appComponentParam,
      final ContactBlankView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The first get() creates the model, and later calls return that same instance.
    this.modelProvider = DoubleCheck.provider(SetBookShowStatusChildModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = InstanceFactory.create(moduleParam);
    // These AppComponent-backed providers are not memoized, so each get() calls the AppComponent
    // getter again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Memoized so that the adapter and presenter receive the same List<Book> instance. An update
    // the presenter makes to the list is then visible through the adapter.
    this.listProvider = DoubleCheck.provider(BookListFactory.create());
    // The adapter is created once from the shared list, so the fragment and presenter end up with
    // the same adapter object.
    this.adapterProvider = DoubleCheck.provider(SetBookShowStatusAdapterFactory.create(listProvider));
    // Built on the first get() from eight providers, including the shared list and adapter, then
    // reused for later injections.
    this.presenterProvider = DoubleCheck.provider(SetBookShowStatusChildPresenterFactory.create((Provider) modelProvider, moduleInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider));
  }

  @Override
  public void inject(SetBookShowStatusChildFragment fragment) {
    injectSetBookShowStatusChildFragment(fragment);
  }

  @CanIgnoreReturnValue
  private SetBookShowStatusChildFragment injectSetBookShowStatusChildFragment(
      SetBookShowStatusChildFragment instance) {
    // The presenter is created first, and its get() also creates the model, list and adapter. The
    // adapterProvider.get() on the next line returns that existing adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    SetBookShowStatusChildInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null. build() throws IllegalStateException when
   * either the view or the AppComponent was never set.
   */
  private static final class Builder implements SetBookShowStatusChildComponent.Builder {
    private ContactBlankView module;

    private AppComponent appComponent;

    @Override
    public Builder module(ContactBlankView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SetBookShowStatusChildComponent build() {
      Preconditions.checkBuilderRequirement(module, ContactBlankView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SetBookShowStatusChildComponentImpl(appComponent, module);
    }
  }

  /**
   * Forwards get() to AppComponent.application() and throws NullPointerException if that returns
   * null. The remaining nested providers do the same for their own getters.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}

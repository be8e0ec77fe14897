/*
 * Wires an EditModuleActivity: from the app-wide AppComponent and one AppListAllView it builds a
 * model, a presenter and two FuncModuleAdapter instances, then injects them into the activity.
 * Builder checks both inputs, the private constructor runs initialize once to connect every
 * provider, and inject pulls the presenter and both adapters. Each DoubleCheck provider creates
 * its object on first get and caches it for the life of this component. As a result the presenter
 * and the primary adapter hold the same FuncModuleInfo list object, and the presenter and the
 * secondary adapter share the other list.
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
import com.talrivex.modulemine.di.factory.DefaultFuncModuleListFactory;
import com.talrivex.modulemine.di.factory.FuncModuleAdapterFactory2;
import com.talrivex.modulemine.di.factory.FuncModuleAdapterSupplier;
import com.talrivex.modulemine.di.factory.FuncModuleInfoListFactory2;
import com.talrivex.modulemine.mvp.contract.AppListAllView;
import com.talrivex.modulemine.mvp.model.EditModuleModel;
import com.talrivex.modulemine.mvp.model.EditModuleModelFactory;
import com.talrivex.modulemine.mvp.presenter.EditModulePresenter;
import com.talrivex.modulemine.mvp.presenter.EditModulePresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.EditModuleActivity;
import com.talrivex.modulemine.mvp.ui.activity.EditModuleActivityFields;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditModuleComponent2 implements EditModuleComponent {
  private Provider<AppManager> appScopeProvider;

  private Provider<AppListAllView> module;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<EditModuleModel> editModuleModelProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * List from DefaultFuncModuleListFactory, created once; the presenter and the primary adapter
   * are both built from this one cached list.
   */
  private Provider<List<FuncModuleInfo>> funcModulesProvider;

  /**
   * List from FuncModuleInfoListFactory2, created once; the presenter and the secondary adapter
   * are both built from this one cached list.
   */
  private Provider<List<FuncModuleInfo>> moduleAdapterDataProvider;

  private Provider<EditModulePresenter> editModulePresenterProvider;

  private Provider<FuncModuleAdapter> funcModuleAdapterProvider;

  private Provider<FuncModuleAdapter> funcModuleAdapterProvider2;

  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Reached only through Builder.build, which has already rejected a null AppComponent or view.
   */
  private EditModuleComponent2(AppComponent appComponent, AppListAllView view) {
    initialize(appComponent, view);
  }

  public static EditModuleComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final AppListAllView view) {

    this.appManagerProvider = new appManagerProvider(appComponent);

    this.gsonProvider = new gsonProvider(appComponent);

    this.applicationProvider = new applicationProvider(appComponent);

    // Memoized, so the model is built on the first presenter request and reused afterwards; the
    // three AppComponent lookups run only during that first build.
    this.editModuleModelProvider =
        DoubleCheck.provider(
            EditModuleModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Wraps the view so it can be passed like any other provider; every get returns this same
    // view.
    this.module = InstanceFactory.create(view);

    this.rxErrorHandlerProvider = new rxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new imageLoaderProvider(appComponent);

    this.appScopeProvider = new appScopeProvider(appComponent);

    this.funcModulesProvider = DoubleCheck.provider(DefaultFuncModuleListFactory.create());

    this.moduleAdapterDataProvider =
        DoubleCheck.provider(FuncModuleInfoListFactory2.create());

    // The model provider is passed through a raw Provider cast, which is why initialize suppresses
    // unchecked warnings. Both list providers go in, so the presenter works on the same list
    // objects the two adapters below receive.
    this.editModulePresenterProvider =
        DoubleCheck.provider(
            EditModulePresenterFactory.create(
                (Provider) editModuleModelProvider,
                module,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appScopeProvider,
                funcModulesProvider,
                moduleAdapterDataProvider));

    // Same funcModulesProvider as the presenter's, so this adapter shows the list the presenter
    // was given.
    this.funcModuleAdapterProvider =
        DoubleCheck.provider(FuncModuleAdapterFactory2.create(funcModulesProvider));

    // Same moduleAdapterDataProvider as the presenter's, so this adapter shows the presenter's
    // second list.
    this.funcModuleAdapterProvider2 =
        DoubleCheck.provider(FuncModuleAdapterSupplier.create(moduleAdapterDataProvider));
  }

  @CanIgnoreReturnValue
  private EditModuleActivity injectEditModuleActivity(EditModuleActivity instance) {
    // The first get here builds the model, the presenter and both lists; the adapter gets on the
    // next lines then reuse the cached lists instead of creating new ones.
    BaseActivity_MembersInjector.injectMPresenter(instance, editModulePresenterProvider.get());

    EditModuleActivityFields.setPrimaryAdapter(instance, funcModuleAdapterProvider.get());
    EditModuleActivityFields.setSecondaryAdapter(instance, funcModuleAdapterProvider2.get());

    return instance;
  }

  @Override
  public void inject(EditModuleActivity activity) {
    injectEditModuleActivity(activity);
  }

  /**
   * Collects the two inputs; setters reject null at once with a NullPointerException and return
   * this for chaining.
   */
  private static final class Builder implements EditModuleComponentBuilder {
    private AppComponent appComponent;

    private AppListAllView module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder appListAllView(AppListAllView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public EditModuleComponent build() {
      // Throws IllegalStateException if either setter was never called, so a component never
      // exists with a missing input.
      Preconditions.checkBuilderRequirement(module, AppListAllView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EditModuleComponent2(appComponent, module);
    }
  }

  /**
   * Forwards each get to AppComponent without caching and throws NullPointerException if the
   * component returns null. The same holds for the other small providers below; caching only comes
   * from a DoubleCheck around the consumer.
   */
  private static class appScopeProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    appScopeProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class rxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    rxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class applicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    applicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class imageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    imageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies AppComponent.repositoryManager(); in this class it is used only as the model's first
   * input.
   */
  private static class appManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    appManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies the Gson instance held by AppComponent; used only as an input to the model factory.
   */
  private static class gsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    gsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}

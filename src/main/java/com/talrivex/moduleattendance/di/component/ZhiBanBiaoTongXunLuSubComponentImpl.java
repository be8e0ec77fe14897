/*
 * Builds the object graph for ZhiBanBiaoTongXunLuSubFragment. The builder takes an AppComponent
 * and a ZhiBanBiaoTongXunLuSubView, the constructor wires providers in initialize, and inject
 * pushes a presenter into the fragment. Shared objects such as Gson, Application and the
 * repository manager come from the AppComponent through small adapter providers. The fragment
 * model and presenter are built by their generated factories. Both of those providers are
 * memoized, so every injection through one component instance shares a single model and a single
 * presenter. Calls must run in order: the builder setters, then build, then inject.
 */
package com.talrivex.moduleattendance.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoTongXunLuSubView;
import com.talrivex.moduleattendance.mvp.ui.fragment.ZhiBanBiaoTongXunLuSubFragment;
import com.talrivex.moduleattendance.mvp.ui.mvp.model.ZhiBanBiaoTongXunLuSubFragmentModel;
import com.talrivex.moduleattendance.mvp.ui.mvp.model.ZhiBanBiaoTongXunLuSubFragmentModel_Factory;
import com.talrivex.moduleattendance.mvp.ui.mvp.presenter.ZhiBanBiaoTongXunLuSubPresenter;
import com.talrivex.moduleattendance.mvp.ui.mvp.presenter.ZhiBanBiaoTongXunLuSubPresenter_Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoTongXunLuSubComponentImpl implements ZhiBanBiaoTongXunLuSubComponent
{
  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  private javax.inject.Provider<Application> applicationProvider;
  
  private javax.inject.Provider<Gson> gsonProvider;
  
  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  
  private javax.inject.Provider<ZhiBanBiaoTongXunLuSubPresenter> presenterProvider;
  
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  
  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
  
  /**
   * Raw type: the DoubleCheck wrapper around the model factory is stored without its type argument
   * and passed on unchanged to the presenter factory.
   */
  private javax.inject.Provider zhiBanBiaoTongXunLuSubFragmentModelProvider;
  
  private javax.inject.Provider<ZhiBanBiaoTongXunLuSubView> viewProvider;
  
  /**
   * Private so that instances come only from the Builder, which has already checked that both
   * arguments are non-null.
   */
  private ZhiBanBiaoTongXunLuSubComponentImpl(com.jess.arms.di.component.AppComponent paramAppComponent, ZhiBanBiaoTongXunLuSubView paramZhiBanBiaoTongXunLuSubView)
  {
    // initialize runs inside the constructor, so every provider is set before the instance reaches
    // a caller.
    initialize(paramAppComponent, paramZhiBanBiaoTongXunLuSubView);
  }
  
  /**
   * Entry point for callers; returns a fresh Builder each time, with no values set yet.
   */
  public static ZhiBanBiaoTongXunLuSubComponent.Builder builder()
  {
    return new Builder();
  }
  
  /**
   * Hands the presenter from presenterProvider to the fragment through BaseFragment_MembersInjector.injectMPresenter and returns the same
   * fragment, so callers may ignore the result.
   */
  @CanIgnoreReturnValue
  private ZhiBanBiaoTongXunLuSubFragment injectFragment(ZhiBanBiaoTongXunLuSubFragment paramZhiBanBiaoTongXunLuSubFragment)
  {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(paramZhiBanBiaoTongXunLuSubFragment, this.presenterProvider.get());
    return paramZhiBanBiaoTongXunLuSubFragment;
  }
  
  /**
   * Order matters here. Each provider must be assigned before any factory that takes it is
   * created, because the factories capture the provider references at create time. The three
   * app-level providers come before the model factory, and the model, view and remaining providers
   * come before the presenter factory.
   */
  private void initialize(com.jess.arms.di.component.AppComponent paramAppComponent, ZhiBanBiaoTongXunLuSubView paramZhiBanBiaoTongXunLuSubView)
  {
    this.repositoryManagerProvider = new RepositoryManagerProvider(paramAppComponent);
    this.gsonProvider = new GsonProvider(paramAppComponent);
    this.applicationProvider = new ApplicationProvider(paramAppComponent);
    // DoubleCheck memoizes the factory. The first get() builds the model and later calls return
    // that same instance, so the presenter and any repeat injection share one model.
    this.zhiBanBiaoTongXunLuSubFragmentModelProvider = dagger.internal.DoubleCheck.provider(ZhiBanBiaoTongXunLuSubFragmentModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    // InstanceFactory always returns the exact view object passed to the builder.
    this.viewProvider = dagger.internal.InstanceFactory.create(paramZhiBanBiaoTongXunLuSubView);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(paramAppComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(paramAppComponent);
    this.appManagerProvider = new AppManagerProvider(paramAppComponent);
    // Also memoized, so injecting several fragments through one component hands each of them the
    // same presenter instance.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(ZhiBanBiaoTongXunLuSubPresenter_Factory.create(this.zhiBanBiaoTongXunLuSubFragmentModelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
  }
  
  @Override
  public void inject(ZhiBanBiaoTongXunLuSubFragment paramZhiBanBiaoTongXunLuSubFragment)
  {
    // Delegates to injectFragment; the first injection triggers creation of the model and then the
    // presenter.
    injectFragment(paramZhiBanBiaoTongXunLuSubFragment);
  }
  
  private static final class Builder
    implements ZhiBanBiaoTongXunLuSubComponent.Builder
  {
    private com.jess.arms.di.component.AppComponent appComponent;
    
    private ZhiBanBiaoTongXunLuSubView contract;
    
    @Override
    public ZhiBanBiaoTongXunLuSubComponent.Builder appComponent(com.jess.arms.di.component.AppComponent paramAppComponent)
    {
      // Rejects a null argument at once with NullPointerException, rather than failing later in
      // build.
      dagger.internal.Preconditions.checkNotNull(paramAppComponent);
      this.appComponent = paramAppComponent;
      return this;
    }
    
    @Override
    public ZhiBanBiaoTongXunLuSubComponent build()
    {
      // Both setters must have been called before build. A missing value makes
      // checkBuilderRequirement throw IllegalStateException naming the missing type, and the
      // contract is checked first.
      dagger.internal.Preconditions.checkBuilderRequirement(this.contract, ZhiBanBiaoTongXunLuSubView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
      // The constructor wires providers immediately, but no model or presenter is created until
      // the first inject.
      return new ZhiBanBiaoTongXunLuSubComponentImpl(this.appComponent, this.contract);
    }
    
    @Override
    public ZhiBanBiaoTongXunLuSubComponent.Builder contract(ZhiBanBiaoTongXunLuSubView paramZhiBanBiaoTongXunLuSubView)
    {
      dagger.internal.Preconditions.checkNotNull(paramZhiBanBiaoTongXunLuSubView);
      this.contract = paramZhiBanBiaoTongXunLuSubView;
      return this;
    }
  }
  
  /**
   * These adapters keep no value of their own. Each get() asks the app component again, through
   * appManager(), application(), gson(), imageLoader(), repositoryManager() or rxErrorHandler().
   */
  private static class AppManagerProvider
    implements javax.inject.Provider<com.jess.arms.integration.AppManager>
  {
    private final com.jess.arms.di.component.AppComponent appComponent;
    
    AppManagerProvider(com.jess.arms.di.component.AppComponent paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public com.jess.arms.integration.AppManager get()
    {
      com.jess.arms.integration.AppManager appManager = this.appComponent.appManager();
      // A null from the app component is turned into a NullPointerException with this message, so
      // no adapter passes null into the factories. Each of the other adapters below repeats the
      // same check.
      dagger.internal.Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }
  
  private static class ApplicationProvider
    implements javax.inject.Provider<Application>
  {
    private final com.jess.arms.di.component.AppComponent appComponent;
    
    ApplicationProvider(com.jess.arms.di.component.AppComponent paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public Application get()
    {
      Application application = this.appComponent.application();
      dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }
  
  private static class GsonProvider
    implements javax.inject.Provider<Gson>
  {
    private final com.jess.arms.di.component.AppComponent appComponent;
    
    GsonProvider(com.jess.arms.di.component.AppComponent paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public Gson get()
    {
      Gson gson = this.appComponent.gson();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }
  
  private static class ImageLoaderProvider
    implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader>
  {
    private final com.jess.arms.di.component.AppComponent appComponent;
    
    ImageLoaderProvider(com.jess.arms.di.component.AppComponent paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public com.jess.arms.http.imageloader.ImageLoader get()
    {
      com.jess.arms.http.imageloader.ImageLoader imageLoader = this.appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }
  
  private static class RepositoryManagerProvider
    implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager>
  {
    private final com.jess.arms.di.component.AppComponent appComponent;
    
    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public com.jess.arms.integration.IRepositoryManager get()
    {
      com.jess.arms.integration.IRepositoryManager repositoryManager = this.appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
  
  private static class RxErrorHandlerProvider
    implements javax.inject.Provider<RxErrorHandler>
  {
    private final com.jess.arms.di.component.AppComponent appComponent;
    
    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public RxErrorHandler get()
    {
      RxErrorHandler handler = this.appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }
}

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

/**
 * Builds the fragment's presenter from a view and an app component. Instances come only from
 * builder(), because the constructor is private.
 */
public final class ZhiBanBiaoTongXunLuSubComponentImpl implements ZhiBanBiaoTongXunLuSubComponent
{
  /**
   * Every provider field is assigned once in initialize and only read after that.
   */
  private d.a.a_2<com.jess.arms.c.g> appManagerProvider;
  
  private d.a.a_2<Application> applicationProvider;
  
  private d.a.a_2<Gson> gsonProvider;
  
  private d.a.a_2<com.jess.arms.b.e.c_2> imageLoaderProvider;
  
  private d.a.a_2<ZhiBanBiaoTongXunLuSubPresenter> presenterProvider;
  
  private d.a.a_2<com.jess.arms.c.l> repositoryManagerProvider;
  
  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;
  
  private d.a.a_2<ZhiBanBiaoTongXunLuSubFragmentModel> zhiBanBiaoTongXunLuSubFragmentModelProvider;
  
  private d.a.a_2<ZhiBanBiaoTongXunLuSubView> viewProvider;
  
  /**
   * Only Builder.build() calls this, and it does so after both inputs have been set.
   */
  private ZhiBanBiaoTongXunLuSubComponentImpl(com.jess.arms.a.a.a_2 paramAppComponent, ZhiBanBiaoTongXunLuSubView paramZhiBanBiaoTongXunLuSubView)
  {
    initialize(paramAppComponent, paramZhiBanBiaoTongXunLuSubView);
  }
  
  public static ZhiBanBiaoTongXunLuSubComponent.Builder builder()
  {
    return new Builder();
  }
  
  /**
   * Hands the presenter from presenterProvider to the fragment through e_2.a and returns the same
   * fragment, so callers may ignore the result.
   */
  @CanIgnoreReturnValue
  private ZhiBanBiaoTongXunLuSubFragment injectFragment(ZhiBanBiaoTongXunLuSubFragment paramZhiBanBiaoTongXunLuSubFragment)
  {
    com.jess.arms.base.e_2.a(paramZhiBanBiaoTongXunLuSubFragment, (ZhiBanBiaoTongXunLuSubPresenter)this.presenterProvider.get());
    return paramZhiBanBiaoTongXunLuSubFragment;
  }
  
  /**
   * Order matters because each factory receives the fields as they stand at that moment. The
   * repository, Gson and application providers must exist before the model factory is created. The
   * model, view, error handler, image loader and app manager providers must exist before the
   * presenter factory.
   */
  private void initialize(com.jess.arms.a.a.a_2 paramAppComponent, ZhiBanBiaoTongXunLuSubView paramZhiBanBiaoTongXunLuSubView)
  {
    this.repositoryManagerProvider = new RepositoryManagerProvider(paramAppComponent);
    this.gsonProvider = new GsonProvider(paramAppComponent);
    this.applicationProvider = new ApplicationProvider(paramAppComponent);
    this.zhiBanBiaoTongXunLuSubFragmentModelProvider = c.b.a_2.b(ZhiBanBiaoTongXunLuSubFragmentModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    // The view provider is built from the view that was passed to the builder's contract().
    this.viewProvider = c.b.c_2.a(paramZhiBanBiaoTongXunLuSubView);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(paramAppComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(paramAppComponent);
    this.appManagerProvider = new AppManagerProvider(paramAppComponent);
    // The presenter factory reuses applicationProvider, so that field must keep its earlier
    // assignment.
    this.presenterProvider = c.b.a_2.b(ZhiBanBiaoTongXunLuSubPresenter_Factory.create(this.zhiBanBiaoTongXunLuSubFragmentModelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
  }
  
  @Override
  public void inject(ZhiBanBiaoTongXunLuSubFragment paramZhiBanBiaoTongXunLuSubFragment)
  {
    injectFragment(paramZhiBanBiaoTongXunLuSubFragment);
  }
  
  /**
   * The setters return this for chaining. build() reads both fields, so appComponent and contract
   * must be set before calling it.
   */
  private static final class Builder
    implements ZhiBanBiaoTongXunLuSubComponent.Builder
  {
    private com.jess.arms.a.a.a_2 appComponent;
    
    private ZhiBanBiaoTongXunLuSubView contract;
    
    @Override
    public ZhiBanBiaoTongXunLuSubComponent.Builder appComponent(com.jess.arms.a.a.a_2 paramAppComponent)
    {
      c.b.d_2.a(paramAppComponent);
      this.appComponent = paramAppComponent;
      return this;
    }
    
    @Override
    public ZhiBanBiaoTongXunLuSubComponent build()
    {
      c.b.d_2.a(this.contract, ZhiBanBiaoTongXunLuSubView.class);
      c.b.d_2.a(this.appComponent, com.jess.arms.a.a.a_2.class);
      return new ZhiBanBiaoTongXunLuSubComponentImpl(this.appComponent, this.contract);
    }
    
    @Override
    public ZhiBanBiaoTongXunLuSubComponent.Builder contract(ZhiBanBiaoTongXunLuSubView paramZhiBanBiaoTongXunLuSubView)
    {
      c.b.d_2.a(paramZhiBanBiaoTongXunLuSubView);
      this.contract = paramZhiBanBiaoTongXunLuSubView;
      return this;
    }
  }
  
  /**
   * These adapters keep no value of their own. Each get() asks the app component again, through
   * f(), a(), b(), d(), h() or c().
   */
  private static class AppManagerProvider
    implements d.a.a_2<com.jess.arms.c.g>
  {
    private final com.jess.arms.a.a.a_2 appComponent;
    
    AppManagerProvider(com.jess.arms.a.a.a_2 paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public com.jess.arms.c.g get()
    {
      com.jess.arms.c.g appManager = this.appComponent.f();
      c.b.d_2.a(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }
  
  private static class ApplicationProvider
    implements d.a.a_2<Application>
  {
    private final com.jess.arms.a.a.a_2 appComponent;
    
    ApplicationProvider(com.jess.arms.a.a.a_2 paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public Application get()
    {
      Application application = this.appComponent.a();
      c.b.d_2.a(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }
  
  private static class GsonProvider
    implements d.a.a_2<Gson>
  {
    private final com.jess.arms.a.a.a_2 appComponent;
    
    GsonProvider(com.jess.arms.a.a.a_2 paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public Gson get()
    {
      Gson gson = this.appComponent.b();
      c.b.d_2.a(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }
  
  private static class ImageLoaderProvider
    implements d.a.a_2<com.jess.arms.b.e.c_2>
  {
    private final com.jess.arms.a.a.a_2 appComponent;
    
    ImageLoaderProvider(com.jess.arms.a.a.a_2 paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public com.jess.arms.b.e.c_2 get()
    {
      com.jess.arms.b.e.c_2 imageLoader = this.appComponent.d();
      c.b.d_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }
  
  private static class RepositoryManagerProvider
    implements d.a.a_2<com.jess.arms.c.l>
  {
    private final com.jess.arms.a.a.a_2 appComponent;
    
    RepositoryManagerProvider(com.jess.arms.a.a.a_2 paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public com.jess.arms.c.l get()
    {
      com.jess.arms.c.l repositoryManager = this.appComponent.h();
      c.b.d_2.a(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
  
  private static class RxErrorHandlerProvider
    implements d.a.a_2<RxErrorHandler>
  {
    private final com.jess.arms.a.a.a_2 appComponent;
    
    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 paramAppComponent)
    {
      this.appComponent = paramAppComponent;
    }
    
    @Override
    public RxErrorHandler get()
    {
      RxErrorHandler handler = this.appComponent.c();
      c.b.d_2.a(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }
}

/*
 * Assembles the dependencies of SmsNetDetailSubFragment from an AppComponent and a
 * NoticeFileListView given to the builder. After build() validates both inputs, initialize links
 * the providers in dependency order. The model, the SmsNetInfo list, the ReceiveStuateAdapter and
 * the presenter are each memoized for the life of the component. Injection sets the presenter and
 * then the adapter on the fragment, so the fragment and the presenter work against the same cached
 * list and adapter whenever the presenter draws them from these providers.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeFileListView;
import com.talrivex.modulenotice.di2.ReceiveStateAdapterFactory;
import com.talrivex.modulenotice.di2.ReceiveStateListFactory;
import com.talrivex.modulenotice.mvp.model.SmsNetDetailSubModel;
import com.talrivex.modulenotice.mvp.model.SmsNetDetailSubModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SmsNetDetailSubPresenter;
import com.talrivex.modulenotice.mvp.presenter.SmsNetDetailSubPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveStuateAdapter;
import com.talrivex.modulenotice.mvp.ui.fragment.SmsNetDetailAdapterSetter;
import com.talrivex.modulenotice.mvp.ui.fragment.SmsNetDetailSubFragment;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerSmsNetDetailSubComponent implements SmsNetDetailSubComponent {
  /**
   * Each provider field is written once during initialize and read afterwards only by factories
   * and injection.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<SmsNetDetailSubModel> smsNetDetailSubModel;

  private Provider<NoticeFileListView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  /**
   * A single list per component, shared by way of one provider between the adapter factory and the
   * presenter factory.
   */
  private Provider<List<SmsNetInfo>> smsNetInfoList;

  private Provider<ReceiveStuateAdapter> adapter;

  private Provider<SmsNetDetailSubPresenter> presenter;

  /**
   * Private constructor; the builder is the only entry point and has already null-checked both
   * arguments.
   */
  private DaggerSmsNetDetailSubComponent(com.jess.arms.di.component.AppComponent appComponentParam, NoticeFileListView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  /**
   * Returns a new Builder with no inputs set; build fails until both appComponent and module are
   * provided.
   */
  public static SmsNetDetailSubComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the provider references they receive when created, so assignments must follow
   * dependency order. The list must come before the adapter, and both must come before the
   * presenter; otherwise a null provider would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final NoticeFileListView viewParam) {

    this.repositoryManager = new AppLifecyclesProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // The first get() creates the model and later calls return that cached instance.
    this.smsNetDetailSubModel = DoubleCheck.provider(SmsNetDetailSubModelFactory.create(repositoryManager, gson, application));
    // Returns the builder-supplied view unchanged on every get().
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new RepositoryManagerProvider(appComponentParam);
    this.appManager = new ExtrasProvider(appComponentParam);
    // The list factory needs no inputs; wrapping it in DoubleCheck fixes one list for this
    // component.
    this.smsNetInfoList = DoubleCheck.provider(ReceiveStateListFactory.getInstance());
    this.adapter = DoubleCheck.provider(ReceiveStateAdapterFactory.create(smsNetInfoList));
    // The presenter receives the very list and adapter providers used for injection, tying its
    // data to what the fragment's adapter holds.
    this.presenter = DoubleCheck.provider(SmsNetDetailSubPresenterFactory.create((Provider) smsNetDetailSubModel, view, errorHandler, application, imageLoader, appManager, smsNetInfoList, adapter));
  }

  @Override
  public void inject(SmsNetDetailSubFragment fragment) {

    injectFragment(fragment);
  }

  /**
   * The presenter is fetched first and may already create the list and adapter. The adapter.get()
   * on the next line then yields that cached adapter rather than building a new one.
   */
  @CanIgnoreReturnValue
  private SmsNetDetailSubFragment injectFragment(SmsNetDetailSubFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    SmsNetDetailAdapterSetter.setAdapter(instance, adapter.get());
    return instance;
  }

  /**
   * Stores the two required inputs; the interface methods route through the setters so the same
   * null checks run.
   */
  private static final class Builder implements SmsNetDetailSubComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private NoticeFileListView module;

    @Override
    public SmsNetDetailSubComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
      setAppComponent(appComponentParam);
      return this;
    }

    @Override
    public SmsNetDetailSubComponent build() {
      // Missing inputs cause IllegalStateException naming the absent type; the module is verified
      // before the AppComponent.
      Preconditions.checkBuilderRequirement(module, NoticeFileListView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerSmsNetDetailSubComponent(appComponent, module);
    }

    @Override
    public SmsNetDetailSubComponent.Builder module(NoticeFileListView moduleParam) {
      setModule(moduleParam);
      return this;
    }

    public Builder setModule(NoticeFileListView moduleParam) {
      // Throws NullPointerException for null at once; setting it again replaces the earlier value.
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * Supplies AppComponent's repository manager anew on each get(), failing with
   * NullPointerException if it is null.
   */
  private static class AppLifecyclesProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-checked, uncached lookup of AppComponent's Gson.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-checked, uncached lookup of AppComponent's Application.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-checked, uncached lookup of AppComponent's RxErrorHandler.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppComponent's image loader on every get(), with no caching, and rejects null.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppComponent's app manager on every get(), with no caching, and rejects null.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

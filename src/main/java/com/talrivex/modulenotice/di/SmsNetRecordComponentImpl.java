/*
 * Builds everything SmsNetRecordActivity is injected with, from an AppComponent and a
 * NoticeEmptyView supplied through the builder. Besides the model and presenter, it creates an
 * SmsNetInfo list and a SendSmsNetAdapter over that list. It passes both providers to the
 * presenter as well, so the activity, adapter and presenter can work from the same objects.
 * App-wide services are re-fetched from the AppComponent on every request, while the model, list,
 * adapter and presenter are each built lazily, once per component.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulenotice.contract.NoticeEmptyView;
import com.talrivex.modulenotice.di2.SendSmsNetAdapterFactory;
import com.talrivex.modulenotice.di2.SendSmsNetListFactory;
import com.talrivex.modulenotice.mvp.model.SmsNetRecordModel;
import com.talrivex.modulenotice.mvp.model.SmsNetRecordModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SmsNetRecordPresenter;
import com.talrivex.modulenotice.mvp.presenter.SmsNetRecordPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.SmsNetRecordActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SmsNetRecordAdapterInjector;
import com.talrivex.modulenotice.mvp.ui.adapter.SendSmsNetAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires SmsNetRecordActivity to its presenter and record list; each is cached per component. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsNetRecordComponentImpl implements SmsNetRecordComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SmsNetRecordModel> modelProvider;

  private Provider<NoticeEmptyView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Per-component list. The adapter and presenter factories both receive this provider, so any
  // list they obtain is one instance.
  private Provider<List<SmsNetInfo>> listProvider;

  // The activity gets this cached adapter, and the presenter factory gets the same provider.
  private Provider<SendSmsNetAdapter> adapterProvider;

  private Provider<SmsNetRecordPresenter> presenterProvider;

  // Private, so instances come only from Builder.build().
  private SmsNetRecordComponentImpl(AppComponent appComponentParam, NoticeEmptyView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  // Each call returns a new, empty builder.
  public static SmsNetRecordComponent.Builder builder() {
    return new Builder();
  }

  // Order is required: the list comes before the adapter, and both come before the presenter. Each
  // create() reads the provider fields at call time, and an unassigned field is still null.
  private void initialize(final AppComponent appComponentParam, final NoticeEmptyView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(SmsNetRecordModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Nothing is created yet; DoubleCheck calls the list factory only on the first get().
    this.listProvider = DoubleCheck.provider(SendSmsNetListFactory.getInstance());
    this.adapterProvider = DoubleCheck.provider(SendSmsNetAdapterFactory.create(listProvider));
    // The presenter factory takes eight providers, including the list and adapter providers
    // assigned just above.
    this.presenterProvider = DoubleCheck.provider(SmsNetRecordPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider));
  }

  @Override
  public void inject(SmsNetRecordActivity activity) {
    injectSmsNetRecordActivity(activity);
  }

  @CanIgnoreReturnValue
  private SmsNetRecordActivity injectSmsNetRecordActivity(SmsNetRecordActivity instance) {
    // The presenter is set first, then the adapter. Both come from DoubleCheck providers, so
    // injecting again with this component reuses the same presenter and adapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Sets the activity's adapter via SmsNetRecordAdapterInjector; the value is the cached adapter
    // built over listProvider.
    SmsNetRecordAdapterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Collects the two required inputs. A null argument throws NullPointerException at once, and
  // build() throws IllegalStateException for whichever input is unset, checking the view before
  // the AppComponent.
  private static final class Builder implements SmsNetRecordComponent.Builder {
    private AppComponent appComponent;

    private NoticeEmptyView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(NoticeEmptyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SmsNetRecordComponent build() {
      Preconditions.checkBuilderRequirement(view, NoticeEmptyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmsNetRecordComponentImpl(appComponent, view);
    }
  }

  // Turns appComponent.repositoryManager() into a Provider that calls it afresh on every get(); a
  // null result raises a NullPointerException with the message below. The Gson, Application,
  // RxErrorHandler, ImageLoader and AppManager providers that follow work the same way.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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

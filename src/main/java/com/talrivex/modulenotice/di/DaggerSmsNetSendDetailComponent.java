/*
 * Wires dependencies for SmsNetSendDetailActivity, which receives both a presenter and a
 * ReceiveContactAdapter. The Builder supplies a NoticeListView and an AppComponent; initialize
 * then chains providers for app-wide services, the model, a contact list, an adapter built from
 * the list provider, and a presenter that takes all of them. Model, list, adapter and presenter
 * are memoized with DoubleCheck, so any list or adapter the presenter obtains from its providers
 * is the one injected into the activity.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeListView;
import com.talrivex.modulenotice.mvp.model.SmsNetSendDetailModel;
import com.talrivex.modulenotice.mvp.model.SmsNetSendDetailModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SmsNetSendDetailPresenter;
import com.talrivex.modulenotice.mvp.presenter.SmsNetSendDetailPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.SmsNetSendDetailActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SmsNetSendDetailAdapterInjector;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveContactAdapter;
import com.talrivex.modulenotice.di2.ContactAdapterFactory;
import com.talrivex.modulenotice.di2.ContactListFactory;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonservice.notice.bean.ContactInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSmsNetSendDetailComponent implements SmsNetSendDetailComponent {
  private Provider<NoticeListView> module;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<SmsNetSendDetailModel> model;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  // One list per component: ContactListFactory's instance is wrapped in DoubleCheck, so repeated
  // get() calls return the same List.
  private Provider<List<ContactInfo>> contacts;

  // Memoized and built from the contacts provider, so the adapter and presenter are fed from the
  // same list provider.
  private Provider<ReceiveContactAdapter> contactAdapter;

  private Provider<SmsNetSendDetailPresenter> presenter;

  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private DaggerSmsNetSendDetailComponent(com.jess.arms.di.component.AppComponent appComponentParam,
      NoticeListView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static SmsNetSendDetailComponent.Builder builder() {
    return new Builder();
  }

  // Providers are assigned before anything that reads them: contacts precedes contactAdapter, and
  // both precede presenter, since each factory call captures the current field values and would
  // otherwise receive null.
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam,
      final NoticeListView viewParam) {

    this.repositoryManager = new AppLifecyclesProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model = DoubleCheck.provider(SmsNetSendDetailModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // getInstance() takes no arguments, so this line only has to come before contactAdapter.
    this.contacts = DoubleCheck.provider(ContactListFactory.getInstance());
    this.contactAdapter =
        DoubleCheck.provider(
            ContactAdapterFactory.create(contacts));
    // The presenter gets the providers for contacts and contactAdapter, not fresh objects, so
    // anything it obtains from them is the same instance the activity receives; the raw cast of
    // model bypasses generic checking.
    this.presenter =
        DoubleCheck.provider(SmsNetSendDetailPresenterFactory.create((Provider) model, module, rxErrorHandler, application, imageLoader, appManager, contacts, contactAdapter));
  }

  @Override
  public void inject(SmsNetSendDetailActivity smsNetSendDetailActivity) {
    injectSmsNetSendDetailActivity(smsNetSendDetailActivity);
  }

  // Presenter first, then adapter; because both are memoized the order does not change which
  // objects are injected. Returns the same activity so the result may be ignored.
  @CanIgnoreReturnValue
  private SmsNetSendDetailActivity injectSmsNetSendDetailActivity(
      SmsNetSendDetailActivity smsNetSendDetailActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(smsNetSendDetailActivity, presenter.get());
    // contactAdapter.get() returns the cached adapter, even if presenter creation already
    // requested it.
    SmsNetSendDetailAdapterInjector.injectAdapter(smsNetSendDetailActivity, contactAdapter.get());
    return smsNetSendDetailActivity;
  }

  // Requires both inputs: setters throw NullPointerException for null and return this for
  // chaining, and build() throws IllegalStateException when either was left unset.
  private static final class Builder implements SmsNetSendDetailComponent.Builder {
    private NoticeListView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public SmsNetSendDetailComponent.Builder view(NoticeListView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public SmsNetSendDetailComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public SmsNetSendDetailComponent build() {
      Preconditions.checkBuilderRequirement(view, NoticeListView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerSmsNetSendDetailComponent(appComponent, view);
    }
  }

  // Reads repositoryManager() from the AppComponent on every get(); this adapter keeps no cache.
  private static class AppLifecyclesProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager p = appComponent.repositoryManager();
      // A null result becomes a NullPointerException here instead of reaching the model factory.
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  // Same forwarding and null check for gson().
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson p = appComponent.gson();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  // Supplies Application to both the model and presenter factories through one adapter object.
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application p = appComponent.application();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  // Forwards to rxErrorHandler(); each get() asks the AppComponent again.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler p = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader p = appComponent.imageLoader();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  // Forwards to appManager() with the same null check.
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager p = appComponent.appManager();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }
}

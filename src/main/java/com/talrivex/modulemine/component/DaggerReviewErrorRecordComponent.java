/*
 * Builds the objects that a ReviewErrorRecordActivity needs and hands them over. The Builder
 * collects the activity's view and the app-wide AppComponent, the constructor wires every provider
 * once, and inject gives the activity its presenter and adapter. App-wide objects such as the
 * repository manager, Gson, Application, error handler, image loader and app manager are read from
 * AppComponent through small pass-through providers on each request. The model, record list,
 * adapter and presenter are wrapped in DoubleCheck, so each is built at most once per component
 * instance and then reused.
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
import com.talrivex.modulemine.di.factory.SendErrorRecordAdapterFactory;
import com.talrivex.modulemine.di.factory.UserErrorRecordListFactory;
import com.talrivex.modulemine.mvp.contract.RecordEmptyView;
import com.talrivex.modulemine.mvp.model.ReviewErrorRecordModel;
import com.talrivex.modulemine.mvp.model.ReviewErrorRecordModel_Factory;
import com.talrivex.modulemine.mvp.presenter.ReviewErrorRecordPresenter;
import com.talrivex.modulemine.mvp.presenter.ReviewErrorRecordPresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.ReviewErrorRecordActivity;
import com.talrivex.modulemine.mvp.ui.activity.ReviewErrorRecordActivity_MembersInjector;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerReviewErrorRecordComponent implements ReviewErrorRecordComponent {
  // Each provider field is assigned once in initialize and never reassigned, so it stays fixed for
  // the component's lifetime.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Scoped with DoubleCheck: the first get builds the model through its factory, and every later
  // get returns that same model.
  private Provider<ReviewErrorRecordModel> modelProvider;

  private Provider<RecordEmptyView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // This one scoped list goes to both the adapter factory and the presenter factory, so whatever
  // either of them gets through it is the same list object.
  private Provider<List<UserErrorRecord>> recordsProvider;

  private Provider<SendErrorRecordAdapter> adapterProvider;

  private Provider<ReviewErrorRecordPresenter> presenterProvider;

  // Private, so only Builder.build creates the component, and only after it has checked that both
  // inputs are non-null.
  private DaggerReviewErrorRecordComponent(AppComponent appComponentParam, RecordEmptyView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static ReviewErrorRecordComponent.Builder builder() {
    return new Builder();
  }

  // Order matters: a provider has to be assigned before any later line passes it on (for example
  // recordsProvider before adapterProvider, and all of them before presenterProvider); a field
  // passed while still null would be captured as null.
  private void initialize(final AppComponent appComponentParam, final RecordEmptyView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(ReviewErrorRecordModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory wraps the view that is already built, so every get returns that same object.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // UserErrorRecordListFactory.getInstance is wrapped in DoubleCheck, so it supplies one list
    // per component and not a new list on each request.
    this.recordsProvider = DoubleCheck.provider(UserErrorRecordListFactory.getInstance());
    this.adapterProvider = DoubleCheck.provider(SendErrorRecordAdapterFactory.create(recordsProvider));
    // The presenter gets eight providers; modelProvider is passed as a raw Provider, which the
    // class-level suppression of unchecked and rawtypes warnings covers.
    this.presenterProvider = DoubleCheck.provider(ReviewErrorRecordPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, recordsProvider, adapterProvider));
  }

  @Override
  public void inject(ReviewErrorRecordActivity target) {
    injectTarget(target);
  }

  @CanIgnoreReturnValue
  private ReviewErrorRecordActivity injectTarget(ReviewErrorRecordActivity instance) {
    // Sets the presenter field declared by the base activity first, then the activity's own
    // adapter; both come from scoped providers, so injecting again with the same component reuses
    // the same presenter and adapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ReviewErrorRecordActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Both setters reject null at once, and calling one twice keeps the last value; build then
  // requires that each of the two was set.
  private static final class Builder implements ReviewErrorRecordComponent.Builder {
    private RecordEmptyView view;

    private AppComponent appComponent;

    @Override
    public Builder module(RecordEmptyView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public ReviewErrorRecordComponent build() {
      // Throws IllegalStateException naming the missing type if module or appComponent was never
      // called.
      Preconditions.checkBuilderRequirement(view, RecordEmptyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReviewErrorRecordComponent(appComponent, view);
    }
  }

  // Turns one AppComponent accessor into a Provider: each get calls through with no caching and
  // throws NullPointerException with the given message if the accessor returns null.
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

  // Same pass-through as RepositoryManagerProvider, for the shared Gson.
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

  // Same pass-through, for the Application; the model and the presenter both draw from it.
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

  // Same pass-through, for the RxErrorHandler that goes to the presenter.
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

  // Same pass-through, for the ImageLoader that goes to the presenter.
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

  // Same pass-through, for the AppManager that goes to the presenter.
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

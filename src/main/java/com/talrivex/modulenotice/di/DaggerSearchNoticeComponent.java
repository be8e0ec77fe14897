/*
 * Builds the object graph for SearchNoticeActivity from an AppComponent and a GwdbDetailView. The
 * Builder validates and holds both values, and initialize creates the Providers in dependency
 * order. AppComponent-backed providers query it again on each get. The model, the notice list, the
 * adapter and the presenter are memoized with DoubleCheck. Because the list and the adapter are
 * single instances, the presenter and the activity share the same adapter, and the adapter and the
 * presenter share the same list. inject sets both the presenter and the adapter on the activity.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.GwdbDetailView;
import com.talrivex.modulenotice.di2.SearchNoticeAdapterFactory;
import com.talrivex.modulenotice.di2.SearchNoticeListFactory;
import com.talrivex.modulenotice.mvp.model.SearchNoticeModel;
import com.talrivex.modulenotice.mvp.model.SearchNoticeModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SearchNoticePresenter;
import com.talrivex.modulenotice.mvp.presenter.SearchNoticePresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.SearchNoticeActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SearchNoticeAdapterInjector;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchNoticeAdapter;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchNoticeComponent implements SearchNoticeComponent {

    /**
     * initialize assigns these fields once, and nothing reassigns them afterwards.
     */
    private Provider<Gson> gsonProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private Provider<SearchNoticeModel> searchNoticeModelProvider;
    private Provider<GwdbDetailView> viewModule;
    private Provider<List<Notice>> noticeListProvider;
    private Provider<SearchNoticeAdapter> adapterProvider;
    private Provider<SearchNoticePresenter> presenterProvider;

    /**
     * Returns a new, empty builder on each call; builders share no state.
     */
    public static SearchNoticeComponentBuilder builder() {
        return new Builder();
    }

    private static final class Builder implements SearchNoticeComponentBuilder {
        /**
         * Remains null until viewModule is called, and build rejects a null value.
         */
        private GwdbDetailView module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public SearchNoticeComponentBuilder viewModule(GwdbDetailView viewModule) {
            // Rejects a null view immediately with NullPointerException.
            this.module = dagger.internal.Preconditions.checkNotNull(viewModule);
            return this;
        }

        @Override
        public SearchNoticeComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both values are expected before build. Each is passed to dagger.internal.Preconditions.a with its class ahead
         * of construction.
         */
        @Override
        public SearchNoticeComponent build() {
            // A skipped setter makes checkBuilderRequirement throw IllegalStateException naming
            // the missing type, before any provider is created.
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, com.talrivex.modulenotice.contract.GwdbDetailView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            // The argument order is appComponent then view, matching the private constructor.
            return new DaggerSearchNoticeComponent(this.appComponent, this.module);
        }
    }

    private DaggerSearchNoticeComponent(
            com.jess.arms.di.component.AppComponent appComponent, GwdbDetailView viewModuleParam) {
        initialize(appComponent, viewModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final GwdbDetailView viewModuleParam) {
        // Factory create calls copy the current field values, so a provider passed to a factory
        // must already be assigned; reordering these lines could pass null.
        this.repositoryManagerProvider = new AppManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Depends on repositoryManagerProvider, gsonProvider and applicationProvider, which are assigned
        // just above.
        this.searchNoticeModelProvider =
                dagger.internal.DoubleCheck.provider(
                        SearchNoticeModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Every get returns the exact view given to the builder.
        this.viewModule = dagger.internal.InstanceFactory.create(viewModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new ExtraProvider(appComponent);
        // The list factory takes no inputs. DoubleCheck turns it into one list per component, and
        // the adapter and the presenter both receive that list.
        this.noticeListProvider = dagger.internal.DoubleCheck.provider(SearchNoticeListFactory.getInstance());
        // Must follow noticeListProvider, whose current value it captures. Memoizing here keeps
        // the adapter in the presenter identical to the one injected into the activity.
        this.adapterProvider =
                dagger.internal.DoubleCheck.provider(SearchNoticeAdapterFactory.create(noticeListProvider));
        // The raw Provider cast lets the model provider match the factory parameter, and the
        // resulting unchecked warning is suppressed on initialize. The last two arguments feed the
        // presenter the same list and adapter that the activity sees.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        SearchNoticePresenterFactory.create(
                                (Provider) searchNoticeModelProvider,
                                viewModule,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                noticeListProvider,
                                adapterProvider));
    }

    @Override
    public void inject(SearchNoticeActivity activity) {
        injectSearchNoticeActivity(activity);
    }

    @CanIgnoreReturnValue
    private SearchNoticeActivity injectSearchNoticeActivity(SearchNoticeActivity instance) {
        // The first get builds the model, the list, the adapter and the presenter. The next line's
        // get then returns the adapter that already exists rather than a new one.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        // The activity receives the same adapter instance that was passed to the presenter, so
        // changes the presenter makes to the shared list are reflected in that adapter.
        SearchNoticeAdapterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    /**
     * Calls appComponent.repositoryManager() on every get rather than storing the result at construction.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // A null from the AppComponent raises NullPointerException with this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls appComponent.gson() on every get; only the DoubleCheck-wrapped model holds its result
     * for reuse.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to appComponent.application() each time get is called.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.appManager(), checked for null, on each get; initialize stores it in
     * appManagerProvider.
     */
    private static class ExtraProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ExtraProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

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

/**
 * Component for SearchNoticeActivity. All providers are wired once in the constructor, and every
 * inject call reuses them.
 */
public final class DaggerSearchNoticeComponent implements SearchNoticeComponent {

    private Provider<Gson> gsonProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<com.jess.arms.b.e.c_2> imageLoaderProvider;
    private Provider<com.jess.arms.c.l> appManagerProvider;
    private Provider<com.jess.arms.c.g> extraProvider;
    private Provider<SearchNoticeModel> searchNoticeModelProvider;
    private Provider<GwdbDetailView> viewModule;
    private Provider<List<Notice>> noticeListProvider;
    private Provider<SearchNoticeAdapter> adapterProvider;
    private Provider<SearchNoticePresenter> presenterProvider;

    /**
     * Returns a new Builder on each call, so builders are never shared.
     */
    public static SearchNoticeComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Collects the view and the app component. Both setters return this so calls can chain.
     */
    private static final class Builder implements SearchNoticeComponentBuilder {
        private GwdbDetailView module;
        private com.jess.arms.a.a.a_2 appComponent;

        @Override
        public SearchNoticeComponentBuilder viewModule(GwdbDetailView viewModule) {
            this.module = c.b.d_2.a(viewModule);
            return this;
        }

        @Override
        public SearchNoticeComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = c.b.d_2.a(appComponent);
            return this;
        }

        /**
         * Both values are expected before build. Each is passed to c.b.d_2.a with its class ahead
         * of construction.
         */
        @Override
        public SearchNoticeComponent build() {
            c.b.d_2.a(this.module, com.talrivex.modulenotice.contract.GwdbDetailView.class);
            c.b.d_2.a(this.appComponent, com.jess.arms.a.a.a_2.class);
            return new DaggerSearchNoticeComponent(this.appComponent, this.module);
        }
    }

    private DaggerSearchNoticeComponent(
            com.jess.arms.a.a.a_2 appComponent, GwdbDetailView viewModuleParam) {
        initialize(appComponent, viewModuleParam);
    }

    /**
     * Order matters here. Each factory receives the provider fields as they stand when create
     * runs, so a field must be assigned before any line that passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.a.a.a_2 appComponent, final GwdbDetailView viewModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Depends on appManagerProvider, gsonProvider and applicationProvider, which are assigned
        // just above.
        this.searchNoticeModelProvider =
                c.b.a_2.b(
                        SearchNoticeModelFactory.create(
                                appManagerProvider, gsonProvider, applicationProvider));
        // The view passed to the builder is exposed as a Provider, so the presenter factory can
        // take it like its other inputs.
        this.viewModule = c.b.c_2.a(viewModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.extraProvider = new ExtraProvider(appComponent);
        // This single list provider feeds both the adapter factory and the presenter factory.
        this.noticeListProvider = c.b.a_2.b(SearchNoticeListFactory.getInstance());
        this.adapterProvider =
                c.b.a_2.b(SearchNoticeAdapterFactory.create(noticeListProvider));
        // Takes every provider above, so it has to stay last.
        this.presenterProvider =
                c.b.a_2.b(
                        SearchNoticePresenterFactory.create(
                                searchNoticeModelProvider,
                                viewModule,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                extraProvider,
                                noticeListProvider,
                                adapterProvider));
    }

    @Override
    public void inject(SearchNoticeActivity activity) {
        injectSearchNoticeActivity(activity);
    }

    /**
     * The presenter is set first, then the adapter. The return value exists only for chaining and
     * may be ignored.
     */
    @CanIgnoreReturnValue
    private SearchNoticeActivity injectSearchNoticeActivity(SearchNoticeActivity instance) {
        com.jess.arms.base.c_2.a(instance, (SearchNoticePresenter) presenterProvider.get());
        // adapterProvider is used twice: as a presenter input and for the activity's adapter.
        SearchNoticeAdapterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    /**
     * Calls appComponent.h() on every get rather than storing the result at construction.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.c.l> {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.l get() {
            return c.b.d_2.a(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.a.a.a_2 appComponent;

        GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return c.b.d_2.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return c.b.d_2.a(
                    appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.b.e.c_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.e.c_2 get() {
            return c.b.d_2.a(
                    appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return c.b.d_2.a(
                    appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ExtraProvider implements Provider<com.jess.arms.c.g> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ExtraProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.g get() {
            return c.b.d_2.a(
                    appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

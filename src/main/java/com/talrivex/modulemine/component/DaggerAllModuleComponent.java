package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulemine.mvp.contract.AppListView;
import com.talrivex.modulemine.mvp.model.AllModuleModel;
import com.talrivex.modulemine.mvp.model.AllModuleModel_Factory;
import com.talrivex.modulemine.mvp.presenter.AllModulePresenter;
import com.talrivex.modulemine.mvp.presenter.AllModulePresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.AllModuleActivity;
import com.talrivex.modulemine.mvp.ui.activity.AllModuleActivityFields;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.modulemine.di.factory.FuncModuleAdapterCopyFactory;
import com.talrivex.modulemine.di.factory.FuncModuleAdapterFactory;
import com.talrivex.modulemine.di.factory.FuncModuleInfoListFactory;
import com.talrivex.modulemine.di.factory.FuncModuleInfoListSupplier;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the all-modules screen. The activity gets a presenter and two FuncModuleAdapter instances:
 * one over funcModulesProvider and one over pinnedModulesProvider.
 */
public final class DaggerAllModuleComponent implements AllModuleComponent {
    private d.a.a_2<com.jess.arms.c.l> appLifecyclesProvider;

    private d.a.a_2<Gson> gsonProvider;

    private d.a.a_2<Application> applicationProvider;

    private d.a.a_2<AllModuleModel> allModuleModelProvider;

    private d.a.a_2<AppListView> appListProvider;

    private d.a.a_2<RxErrorHandler> errorHandlerProvider;

    private d.a.a_2<com.jess.arms.b.e.c_2> imageLoaderProvider;

    private d.a.a_2<com.jess.arms.c.g> appManagerProvider;

    private d.a.a_2<List<FuncModuleInfo>> funcModulesProvider;

    private d.a.a_2<List<FuncModuleInfo>> pinnedModulesProvider;

    private d.a.a_2<AllModulePresenter> presenterProvider;

    private d.a.a_2<FuncModuleAdapter> funcModuleAdapterProvider;

    private d.a.a_2<FuncModuleAdapter> pinnedModuleAdapterProvider;

    /**
     * Private, so instances come only from builder().build(), which always supplies both
     * arguments.
     */
    private DaggerAllModuleComponent(com.jess.arms.a.a.a_2 appComponentParam, AppListView appListParam) {

        initialize(appComponentParam, appListParam);

    }

    public static AllModuleComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Each factory call reads provider fields when it runs, so a field
     * must be assigned above any call that takes it. Otherwise a null reference is passed in.
     */
    private void initialize(final com.jess.arms.a.a.a_2 appComponentParam, final AppListView appListParam) {
        this.appLifecyclesProvider = new AppLifecyclesProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.allModuleModelProvider =
                c.b.a_2.b(
                        AllModuleModel_Factory.create(
                                appLifecyclesProvider, gsonProvider, applicationProvider));
        this.appListProvider = c.b.c_2.a(appListParam);
        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Both list providers share the type List<FuncModuleInfo> but come from different sources.
        // Swapping them changes which list the presenter and each adapter see.
        this.funcModulesProvider =
                c.b.a_2.b(FuncModuleInfoListSupplier.getInstance());
        this.pinnedModulesProvider = c.b.a_2.b(FuncModuleInfoListFactory.getInstance());
        // funcModulesProvider must come before pinnedModulesProvider to match the factory's
        // parameters. Both have the same type, so the compiler cannot catch a swap.
        this.presenterProvider =
                c.b.a_2.b(
                        AllModulePresenterFactory.create(
                                allModuleModelProvider,
                                appListProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                funcModulesProvider,
                                pinnedModulesProvider));
        // The adapters depend only on the list providers, so they must stay below those
        // assignments; their place after the presenter has no effect on it.
        this.funcModuleAdapterProvider =
                c.b.a_2.b(FuncModuleAdapterCopyFactory.create(funcModulesProvider));
        this.pinnedModuleAdapterProvider =
                c.b.a_2.b(FuncModuleAdapterFactory.create(pinnedModulesProvider));
    }

    @Override
    public void inject(AllModuleActivity activity) {
        injectActivity(activity);
    }

    /**
     * The returned instance only allows chaining; inject() ignores it.
     */
    @CanIgnoreReturnValue
    private AllModuleActivity injectActivity(AllModuleActivity instance) {
        // Every inject calls get() again. The primary adapter is the one over funcModules, the
        // secondary the one over pinned modules.
        com.jess.arms.base.c_2.a(instance, presenterProvider.get());
        AllModuleActivityFields.setPrimaryAdapter(instance, funcModuleAdapterProvider.get());
        AllModuleActivityFields.setSecondaryAdapter(instance, pinnedModuleAdapterProvider.get());
        return instance;
    }

    /**
     * Both setters must be called before build(); a skipped setter leaves its field null when
     * build() runs.
     */
    private static final class Builder implements AllModuleComponentBuilder {
        private AppListView appListView;

        private com.jess.arms.a.a.a_2 appComponent;

        @Override
        public Builder appListView(AppListView view) {
            this.appListView = c.b.d_2.a(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.a.a.a_2 appComponentParam) {
            this.appComponent = c.b.d_2.a(appComponentParam);
            return this;
        }

        @Override
        public AllModuleComponent build() {
            // Both required values are passed with their type before the component is created; the
            // constructor then receives them unchanged.
            c.b.d_2.a(appListView, AppListView.class);
            c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
            return new DaggerAllModuleComponent(appComponent, appListView);
        }
    }

    /**
     * Holds only the component reference, so every get() calls appComponent.h() again rather than
     * returning a stored value.
     */
    private static class AppLifecyclesProvider implements d.a.a_2<com.jess.arms.c.l> {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppLifecyclesProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.l get() {
            com.jess.arms.c.l appLifecycles_Factory = appComponent.h();
            // The message states that a null from appComponent.h() is not accepted for this
            // binding.
            return c.b.d_2.a(appLifecycles_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as AppLifecyclesProvider, backed by appComponent.b().
     */
    private static class GsonProvider implements d.a.a_2<Gson> {
        private final com.jess.arms.a.a.a_2 appComponent;

        GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson rXErrorHandler_Factory = appComponent.b();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.a().
     */
    private static class ApplicationProvider implements d.a.a_2<Application> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application rXErrorHandler_Factory = appComponent.a();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.c().
     */
    private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
        private final com.jess.arms.a.a.a_2 appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler rXErrorHandler_Factory = appComponent.c();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.d().
     */
    private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.b.e.c_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.e.c_2 get() {
            com.jess.arms.b.e.c_2 rXErrorHandler_Factory = appComponent.d();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.f().
     */
    private static class AppManagerProvider implements d.a.a_2<com.jess.arms.c.g> {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.g get() {
            com.jess.arms.c.g rXErrorHandler_Factory = appComponent.f();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }
}

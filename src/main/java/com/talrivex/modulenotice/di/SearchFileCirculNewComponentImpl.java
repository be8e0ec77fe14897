/*
 * Assembles the object graph for SearchFileCirculNewActivity. App-wide services come from an
 * AppComponent, the view is the FileCirculatedDetailView2 handed to the Builder, and the model,
 * list, adapter and presenter are made by factories and cached. The Builder checks both inputs,
 * the constructor wires every provider once in initialize, and inject then pulls the presenter and
 * the adapter into the activity. Caching is per component instance, so two built components give
 * two separate presenters, adapters and lists.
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
import com.talrivex.modulenotice.contract.FileCirculatedDetailView2;
import com.talrivex.modulenotice.di2.SearchFileCirculAdapterFactory;
import com.talrivex.modulenotice.di2.SearchFileCirculListFactory;
import com.talrivex.modulenotice.mvp.model.SearchFileCirculNewModel;
import com.talrivex.modulenotice.mvp.model.SearchFileCirculNewModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SearchFileCirculNewPresenter;
import com.talrivex.modulenotice.mvp.presenter.SearchFileCirculNewPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.SearchFileCirculNewActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SearchFileCirculNewAdapterInjector;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchFileCirculNewComponentImpl implements SearchFileCirculNewComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<SearchFileCirculNewModel> modelProvider;
    private Provider<FileCirculatedDetailView2> viewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Cached, so the presenter and the adapter factory are handed one and the same list instance
     * rather than two separate empty lists.
     */
    private Provider<List<FileCirculated>> fileCirculatedListProvider;
    /**
     * Cached, so the adapter the presenter holds is the same object that is injected into the
     * activity.
     */
    private Provider<SearchFileCirculAdapter> adapterProvider;
    private Provider<SearchFileCirculNewPresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * inputs are set.
     */
    private SearchFileCirculNewComponentImpl(Builder builder) {

        initialize(builder);

    }

    public static SearchFileCirculNewComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is assigned before it is passed to a later factory, because a
     * factory keeps the provider reference it was given at creation. Moving a line below its first
     * use would pass null in.
     */
    private void initialize(final Builder builder) {
        // The AppComponent-backed providers are not cached here; each get goes back to the
        // AppComponent accessor.
        this.repositoryManagerProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes the model a lazy, thread-safe single instance for this component: the
        // model factory runs on the first get only.
        this.modelProvider = DoubleCheck.provider(SearchFileCirculNewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the object already given to the Builder, so every get returns that same view
        // instance.
        this.viewProvider = InstanceFactory.create(builder.module);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ResourceProvider(builder.appComponent);
        this.appManagerProvider = new ManagerProvider(builder.appComponent);
        // The list factory returns a new empty list on each call; DoubleCheck turns that into one
        // list shared by the adapter and presenter below.
        this.fileCirculatedListProvider = DoubleCheck.provider(SearchFileCirculListFactory.getInstance());
        this.adapterProvider = DoubleCheck.provider(SearchFileCirculAdapterFactory.create(fileCirculatedListProvider));
        // The presenter gets providers, not values; its first get builds the model, list and
        // adapter if they do not exist yet, then the presenter itself is cached.
        this.presenterProvider = DoubleCheck.provider(SearchFileCirculNewPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, fileCirculatedListProvider, adapterProvider));
    }


    @CanIgnoreReturnValue
    private SearchFileCirculNewActivity injectActivity(SearchFileCirculNewActivity instance) {
        // Getting the presenter first creates the shared list and adapter through its
        // dependencies; the adapter call below then returns that cached adapter, so the activity
        // and the presenter share one.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        SearchFileCirculNewAdapterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    @Override
    public void inject(SearchFileCirculNewActivity activity) {
        // The return value of injectActivity is discarded, which the annotation on that method
        // allows.
        injectActivity(activity);
    }


    /**
     * Both setters must be called before build; each rejects null at once with a
     * NullPointerException.
     */
    private static final class Builder implements SearchFileCirculNewComponent.Builder {
        private AppComponent appComponent;
        private FileCirculatedDetailView2 module;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(FileCirculatedDetailView2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SearchFileCirculNewComponent build() {
            // Throws IllegalStateException naming the missing type if a setter was skipped; the
            // module is checked before the AppComponent.
            Preconditions.checkBuilderRequirement(module, FileCirculatedDetailView2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SearchFileCirculNewComponentImpl(this);
        }
    }

    /**
     * Each provider below adapts one AppComponent accessor to Provider. A null from the accessor
     * fails with NullPointerException and the shown message instead of reaching a factory.
     */
    private static class CacheProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        CacheProvider(AppComponent appComponent) {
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

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ResourceProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ResourceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        ManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

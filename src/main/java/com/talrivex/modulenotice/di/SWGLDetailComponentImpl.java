/*
 * Assembles the dependencies of SWGLDetailActivity from an AppComponent and a NoticeSignView.
 * Callers use builder(), set both inputs in either order through appComponent() and module(), call
 * build(), then call inject(activity). Besides the cached model and presenter, the component
 * caches one RxPermissions built from the view provider and passes it to the presenter factory.
 * App-level objects are asked of the AppComponent on every get(), and the presenter reaches the
 * activity through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeSignView;
import com.talrivex.modulenotice.di2.SwglPermissionFactory;
import com.talrivex.modulenotice.mvp.model.SWGLDetailModel;
import com.talrivex.modulenotice.mvp.model.SWGLDetailModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SWGLDetailPresenter;
import com.talrivex.modulenotice.mvp.presenter.SWGLDetailPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLDetailActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SWGLDetailComponentImpl implements SWGLDetailComponent {
	private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

	private Provider<Gson> gsonProvider;

	private Provider<Application> applicationProvider;

	private Provider<SWGLDetailModel> modelProvider;

	/**
	 * Holds the NoticeSignView given to the builder as a Provider. Each get() returns that same
	 * view, and the permission factory reads the view through this provider.
	 */
	private Provider<NoticeSignView> module;

	private Provider<RxErrorHandler> rxErrorHandlerProvider;

	private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

	private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

	/**
	 * Cached RxPermissions made from the view, so at most one is created per component instance.
	 */
	private Provider<RxPermissions> rxPermissionsProvider;

	/**
	 * The first get() builds the presenter through SWGLDetailPresenterFactory; later calls,
	 * including a second inject on this component, return that same object.
	 */
	private Provider<SWGLDetailPresenter> presenterProvider;

	public static SWGLDetailComponent.Builder builder() {
		return new Builder();
	}

	private SWGLDetailComponentImpl(
		com.jess.arms.di.component.AppComponent appComponent,
		NoticeSignView commonViewParam) {

		// All wiring runs here, before any inject call, and no model, permission helper or
		// presenter exists until a provider is first asked.
		initialize(appComponent, commonViewParam);
	}

	// Wires the app-level dependencies and the view's permission helper into the cached providers.
	@SuppressWarnings("unchecked")
	private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final NoticeSignView commonViewParam) {
		// Order matters here. Each factory keeps the provider objects it is given at create time,
		// so every provider a factory needs must be assigned before that factory is created, or
		// the factory would hold null.
		this.repositoryManagerProvider = new ExtrasProvider(appComponent);
		this.gsonProvider = new GsonProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// DoubleCheck caches the first model built and returns it on every later request through
		// this component.
		this.modelProvider = dagger.internal.DoubleCheck.provider(SWGLDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
		this.module = dagger.internal.InstanceFactory.create(commonViewParam);
		// These providers are not cached here: each get() goes back to the AppComponent, so any
		// reuse depends on that component.
		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
		this.appManagerProvider = new AppManagerProvider(appComponent);
		// Must come after module is assigned, because SwglPermissionFactory captures that provider
		// at create time; if this step ran earlier, it would capture null.
		this.rxPermissionsProvider = dagger.internal.DoubleCheck.provider(SwglPermissionFactory.create(module));
		// Created last because it captures all seven providers above. The raw Provider cast drops
		// modelProvider's type argument for this call, and the method's unchecked suppression
		// covers it.
		this.presenterProvider =
			dagger.internal.DoubleCheck.provider(
				SWGLDetailPresenterFactory.create(
					(javax.inject.Provider) modelProvider,
					module,
					rxErrorHandlerProvider,
					applicationProvider,
					imageLoaderProvider,
					appManagerProvider,
					rxPermissionsProvider));
	}

	@Override
	public void inject(SWGLDetailActivity swglDetailActivity) {
		injectActivity(swglDetailActivity);
	}

	@CanIgnoreReturnValue
	private SWGLDetailActivity injectActivity(SWGLDetailActivity instance) {
		// The first call builds the presenter, and its cached RxPermissions with it if the factory
		// asks for one; later calls reuse both.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
		return instance;
	}

	/**
	 * Unlike the other builders, this one sets the view through module(). Both setters reject null
	 * at once, and build() rejects any input that was never set.
	 */
	private static final class Builder implements SWGLDetailComponent.Builder {
		private com.jess.arms.di.component.AppComponent appComponent;

		private NoticeSignView module;

		@Override
		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			dagger.internal.Preconditions.checkNotNull(appComponent);
			this.appComponent = appComponent;
			return this;
		}

		@Override
		public Builder module(NoticeSignView module) {
			dagger.internal.Preconditions.checkNotNull(module);
			this.module = module;
			return this;
		}

		@Override
		public SWGLDetailComponent build() {
			// The view is checked before the AppComponent, so if neither was set the
			// IllegalStateException names NoticeSignView. For example,
			// builder().appComponent(app).build() fails on the view, while
			// builder().module(v).appComponent(app).build() succeeds.
			dagger.internal.Preconditions.checkBuilderRequirement(module, NoticeSignView.class);
			dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
			// Each build() makes a new component with its own cached model, RxPermissions and
			// presenter, even when called twice on one Builder.
			return new SWGLDetailComponentImpl(appComponent, module);
		}
	}

	/**
	 * Each get() calls appComponent.appManager() again, and this class keeps nothing between calls. The
	 * five providers below follow the same pattern with their own appComponent method.
	 */
	private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
		private final com.jess.arms.di.component.AppComponent appComponent;

		AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public com.jess.arms.integration.AppManager get() {
			com.jess.arms.integration.AppManager instance = appComponent.appManager();
			// A null from the AppComponent is reported here as a NullPointerException with this
			// message, when the provider is asked rather than when the component is built.
			dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
		private final com.jess.arms.di.component.AppComponent appComponent;

		ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public com.jess.arms.http.imageloader.ImageLoader get() {
			com.jess.arms.http.imageloader.ImageLoader instance = appComponent.imageLoader();
			dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
		private final com.jess.arms.di.component.AppComponent appComponent;

		RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public RxErrorHandler get() {
			RxErrorHandler instance = appComponent.rxErrorHandler();
			dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	/**
	 * Application is the only app-level object passed to both the model factory and the presenter
	 * factory, and both share this one uncached provider.
	 */
	private static class ApplicationProvider implements Provider<Application> {
		private final com.jess.arms.di.component.AppComponent appComponent;

		ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Application get() {
			Application instance = appComponent.application();
			dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	private static class GsonProvider implements Provider<Gson> {
		private final com.jess.arms.di.component.AppComponent appComponent;

		GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Gson get() {
			Gson instance = appComponent.gson();
			dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	/**
	 * Supplies the IRepositoryManager that the model factory takes as its first argument.
	 */
	private static class ExtrasProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
		private final com.jess.arms.di.component.AppComponent appComponent;

		ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public com.jess.arms.integration.IRepositoryManager get() {
			com.jess.arms.integration.IRepositoryManager instance = appComponent.repositoryManager();
			dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}
}

/*
 * Builds the object graph for BanjieDescriptionActivity from an AppComponent and a
 * NoticeAttachView. The Builder collects both values, and build checks that they are present
 * before handing them to the constructor. initialize then creates every Provider in dependency
 * order. Providers backed by the AppComponent query it again on each get. The model, the
 * RxPermissions and the presenter are wrapped in DoubleCheck, so each is created once per
 * component. inject pulls the presenter, which builds that chain on first use, and stores it in
 * the activity.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeAttachView;
import com.talrivex.modulenotice.di2.FragmentPermissionFactory;
import com.talrivex.modulenotice.mvp.model.BanjieDescriptionModel;
import com.talrivex.modulenotice.mvp.model.BanjieDescriptionModelFactory;
import com.talrivex.modulenotice.mvp.presenter.BanjieDescriptionPresenter;
import com.talrivex.modulenotice.mvp.presenter.BanjieDescriptionPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.BanjieDescriptionActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBanjieDescriptionComponent implements BanjieDescriptionComponent {

	/**
	 * Only initialize assigns these fields, once, from the constructor, so after construction they
	 * never change.
	 */
	private Provider<Gson> gsonProvider;
	private Provider<RxErrorHandler> errorHandlerProvider;
	private Provider<Application> applicationProvider;
	private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
	private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
	private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
	private Provider<BanjieDescriptionModel> banjieDescriptionModelProvider;
	private Provider<NoticeAttachView> viewModule;
	private Provider<RxPermissions> rxPermissionsProvider;
	private Provider<BanjieDescriptionPresenter> presenterProvider;

	public static BanjieDescriptionComponent.Builder builder() {
		return new Builder();
	}

	private static final class Builder implements BanjieDescriptionComponent.Builder {
		/**
		 * Stays null until viewModule is called; build refuses to proceed while it is null.
		 */
		private NoticeAttachView module;
		private com.jess.arms.di.component.AppComponent appComponent;

		@Override
		public BanjieDescriptionComponent.Builder viewModule(NoticeAttachView viewModule) {
			// A null view fails here at once with NullPointerException instead of surfacing later
			// inside a factory.
			this.module = dagger.internal.Preconditions.checkNotNull(viewModule);
			return this;
		}

		@Override
		public BanjieDescriptionComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * Both values must be set. Each is passed to dagger.internal.Preconditions.a with its class before construction.
		 */
		@Override
		public BanjieDescriptionComponent build() {
			// If either setter was skipped, checkBuilderRequirement throws IllegalStateException
			// naming the missing class, so a half-wired component is never constructed.
			dagger.internal.Preconditions.checkBuilderRequirement(this.module, NoticeAttachView.class);
			dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
			// The constructor takes appComponent first and the view second, the reverse of the
			// builder's setter order.
			return new DaggerBanjieDescriptionComponent(this.appComponent, this.module);
		}
	}

	private DaggerBanjieDescriptionComponent(
			com.jess.arms.di.component.AppComponent appComponent, NoticeAttachView viewModuleParam) {
		initialize(appComponent, viewModuleParam);
	}

	@SuppressWarnings("unchecked")
	private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final NoticeAttachView viewModuleParam) {
		// Each factory's create call receives the field values as they stand at that moment, so a
		// provider must be assigned before any line that passes it. For example, moving the
		// errorHandlerProvider assignment below the presenter would hand null to the presenter
		// factory.
		this.repositoryManagerProvider = new AppManagerProvider(appComponent);
		this.gsonProvider = new GsonProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// DoubleCheck memoizes: the first get builds the model from the three providers above, and
		// every later get returns that same model.
		this.banjieDescriptionModelProvider =
				dagger.internal.DoubleCheck.provider(
						BanjieDescriptionModelFactory.create(
								repositoryManagerProvider, gsonProvider, applicationProvider));
		// Wraps the view passed to build so that every get returns that exact object.
		this.viewModule = dagger.internal.InstanceFactory.create(viewModuleParam);
		this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
		this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
		this.appManagerProvider = new ExtraProvider(appComponent);
		// Depends on viewModule, so it must stay after the assignment above; DoubleCheck makes the
		// RxPermissions a single instance per component.
		this.rxPermissionsProvider =
				dagger.internal.DoubleCheck.provider(FragmentPermissionFactory.create(viewModule));
		// The model provider is cast to raw Provider to fit the factory's parameter, and the
		// unchecked warning this raises is suppressed on initialize. DoubleCheck makes the
		// presenter a single instance per component.
		this.presenterProvider =
				dagger.internal.DoubleCheck.provider(
						BanjieDescriptionPresenterFactory.create(
								(Provider) banjieDescriptionModelProvider,
								viewModule,
								errorHandlerProvider,
								applicationProvider,
								imageLoaderProvider,
								appManagerProvider,
								rxPermissionsProvider));
	}

	@Override
	public void inject(BanjieDescriptionActivity activity) {
		injectBanjieDescriptionActivity(activity);
	}

	@CanIgnoreReturnValue
	private BanjieDescriptionActivity injectBanjieDescriptionActivity(BanjieDescriptionActivity instance) {
		// The first get here constructs the model, the RxPermissions and the presenter. A second
		// inject on the same component receives the same presenter instance.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
		return instance;
	}

	/**
	 * Reads appComponent.repositoryManager() on every get rather than caching it.
	 */
	private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
		private final com.jess.arms.di.component.AppComponent appComponent;

		AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public com.jess.arms.integration.IRepositoryManager get() {
			// If the AppComponent returns null, checkNotNull throws NullPointerException with this
			// message instead of passing null on.
			return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Delegates to appComponent.gson() on each get with no caching of its own; caching happens
	 * only where DoubleCheck wraps a factory.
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
	 * Supplies appComponent.appManager() on each get; initialize stores it in appManagerProvider
	 * for the presenter.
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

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

/**
 * Component for BanjieDescriptionActivity. Besides the usual inputs, it adds an RxPermissions
 * provider built from the view.
 */
public final class DaggerBanjieDescriptionComponent implements BanjieDescriptionComponent {

	private Provider<Gson> gsonProvider;
	private Provider<RxErrorHandler> errorHandlerProvider;
	private Provider<Application> applicationProvider;
	private Provider<com.jess.arms.b.e.c_2> imageLoaderProvider;
	private Provider<com.jess.arms.c.l> appManagerProvider;
	private Provider<com.jess.arms.c.g> extraProvider;
	private Provider<BanjieDescriptionModel> banjieDescriptionModelProvider;
	private Provider<NoticeAttachView> viewModule;
	private Provider<RxPermissions> rxPermissionsProvider;
	private Provider<BanjieDescriptionPresenter> presenterProvider;

	public static BanjieDescriptionComponent.Builder builder() {
		return new Builder();
	}

	/**
	 * Collects the view and the app component. Both setters return this for chaining.
	 */
	private static final class Builder implements BanjieDescriptionComponent.Builder {
		private NoticeAttachView module;
		private com.jess.arms.a.a.a_2 appComponent;

		@Override
		public BanjieDescriptionComponent.Builder viewModule(NoticeAttachView viewModule) {
			this.module = c.b.d_2.a(viewModule);
			return this;
		}

		@Override
		public BanjieDescriptionComponent.Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
			this.appComponent = c.b.d_2.a(appComponent);
			return this;
		}

		/**
		 * Both values must be set. Each is passed to c.b.d_2.a with its class before construction.
		 */
		@Override
		public BanjieDescriptionComponent build() {
			c.b.d_2.a(this.module, NoticeAttachView.class);
			c.b.d_2.a(this.appComponent, com.jess.arms.a.a.a_2.class);
			return new DaggerBanjieDescriptionComponent(this.appComponent, this.module);
		}
	}

	private DaggerBanjieDescriptionComponent(
			com.jess.arms.a.a.a_2 appComponent, NoticeAttachView viewModuleParam) {
		initialize(appComponent, viewModuleParam);
	}

	/**
	 * Order matters here. Factories take the provider fields as they are at call time, so every
	 * input is assigned before its consumer.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final com.jess.arms.a.a.a_2 appComponent, final NoticeAttachView viewModuleParam) {
		this.appManagerProvider = new AppManagerProvider(appComponent);
		this.gsonProvider = new GsonProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		this.banjieDescriptionModelProvider =
				c.b.a_2.b(
						BanjieDescriptionModelFactory.create(
								appManagerProvider, gsonProvider, applicationProvider));
		// Must be assigned before rxPermissionsProvider, which is built from it.
		this.viewModule = c.b.c_2.a(viewModuleParam);
		this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
		this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
		this.extraProvider = new ExtraProvider(appComponent);
		// Derived from the view passed to the builder, not from the app component.
		this.rxPermissionsProvider =
				c.b.a_2.b(FragmentPermissionFactory.create(viewModule));
		// Comes last, since it needs the model, the view, the app-level providers and
		// rxPermissionsProvider.
		this.presenterProvider =
				c.b.a_2.b(
						BanjieDescriptionPresenterFactory.create(
								banjieDescriptionModelProvider,
								viewModule,
								errorHandlerProvider,
								applicationProvider,
								imageLoaderProvider,
								extraProvider,
								rxPermissionsProvider));
	}

	@Override
	public void inject(BanjieDescriptionActivity activity) {
		injectBanjieDescriptionActivity(activity);
	}

	/**
	 * Only the presenter is injected. The return value may be ignored.
	 */
	@CanIgnoreReturnValue
	private BanjieDescriptionActivity injectBanjieDescriptionActivity(BanjieDescriptionActivity instance) {
		com.jess.arms.base.c_2.a(instance, (BanjieDescriptionPresenter) presenterProvider.get());
		return instance;
	}

	/**
	 * Reads appComponent.h() on every get rather than caching it.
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

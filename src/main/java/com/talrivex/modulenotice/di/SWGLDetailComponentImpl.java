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

/**
 * One instance wraps one NoticeSignView, so each activity needs its own component. The constructor
 * is private, so builder() is the only way to create one.
 */
public final class SWGLDetailComponentImpl implements SWGLDetailComponent {
	private Provider<com.jess.arms.c.l> extrasProvider;

	private Provider<Gson> gsonProvider;

	private Provider<Application> applicationProvider;

	private Provider<SWGLDetailModel> modelProvider;

	private Provider<NoticeSignView> module;

	private Provider<RxErrorHandler> rxErrorHandlerProvider;

	private Provider<com.jess.arms.b.e.c_2> imageLoaderProvider;

	private Provider<com.jess.arms.c.g> appManagerProvider;

	private Provider<RxPermissions> rxPermissionsProvider;

	private Provider<SWGLDetailPresenter> presenterProvider;

	public static SWGLDetailComponent.Builder builder() {
		return new Builder();
	}

	private SWGLDetailComponentImpl(
		com.jess.arms.a.a.a_2 appComponent,
		NoticeSignView commonViewParam) {

		initialize(appComponent, commonViewParam);
	}

	// Wires the app-level dependencies and the view's permission helper into the cached providers.
	@SuppressWarnings("unchecked")
	private void initialize(final com.jess.arms.a.a.a_2 appComponent, final NoticeSignView commonViewParam) {
		this.extrasProvider = new ExtrasProvider(appComponent);
		this.gsonProvider = new GsonProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// This has to stay after the extras, Gson and Application providers are assigned. Java
		// passes each field's current value, so moving this line up would hand the factory null
		// providers.
		this.modelProvider = c.b.a_2.b(SWGLDetailModelFactory.create(extrasProvider, gsonProvider, applicationProvider));
		this.module = c.b.c_2.a(commonViewParam);
		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
		this.appManagerProvider = new AppManagerProvider(appComponent);
		// The permission helper is built from module, the view provider, so it must stay below the
		// line that assigns module. Moved up, it would pass null to the factory.
		this.rxPermissionsProvider = c.b.a_2.b(SwglPermissionFactory.create(module));
		// The presenter is wired last because it takes every provider above, including the
		// permission provider built from the view.
		this.presenterProvider =
			c.b.a_2.b(
				SWGLDetailPresenterFactory.create(
					modelProvider,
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
		// The activity receives whatever presenterProvider returns at the moment inject is called.
		com.jess.arms.base.c_2.a(instance, presenterProvider.get());
		return instance;
	}

	private static final class Builder implements SWGLDetailComponent.Builder {
		private com.jess.arms.a.a.a_2 appComponent;

		private NoticeSignView module;

		@Override
		public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
			c.b.d_2.a(appComponent);
			this.appComponent = appComponent;
			return this;
		}

		/**
		 * Here the view setter is named module, while the ReceiveSmsNet builders name it
		 * viewModule.
		 */
		@Override
		public Builder module(NoticeSignView module) {
			c.b.d_2.a(module);
			this.module = module;
			return this;
		}

		@Override
		public SWGLDetailComponent build() {
			// Both fields are checked again here because a setter can be skipped entirely. A
			// builder with only one setter called reaches this point with the other field still
			// null.
			c.b.d_2.a(module, NoticeSignView.class);
			c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
			return new SWGLDetailComponentImpl(appComponent, module);
		}
	}

	/**
	 * Each get() calls appComponent.f() again, and this class keeps nothing between calls. The
	 * five providers below follow the same pattern with their own appComponent method.
	 */
	private static class AppManagerProvider implements Provider<com.jess.arms.c.g> {
		private final com.jess.arms.a.a.a_2 appComponent;

		AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public com.jess.arms.c.g get() {
			com.jess.arms.c.g instance = appComponent.f();
			c.b.d_2.a(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	private static class ImageLoaderProvider implements Provider<com.jess.arms.b.e.c_2> {
		private final com.jess.arms.a.a.a_2 appComponent;

		ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public com.jess.arms.b.e.c_2 get() {
			com.jess.arms.b.e.c_2 instance = appComponent.d();
			c.b.d_2.a(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
		private final com.jess.arms.a.a.a_2 appComponent;

		RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public RxErrorHandler get() {
			RxErrorHandler instance = appComponent.c();
			c.b.d_2.a(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	private static class ApplicationProvider implements Provider<Application> {
		private final com.jess.arms.a.a.a_2 appComponent;

		ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Application get() {
			Application instance = appComponent.a();
			c.b.d_2.a(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	private static class GsonProvider implements Provider<Gson> {
		private final com.jess.arms.a.a.a_2 appComponent;

		GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Gson get() {
			Gson instance = appComponent.b();
			c.b.d_2.a(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}

	private static class ExtrasProvider implements Provider<com.jess.arms.c.l> {
		private final com.jess.arms.a.a.a_2 appComponent;

		ExtrasProvider(com.jess.arms.a.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public com.jess.arms.c.l get() {
			com.jess.arms.c.l instance = appComponent.h();
			c.b.d_2.a(instance, "Cannot return null from a non-@Nullable component method");
			return instance;
		}
	}
}

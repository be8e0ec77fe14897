package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.ContactsTabView;
import com.talrivex.modulenotice.mvp.model.ReceiveSmsNetModel;
import com.talrivex.modulenotice.mvp.model.ReceiveSmsNetModelFactory;
import com.talrivex.modulenotice.mvp.presenter.ReceiveSmsNetPresenter;
import com.talrivex.modulenotice.mvp.presenter.ReceiveSmsNetPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.ReceiveSmsNetActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance wraps one ContactsTabView, so each activity needs its own component. The
 * constructor is private, so builder() is the only way to create one.
 */
public final class ReceiveSmsNetComponentImpl implements ReceiveSmsNetComponent {
	private Provider<com.jess.arms.c.l> extrasProvider;

	private Provider<Gson> gsonProvider;

	private Provider<Application> applicationProvider;

	private Provider<ReceiveSmsNetModel> modelProvider;

	private Provider<ContactsTabView> module;

	private Provider<RxErrorHandler> rxErrorHandlerProvider;

	private Provider<com.jess.arms.b.e.c_2> imageLoaderProvider;

	private Provider<com.jess.arms.c.g> appManagerProvider;

	private Provider<ReceiveSmsNetPresenter> presenterProvider;

	public static ReceiveSmsNetComponent.Builder builder() {
		return new Builder();
	}

	private ReceiveSmsNetComponentImpl(
		com.jess.arms.a.a.a_2 appComponent,
		ContactsTabView contactsTabViewParam) {

		initialize(appComponent, contactsTabViewParam);
	}

	// Wires the app-level dependencies into the cached model and presenter providers.
	@SuppressWarnings("unchecked")
	private void initialize(final com.jess.arms.a.a.a_2 appComponent, final ContactsTabView contactsTabViewParam) {
		this.extrasProvider = new ExtrasProvider(appComponent);
		this.gsonProvider = new GsonProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// This has to stay after the extras, Gson and Application providers are assigned. Java
		// passes each field's current value, so moving this line up would hand the factory null
		// providers.
		this.modelProvider = c.b.a_2.b(ReceiveSmsNetModelFactory.create(extrasProvider, gsonProvider, applicationProvider));
		this.module = c.b.c_2.a(contactsTabViewParam);
		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
		this.appManagerProvider = new AppManagerProvider(appComponent);
		// The same ordering rule applies here. Every provider passed in, including module and the
		// three app-level ones, must already be assigned on an earlier line.
		this.presenterProvider = c.b.a_2.b(ReceiveSmsNetPresenterFactory.create(modelProvider, module, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
	}

	@Override
	public void inject(ReceiveSmsNetActivity receiveSmsNetActivity) {
		injectActivity(receiveSmsNetActivity);
	}

	@CanIgnoreReturnValue
	private ReceiveSmsNetActivity injectActivity(ReceiveSmsNetActivity instance) {
		// The activity receives whatever presenterProvider returns at the moment inject is called.
		com.jess.arms.base.c_2.a(instance, presenterProvider.get());
		return instance;
	}

	private static final class Builder implements ReceiveSmsNetComponent.Builder {
		private com.jess.arms.a.a.a_2 appComponent;

		private ContactsTabView module;

		@Override
		public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
			c.b.d_2.a(appComponent);
			this.appComponent = appComponent;
			return this;
		}

		@Override
		public Builder viewModule(ContactsTabView module) {
			c.b.d_2.a(module);
			this.module = module;
			return this;
		}

		@Override
		public ReceiveSmsNetComponent build() {
			// Both fields are checked again here because a setter can be skipped entirely. A
			// builder with only one setter called reaches this point with the other field still
			// null.
			c.b.d_2.a(module, ContactsTabView.class);
			c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
			return new ReceiveSmsNetComponentImpl(appComponent, module);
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

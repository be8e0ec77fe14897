/*
 * Assembles the dependencies of ReceiveSmsNetActivity from an AppComponent and a ContactsTabView.
 * Callers use builder(), set both inputs in either order, call build(), then call
 * inject(activity). The constructor wires every provider once. The model and presenter are wrapped
 * in DoubleCheck, so each component instance builds at most one of each, while app-level objects
 * are asked of the AppComponent on every get(). Injection hands the presenter to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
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

public final class ReceiveSmsNetComponentImpl implements ReceiveSmsNetComponent {
	private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

	private Provider<Gson> gsonProvider;

	private Provider<Application> applicationProvider;

	private Provider<ReceiveSmsNetModel> modelProvider;

	/**
	 * Holds the ContactsTabView given to the builder as a Provider, and each get() returns that
	 * same view object.
	 */
	private Provider<ContactsTabView> module;

	private Provider<RxErrorHandler> rxErrorHandlerProvider;

	private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

	private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

	/**
	 * The first get() builds the presenter through ReceiveSmsNetPresenterFactory; later calls,
	 * including a second inject on this component, return that same object.
	 */
	private Provider<ReceiveSmsNetPresenter> presenterProvider;

	public static ReceiveSmsNetComponent.Builder builder() {
		return new Builder();
	}

	private ReceiveSmsNetComponentImpl(
		com.jess.arms.di.component.AppComponent appComponent,
		ContactsTabView contactsTabViewParam) {

		// All wiring runs here, before any inject call, and no model or presenter exists until
		// presenterProvider is first asked.
		initialize(appComponent, contactsTabViewParam);
	}

	// Wires the app-level dependencies into the cached model and presenter providers.
	@SuppressWarnings("unchecked")
	private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final ContactsTabView contactsTabViewParam) {
		// Order matters here. Each factory keeps the provider objects it is given at create time,
		// so every provider a factory needs must be assigned before that factory is created, or
		// the factory would hold null.
		this.repositoryManagerProvider = new ExtrasProvider(appComponent);
		this.gsonProvider = new GsonProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// DoubleCheck caches the first model built and returns it on every later request.
		this.modelProvider = dagger.internal.DoubleCheck.provider(ReceiveSmsNetModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
		this.module = dagger.internal.InstanceFactory.create(contactsTabViewParam);
		// These providers are not cached here: each get() goes back to the AppComponent, so any
		// reuse depends on that component.
		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
		this.appManagerProvider = new AppManagerProvider(appComponent);
		// Created last because it captures all six providers above. The raw Provider cast drops
		// modelProvider's type argument for this call, and the method's unchecked suppression
		// covers it. Two inject calls on one component both receive this single cached presenter.
		this.presenterProvider = dagger.internal.DoubleCheck.provider(ReceiveSmsNetPresenterFactory.create((Provider) modelProvider, module, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
	}

	@Override
	public void inject(ReceiveSmsNetActivity receiveSmsNetActivity) {
		injectActivity(receiveSmsNetActivity);
	}

	@CanIgnoreReturnValue
	private ReceiveSmsNetActivity injectActivity(ReceiveSmsNetActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
		return instance;
	}

	/**
	 * Both setters reject null at once with a NullPointerException, and build() then rejects any
	 * input that was never set.
	 */
	private static final class Builder implements ReceiveSmsNetComponent.Builder {
		private com.jess.arms.di.component.AppComponent appComponent;

		private ContactsTabView module;

		@Override
		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			dagger.internal.Preconditions.checkNotNull(appComponent);
			this.appComponent = appComponent;
			return this;
		}

		@Override
		public Builder viewModule(ContactsTabView module) {
			dagger.internal.Preconditions.checkNotNull(module);
			this.module = module;
			return this;
		}

		@Override
		public ReceiveSmsNetComponent build() {
			// The view is checked before the AppComponent, so if neither was set the
			// IllegalStateException names ContactsTabView. For example,
			// builder().appComponent(app).build() fails on the view, while
			// builder().viewModule(v).appComponent(app).build() succeeds, because setter order is
			// free.
			dagger.internal.Preconditions.checkBuilderRequirement(module, ContactsTabView.class);
			dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
			// Each build() makes a new component with its own cached model and presenter, even
			// when called twice on one Builder.
			return new ReceiveSmsNetComponentImpl(appComponent, module);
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

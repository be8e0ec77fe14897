/*
 * Assembles the dependencies of ReceiveSmsNetSubFragment from an AppComponent and a
 * NoticeEmptyListView. Callers use builder(), set both inputs in either order, call build(), then
 * call inject(fragment). Besides the model and presenter, the component caches one SmsNetInfo list
 * and one ReceiveSmsNetAdapter made from that list's provider. The presenter factory receives both
 * providers, and the fragment receives the same adapter. App-level objects are asked of the
 * AppComponent on every get(), while the cached objects last as long as this component instance.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeEmptyListView;
import com.talrivex.modulenotice.di2.SmsNetAdapterFactory;
import com.talrivex.modulenotice.di2.SmsNetListFactory;
import com.talrivex.modulenotice.mvp.model.ReceiveSmsNetSubModel;
import com.talrivex.modulenotice.mvp.model.ReceiveSmsNetSubModelFactory;
import com.talrivex.modulenotice.mvp.presenter.ReceiveSmsNetSubPresenter;
import com.talrivex.modulenotice.mvp.presenter.ReceiveSmsNetSubPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveSmsNetAdapter;
import com.talrivex.modulenotice.mvp.ui.fragment.ReceiveSmsNetAdapterSetter;
import com.talrivex.modulenotice.mvp.ui.fragment.ReceiveSmsNetSubFragment;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReceiveSmsNetSubComponentImpl implements ReceiveSmsNetSubComponent {
	private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

	private Provider<Gson> gsonProvider;

	private Provider<Application> applicationProvider;

	private Provider<ReceiveSmsNetSubModel> modelProvider;

	/**
	 * Holds the NoticeEmptyListView given to the builder as a Provider, and each get() returns
	 * that same view.
	 */
	private Provider<NoticeEmptyListView> module;

	private Provider<RxErrorHandler> rxErrorHandlerProvider;

	private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

	private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

	/**
	 * One cached List of SmsNetInfo per component. The adapter factory and the presenter factory
	 * both take this provider, so each get() hands them the same List object.
	 */
	private Provider<List<SmsNetInfo>> smsNetInfoListProvider;

	/**
	 * Cached adapter: whatever the presenter takes from here and the adapter set on the fragment
	 * during injection are the same instance.
	 */
	private Provider<ReceiveSmsNetAdapter> adapterProvider;

	private Provider<ReceiveSmsNetSubPresenter> presenterProvider;

	public static ReceiveSmsNetSubComponent.Builder builder() {
		return new Builder();
	}

	private ReceiveSmsNetSubComponentImpl(
		com.jess.arms.di.component.AppComponent appComponent,
		NoticeEmptyListView commonEmptyViewParam) {

		// All wiring runs here, before any inject call, and no list, adapter, model or presenter
		// exists until a provider is first asked.
		initialize(appComponent, commonEmptyViewParam);
	}

	// Wires the app-level dependencies, the shared list and its adapter into the cached providers.
	@SuppressWarnings("unchecked")
	private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final NoticeEmptyListView commonEmptyViewParam) {
		// Order matters here. Each factory keeps the provider objects it is given at create time,
		// so every provider a factory needs must be assigned before that factory is created, or
		// the factory would hold null.
		this.repositoryManagerProvider = new ExtrasProvider(appComponent);
		this.gsonProvider = new GsonProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// DoubleCheck caches the first model built and returns it on every later request through
		// this component.
		this.modelProvider = dagger.internal.DoubleCheck.provider(ReceiveSmsNetSubModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
		this.module = dagger.internal.InstanceFactory.create(commonEmptyViewParam);
		// These providers are not cached here: each get() goes back to the AppComponent, so any
		// reuse depends on that component.
		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
		this.appManagerProvider = new AppManagerProvider(appComponent);
		// Wrapping the list factory in DoubleCheck means the list it supplies is created at most
		// once per component.
		this.smsNetInfoListProvider = dagger.internal.DoubleCheck.provider(SmsNetListFactory.getInstance());
		// Must follow the list provider, because the adapter factory captures
		// smsNetInfoListProvider at create time; with the two steps swapped it would capture null.
		this.adapterProvider = dagger.internal.DoubleCheck.provider(SmsNetAdapterFactory.create(smsNetInfoListProvider));
		// Created last because it captures all eight providers above. The raw Provider cast drops
		// modelProvider's type argument for this call, and the method's unchecked suppression
		// covers it.
		this.presenterProvider =
			dagger.internal.DoubleCheck.provider(
				ReceiveSmsNetSubPresenterFactory.create(
					(Provider) modelProvider,
					module,
					rxErrorHandlerProvider,
					applicationProvider,
					imageLoaderProvider,
					appManagerProvider,
					smsNetInfoListProvider,
					adapterProvider));
	}

	@Override
	public void inject(ReceiveSmsNetSubFragment receiveSmsNetSubFragment) {
		injectFragment(receiveSmsNetSubFragment);
	}

	@CanIgnoreReturnValue
	private ReceiveSmsNetSubFragment injectFragment(ReceiveSmsNetSubFragment instance) {
		// The presenter is set first, then the adapter. Both come from caches, so repeated inject
		// calls on one component give every fragment the same presenter and adapter.
		com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
		// ReceiveSmsNetAdapterSetter places the cached adapter into the fragment, so the fragment
		// and anything else reading adapterProvider share one adapter.
		ReceiveSmsNetAdapterSetter.setAdapter(instance, adapterProvider.get());
		return instance;
	}

	/**
	 * Both setters reject null at once with a NullPointerException, and build() then rejects any
	 * input that was never set.
	 */
	private static final class Builder implements ReceiveSmsNetSubComponent.Builder {
		private com.jess.arms.di.component.AppComponent appComponent;

		private NoticeEmptyListView module;

		@Override
		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			dagger.internal.Preconditions.checkNotNull(appComponent);
			this.appComponent = appComponent;
			return this;
		}

		@Override
		public Builder viewModule(NoticeEmptyListView module) {
			dagger.internal.Preconditions.checkNotNull(module);
			this.module = module;
			return this;
		}

		@Override
		public ReceiveSmsNetSubComponent build() {
			// The view is checked before the AppComponent, so if neither was set the
			// IllegalStateException names NoticeEmptyListView. For example,
			// builder().appComponent(app).build() fails on the view, while
			// builder().viewModule(v).appComponent(app).build() succeeds.
			dagger.internal.Preconditions.checkBuilderRequirement(module, NoticeEmptyListView.class);
			dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
			// Each build() makes a new component with its own cached list, adapter, model and
			// presenter, even when called twice on one Builder.
			return new ReceiveSmsNetSubComponentImpl(appComponent, module);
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

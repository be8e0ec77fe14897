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

/**
 * One instance wraps one NoticeEmptyListView, so each fragment needs its own component. The
 * constructor is private, so builder() is the only way to create one.
 */
public final class ReceiveSmsNetSubComponentImpl implements ReceiveSmsNetSubComponent {
	private Provider<com.jess.arms.c.l> extrasProvider;

	private Provider<Gson> gsonProvider;

	private Provider<Application> applicationProvider;

	private Provider<ReceiveSmsNetSubModel> modelProvider;

	private Provider<NoticeEmptyListView> module;

	private Provider<RxErrorHandler> rxErrorHandlerProvider;

	private Provider<com.jess.arms.b.e.c_2> imageLoaderProvider;

	private Provider<com.jess.arms.c.g> appManagerProvider;

	private Provider<List<SmsNetInfo>> smsNetInfoListProvider;

	private Provider<ReceiveSmsNetAdapter> adapterProvider;

	private Provider<ReceiveSmsNetSubPresenter> presenterProvider;

	public static ReceiveSmsNetSubComponent.Builder builder() {
		return new Builder();
	}

	private ReceiveSmsNetSubComponentImpl(
		com.jess.arms.a.a.a_2 appComponent,
		NoticeEmptyListView commonEmptyViewParam) {

		initialize(appComponent, commonEmptyViewParam);
	}

	// Wires the app-level dependencies, the shared list and its adapter into the cached providers.
	@SuppressWarnings("unchecked")
	private void initialize(final com.jess.arms.a.a.a_2 appComponent, final NoticeEmptyListView commonEmptyViewParam) {
		this.extrasProvider = new ExtrasProvider(appComponent);
		this.gsonProvider = new GsonProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// This has to stay after the extras, Gson and Application providers are assigned. Java
		// passes each field's current value, so moving this line up would hand the factory null
		// providers.
		this.modelProvider = c.b.a_2.b(ReceiveSmsNetSubModelFactory.create(extrasProvider, gsonProvider, applicationProvider));
		this.module = c.b.c_2.a(commonEmptyViewParam);
		this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
		this.appManagerProvider = new AppManagerProvider(appComponent);
		// This one list provider is passed to both the adapter factory and the presenter factory.
		// Changing it therefore changes what both of them receive.
		this.smsNetInfoListProvider = c.b.a_2.b(SmsNetListFactory.getInstance());
		// This must follow the list provider's assignment. Placed earlier, it would pass null to
		// the adapter factory.
		this.adapterProvider = c.b.a_2.b(SmsNetAdapterFactory.provideSmsNetAdapter(smsNetInfoListProvider));
		// The presenter is wired last because it takes every provider above, including the list
		// and adapter providers.
		this.presenterProvider =
			c.b.a_2.b(
				ReceiveSmsNetSubPresenterFactory.create(
					modelProvider,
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
		// The presenter is set first and then the adapter. The adapter comes from the same
		// adapterProvider that was handed to the presenter factory, so rewiring it affects both.
		com.jess.arms.base.e_2.a(instance, presenterProvider.get());
		ReceiveSmsNetAdapterSetter.setAdapter(instance, adapterProvider.get());
		return instance;
	}

	private static final class Builder implements ReceiveSmsNetSubComponent.Builder {
		private com.jess.arms.a.a.a_2 appComponent;

		private NoticeEmptyListView module;

		@Override
		public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
			c.b.d_2.a(appComponent);
			this.appComponent = appComponent;
			return this;
		}

		@Override
		public Builder viewModule(NoticeEmptyListView module) {
			c.b.d_2.a(module);
			this.module = module;
			return this;
		}

		@Override
		public ReceiveSmsNetSubComponent build() {
			// Both fields are checked again here because a setter can be skipped entirely. A
			// builder with only one setter called reaches this point with the other field still
			// null.
			c.b.d_2.a(module, NoticeEmptyListView.class);
			c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
			return new ReceiveSmsNetSubComponentImpl(appComponent, module);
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

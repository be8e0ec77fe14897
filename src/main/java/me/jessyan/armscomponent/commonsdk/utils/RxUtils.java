package me.jessyan.armscomponent.commonsdk.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The threading the presenters share: work on the io thread, answers on the main thread, and the
 * subscription ends with the view.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /** Runs on io, answers on main, shows the view's loading while it runs, and ends with the view. */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /** As {@link #applySchedulers} without the loading. */
    public static <T> ObservableTransformer<T, T> applySilentSchedulers(final IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(final IView view) {
        return upstream -> upstream.compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}

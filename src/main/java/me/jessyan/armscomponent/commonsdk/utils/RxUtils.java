package me.jessyan.armscomponent.commonsdk.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The threading the presenters compose onto their requests: the call runs on the io scheduler, its
 * answer comes on the main thread, and the subscription ends with the view's lifecycle.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /** The view shows its loading state while the request runs. */
    public static <T> ObservableTransformer<T, T> applySchedulers(IView view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /** The same without the loading state, for work the user did not ask for. */
    public static <T> ObservableTransformer<T, T> applyBackgroundSchedulers(IView view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}

/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.utils;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/** Ties a stream to the lifecycle of the activity or fragment that is the view. */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, ActivityEvent event) {
        return RxLifecycleUtils.<T, ActivityEvent>provider(view).bindUntilEvent(event);
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, FragmentEvent event) {
        return RxLifecycleUtils.<T, FragmentEvent>provider(view).bindUntilEvent(event);
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        return RxLifecycleUtils.<T, Object>provider(view).bindToLifecycle();
    }

    @SuppressWarnings("unchecked")
    private static <T, E> LifecycleProvider<E> provider(Object view) {
        Preconditions.checkNotNull(view, "view == null");
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException(view.getClass().getName() + " is not an activity or fragment of the framework");
        }
        return (LifecycleProvider<E>) view;
    }
}

package me.jessyan.armscomponent.commonres.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseApplication;

/** The view a list shows while it has no rows: the shared empty layout, in its "no data" state. */
public class EmptyViewFactory {

    public static View create() {
        ViewGroup view = (ViewGroup) LayoutInflater.from(BaseApplication.getAppContext())
                .inflate(EmptyViewLayouts.getEmptyViewLayoutId(), null);
        StatusViewHelper.showEmpty(view);
        return view;
    }
}

/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Context app = context.getApplicationContext();
        Preconditions.checkState(app instanceof App, "%s must implement %s", app.getClass().getName(), App.class.getName());
        return ((App) app).getAppComponent();
    }

    /** Starts the activity from the activity in front. */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** Shows a short message over the activity in front. */
    public static void snackbarText(String text) {
        Activity top = AppManager.getAppManager().getTopActivity();
        Context context = top != null ? top : com.blankj.utilcode.util.Utils.getApp();
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** Finds a view by the name of its id, in the app's own package. */
    public static <T extends View> T findViewByName(Context context, View view, String viewName) {
        int id = context.getResources().getIdentifier(viewName, "id", context.getPackageName());
        return id == 0 ? null : view.findViewById(id);
    }

    public static <T extends View> T findViewByName(Context context, Activity activity, String viewName) {
        int id = context.getResources().getIdentifier(viewName, "id", context.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }
}

package com.talrivex.moduleliftpoverty.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.n;
import com.jess.arms.b.e;

import java.util.List;

public final class GlobalConfiguration implements e {

    @Override
    public void a(Context context, n.a_2 builder) {

    }

    @Override
    public void a(Context context, List<com.jess.arms.base.a.e> lifecycles) {
        // Registers this module's application lifecycle hooks. The other hooks add nothing.
        lifecycles.add(new LiftPovertyAppLifecycles());
    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}

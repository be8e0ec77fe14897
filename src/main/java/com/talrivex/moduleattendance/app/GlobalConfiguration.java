package com.talrivex.moduleattendance.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.a.b.p;
import com.jess.arms.base.g.e_2;
import com.jess.arms.c.h;

import java.util.List;

/**
 * <p>描述：考勤模块配置</p>
 */
public final class GlobalConfiguration implements h {

    /**
     * Only the lifecycle list hook adds anything; the other three hooks leave their lists
     * unchanged.
     */
    @Override
    public void a(Context context, p.b_2 builder) {
    }

    @Override
    public void b(Context context, List<e_2> lifecycles) {
        // Adds this module's AttendanceAppLifecycle to the list passed in.
        lifecycles.add(new AttendanceAppLifecycle());
    }

    @Override
    public void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void a(Context context, List<FragmentManager.l> list) {
    }
}

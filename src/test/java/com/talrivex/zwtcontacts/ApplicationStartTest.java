package com.talrivex.zwtcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import me.jessyan.armscomponent.commonsdk.glide.GlideImageLoader;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import standin.AppTestBase;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application that the manifest names starts, runs its ConfigModules, and routes through ARouter. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest extends AppTestBase {
    @Test
    public void applicationRunsItsConfigModulesAndRoutes() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);

        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);
        // commonsdk's GlobalConfiguration chose the image loader and the base URL
        assertTrue(component.imageLoader().getLoadImgStrategy() instanceof GlideImageLoader);
        assertNotNull(component.repositoryManager());
        // the modules' AppLifecycles ran: each registers its domain
        assertEquals(AppPrefs.getServiceUrlAndPort() + "/",
                RetrofitUrlManager.getInstance().fetchDomain("modulecontacts").toString());
        assertNotNull(RetrofitUrlManager.getInstance().fetchDomain("attendance"));

        // ARouter was initialised by commonsdk's lifecycle and finds its route tables
        Object service = ARouter.getInstance().build("/arouter/service/autowired").navigation();
        assertTrue(service instanceof AutowiredService);
    }
}

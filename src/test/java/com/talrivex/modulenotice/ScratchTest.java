package com.talrivex.modulenotice;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppDriver;
import standin.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends AppTestBase {
    @Before
    public void setUp() throws ReflectiveOperationException {
        io.realm.Realm.init(RuntimeEnvironment.getApplication());
        loginAs("13800000001");
        OtherModules.install(server, "13800000001");
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        OtherModules.remove();
    }

    @Test
    public void look() {
        ARouter.getInstance().build(System.getProperty("route", "/notice/FilecirculDetailActivity")).withBoolean("isSendFile", false)
                .withString("noticId", System.getProperty("noticId", "601")).withString("curBookId", "7001")
                .navigation(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver().settle(4000);
        System.out.println("SCREEN\n" + app.describe());
    }
}

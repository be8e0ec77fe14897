package com.talrivex.modulenotice;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppDriver;
import standin.AppTestBase;

/** Notices: read one (it is marked read on the server), push it again to those who have not read it. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends AppTestBase {

    /** The splash sets Realm up after the agreement; these tests start past it. */
    @Before
    public void setUp() {
        io.realm.Realm.init(RuntimeEnvironment.getApplication());
    }

    private static AppDriver openDetail(String recordId) {
        ARouter.getInstance().build("/notice/NoticeDetailActivity").withString("noticId", recordId)
                .withString("areaUrl", server.url()).navigation(RuntimeEnvironment.getApplication());
        return new AppDriver().settle(1500);
    }

    @Test
    public void readNoticeMarksItRead() {
        loginAs("13800000001");
        AppDriver app = openDetail("502");
        await("notice text", () -> app.describe().contains("国庆假期值班安排已发布"));
        assertTrue(String.valueOf(server.data().first("notices", "recordId", "502").get("readBy")).contains("u1"));
    }
}

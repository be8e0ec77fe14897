/*
 * Records a face for a person picked from the unit's list of people who have none, then checks the
 * server's photo table. The setup grants camera and storage, clears every stored photo, logs in as
 * the manager and opens the picker for unit 7001 by route. One test takes the face with the phone.
 * The other sends the chosen person to a sign-in device.
 */
package com.talrivex.moduleattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.moduleattendance.mvp.ui.activity.SearchContactEnterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import io.realm.Realm;
import standin.AppDriver;
import standin.AppTestBase;

/** Faces for the attendance and meeting devices: a person picked, then a photo by the phone or by a device. */
@RunWith(RobolectricTestRunner.class)
public class FaceEntryTest extends AppTestBase {
    final AppDriver app = new AppDriver();

    @Before
    public void theManagerPicksAPerson() {
        Realm.init(RuntimeEnvironment.getApplication());
        Camera.enable();
        server.data().delete("memberPhotos", p -> true);
        loginAs("13800000001");
        ARouter.getInstance().build("/attendance/SearchContactEnterActivity").withString("bookId", "7001")
                .navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        // The picker lists the unit's people without a face; the person clicked in the tests must
        // be shown before any click.
        await("the people without a face", () -> texts(app.top().getWindow().getDecorView()).contains("李娜"));
    }

    Map<String, Object> photoOf(String mobile) {
        return server.data().first("memberPhotos", "phone", mobile);
    }

    @Test
    public void thePhoneTakesTheFace() {
        app.click("李娜");
        app.click("手机拍照录入");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the notice is read for five seconds
        app.click("开始录入");
        app.click("拍照录入");
        await("the face", () -> photoOf("13800000002") != null);
        // The uploaded photo is stored as a server path under /files/.
        assertTrue(Api.text(photoOf("13800000002").get("photo")).startsWith("/files/"));
        await("back at the list", () -> app.top() instanceof SearchContactEnterActivity);
    }

    @Test
    public void aSignInDeviceTakesTheFace() {
        app.click("王强");
        app.click("主楼一层签到机");
        app.click("去验证");
        await("the face", () -> photoOf("13800000003") != null);
        // The photo stored through the device keeps that device's serial number.
        assertEquals("SN-001", photoOf("13800000003").get("deviceSn"));
    }
}

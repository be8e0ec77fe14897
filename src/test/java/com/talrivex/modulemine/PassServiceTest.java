/*
 * Tests the access pass screen: the region list with its collapse toggle, applying for one region
 * and then for all, and uploading a face photo by feeding the picture selector's result callback
 * directly. Results are checked in the server tables regionApplies and passImages, whose keys
 * start with the user id and "@", and on the screen after each frame runs.
 */
package com.talrivex.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrivex.modulemine.mvp.ui.activity.CurrentServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.AppDriver;
import standin.AppTestBase;

/** The access pass service: regions applied for one by one or all at once, the face photo for the gates. */
@RunWith(RobolectricTestRunner.class)
public class PassServiceTest extends AppTestBase {

    /** The texts of the screen after its next frame is drawn. */
    private static List<String> shown(Activity activity) {
        // Each call moves the main clock 50 ms, so a pending layout draws before the texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(activity.getWindow().getDecorView());
    }

    private static List<Map<String, Object>> applied(String userId) {
        // Matching on the user id followed by "@" keeps users apart: key "3@802" belongs to user
        // 3, and a key starting "13@" does not.
        return server.data().find("regionApplies", a -> String.valueOf(a.get("key")).startsWith(userId + "@"));
    }

    @Test
    public void regionsAreAppliedForOneByOneAndThenAllAtOnce() {
        // Logs in as the third test account through the mine tab and opens the pass screen.
        AppDriver app = MineSteps.mineTab("13800000003").click("通行服务");
        Activity pass = app.top();
        assertTrue(pass instanceof CurrentServiceActivity);
        await("the unit's regions", () -> app.settle(100) != null && shown(pass).contains("办公楼东门"));
        // three regions first, the others behind the toggle
        
        assertTrue(shown(pass).toString(), shown(pass).contains("食堂"));
        // Only the first three regions are listed until the toggle is tapped; the shown texts
        // serve as the failure message.
        assertFalse(shown(pass).toString(), shown(pass).contains("档案室"));
        app.click("展开更多访问区域");
        assertTrue(shown(pass).contains("档案室"));
        assertTrue(shown(pass).contains("收起"));

        View parking = viewWithText(pass.getWindow().getDecorView(), "地下停车场");
        ((View) parking.getParent()).findViewById(R.id.tv_status).performClick();
        // Key 3@802 joins user 3 and the parking region.
        await("the parking application on the server", () -> server.data().first("regionApplies", "key", "3@802") != null);
        assertEquals(1, applied("3").size());
        await("the parking region under review", () -> app.settle(100) != null && shown(pass).contains("审核中"));
        // Regions are still open for application, so the apply-all row stays visible.
        assertEquals(View.VISIBLE, pass.findViewById(R.id.ll_apply_all).getVisibility());

        app.click("一键申请全部");
        // Four applications in all: the parking one plus the three added by applying for all.
        await("every region applied for", () -> applied("3").size() == 4);
        await("nothing left to apply for", () -> app.settle(100) != null
                && pass.findViewById(R.id.ll_apply_all).getVisibility() == View.GONE);
        // Applying for all changes only the current user's rows; user 1 gets none.
        assertTrue(applied("1").isEmpty());
    }

    @Test
    public void aFacePhotoFromTheGalleryBecomesThePassPicture() throws Exception {
        loginAs("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Opens the screen by its route path instead of its class name.
        AppDriver app = new AppDriver().start("/mine/CurrentServiceActivity");
        Activity pass = app.top();
        await("no face yet", () -> app.settle(100) != null && shown(pass).contains("暂无面部信息"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MineSteps.tap("从相册选择");
        settle(300);
        // the picture selector answers with the picture the user picked
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pass-face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 60x60 PNG so the upload has a readable file to send.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
        // Calls the selector's result listener with one picked item, the same path the gallery's
        // answer would take.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));

        // Key 2@7001 joins user 2 and unit 7001.
        await("the pass picture on the server", () -> server.data().first("passImages", "key", "2@7001") != null);
        assertTrue(String.valueOf(server.data().first("passImages", "key", "2@7001").get("address")).startsWith("/files/"));
        await("the face shown as recorded", () -> app.settle(100) != null && shown(pass).contains("面部信息已录入"));
        assertTrue(shown(pass).contains("重新录入"));
    }
}

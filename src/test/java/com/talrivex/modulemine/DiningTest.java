/*
 * Exercises the dining screens against the fake server: meal records by month, registering a face
 * through a camera-and-crop round trip, the payment code, and recharging. When the app hands off
 * to another app, install makes Robolectric's package manager report a matching activity. started
 * then takes the launched intent from the shadow application, and receiveResult feeds a result
 * back to the waiting screen. The camera step writes a real JPEG to the URI the app passed as
 * EXTRA_OUTPUT, so the crop activity has an image to work on. The mealConsumptions, mealFaces and
 * orders tables are read to confirm each change.
 */
package com.talrivex.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.talrivex.modulemine.mvp.ui.activity.CodeActivity;
import com.talrivex.modulemine.mvp.ui.activity.DiningConsumeRecordAllActivity;
import com.talrivex.modulemine.mvp.ui.activity.FaceIdentifyActivity;
import com.talrivex.modulemine.mvp.ui.activity.RechargeAccountDetailActivity;
import com.talrivex.modulemine.mvp.ui.activity.RechargeActivity;
import com.talrivex.modulemine.mvp.ui.activity.RechargeRecordActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.AppDriver;
import standin.AppTestBase;

/** Meals and their records, faces for dining, recharging the meal balance. */
@RunWith(RobolectricTestRunner.class)
public class DiningTest extends AppTestBase {

    /**
     * Polls with peek, which leaves the queue untouched, until some launch is recorded. It then
     * pops that launch with getNextStartedActivity, so the next call sees only later launches.
     */
    private static Intent started() {
        await("an activity started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Puts an app on the device that answers this intent filter. */
    private static void install(String pkg, IntentFilter filter) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Names the activity pkg + ".Main" and registers it only if absent. It then attaches the
        // filter so that resolving a matching intent finds it.
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        pm.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void recentMealsAreShownAndARecordMonthCanBeCleared() {
        AppDriver app = MineSteps.mineTab("13800000001").click("用餐服务");
        await("the recent meals", () -> app.settle(100).describe().contains("机关食堂早餐"));
        // The recent list must show a seeded meal name and the amount -12.5 among its text.
        assertTrue(app.describe().contains("-12.5"));

        app.click("查看全部");
        assertTrue(app.top() instanceof DiningConsumeRecordAllActivity);
        // Clicks the month selector by whatever text it currently shows, read from
        // tv_selected_time, since that label is not fixed.
        app.click(((android.widget.TextView) app.top().findViewById(R.id.tv_selected_time)).getText().toString());
        // choose matches rows by prefix, so "6" selects the first month row whose text starts with
        // 6.
        MineSteps.choose("year", "2025");
        MineSteps.choose("month", "6");
        app.click("确定");
        Activity all = app.top();
        // Reads go through this activity's own decor view, so only the record list's text counts.
        // The settle(100) != null term just runs the looper before each read.
        await("the meals of June 2025", () -> app.settle(100) != null && AppTestBase.texts(all.getWindow().getDecorView()).contains("机关食堂晚餐"));
        // The label pads the month with a zero: choosing 6 shows 2025年06月.
        assertEquals("2025年06月", ((android.widget.TextView) all.findViewById(R.id.tv_selected_time)).getText().toString());
        // The meal shown on the first screen falls outside the chosen month, so it must be absent
        // here.
        assertFalse(AppTestBase.texts(all.getWindow().getDecorView()).contains("机关食堂早餐"));

        app.click("清空").click("全选").click("删除").click("确定");
        // Clearing must delete every record whose createTime starts with 2025-06 and show the
        // empty-list text. Exactly one record must then remain in the table, so that record lies
        // outside June.
        await("June's meals deleted on the server", () -> server.data().find("mealConsumptions",
                c -> String.valueOf(c.get("createTime")).startsWith("2025-06")).isEmpty());
        await("the list emptied", () -> app.settle(100) != null && AppTestBase.texts(all.getWindow().getDecorView()).contains("^_^没有任何数据"));
        assertEquals(1, server.data().table("mealConsumptions").size());
    }

    @Test
    public void aFacePhotographedAndCroppedIsRegisteredAndCanBeDeleted() throws Exception {
        loginAs("13800000002");
        // Resets the file provider roots for this test's folders. Camera and storage permissions
        // are granted up front so no prompt appears.
        MineSteps.freshFileProvider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // Installs an app that answers ACTION_IMAGE_CAPTURE in the default category, so the app's
        // camera intent resolves.
        install("com.example.camera", capture);
        AppDriver app = new AppDriver().start("/mine/DiningActivity").click("人脸识别");
        Activity face = app.top();
        assertTrue(face instanceof FaceIdentifyActivity);
        await("no face yet", () -> app.settle(100).describe().contains("暂未录入人脸"));

        // Clicking iv_add shows a choice, and tap picks the photo option, which launches the
        // camera intent.
        face.findViewById(R.id.iv_add).performClick();
        MineSteps.tap("拍照录入");
        Intent camera = started();
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must belong to the module's file provider. The test writes a 60 by 80
        // JPEG at quality 90 into it, as the photo the camera took.
        assertEquals("com.talrivex.modulemine.fileProvider", photo.getAuthority());
        try (OutputStream out = face.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns RESULT_OK with no data, as a camera does after writing to EXTRA_OUTPUT. Settling
        // 300 ms lets the face screen launch the crop step.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);
        settle(300);
        Intent crop = started();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Runs the crop intent in a real UCropActivity. Its result code must be OK, and the
        // assertion message prints the result extras if it is not.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        assertEquals(String.valueOf(cropper.getResultIntent() == null ? null : cropper.getResultIntent().getExtras()), Activity.RESULT_OK, cropper.getResultCode());
        // Passes the cropper's own code and data back to the face screen, which then submits the
        // face.
        shadowOf(face).receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());

        await("the face on the server", () -> !server.data().find("mealFaces", f -> "2".equals(f.get("userId"))).isEmpty());
        Map<String, Object> registered = server.data().find("mealFaces", f -> "2".equals(f.get("userId"))).get(0);
        // The stored address must be a server file path starting with /files/, so the picture was
        // uploaded first.
        assertTrue(String.valueOf(registered.get("address")).startsWith("/files/"));
        // Once a face exists, the screen offers the delete action.
        await("the face shown", () -> app.settle(100).describe().contains("删除"));

        app.click("删除").click("确定");
        await("the face deleted on the server", () -> server.data().find("mealFaces", f -> "2".equals(f.get("userId"))).isEmpty());
    }

    @Test
    public void aFaceBeyondTheThirdIsRefusedWithTheServersReason() throws Exception {
        // Seeds three faces for userId 2 with ids 901 to 903, computed as 900 + i. The
        // single-digit counter also fills the day in createTime.
        for (int i = 1; i <= 3; i++) {
            server.data().insert("mealFaces", new LinkedHashMap<>(Map.of("id", 900 + i, "userId", "2", "govId", "7001", "type", 0,
                    "address", "/files/face" + i + ".jpg", "createTime", "2026-01-0" + i + " 08:00:00", "is_Delete", false)));
        }
        loginAs("13800000002");
        MineSteps.freshFileProvider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        install("com.example.camera", capture);
        AppDriver app = new AppDriver().start("/mine/DiningActivity").click("人脸识别");
        Activity face = app.top();
        // With faces present the delete action appears, which marks the list as loaded.
        await("the three faces shown", () -> app.settle(100).describe().contains("删除"));

        face.findViewById(R.id.iv_add).performClick();
        MineSteps.tap("拍照录入");
        Intent camera = started();
        try (OutputStream out = face.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);
        settle(300);
        Intent crop = started();
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        // Sends the cropper's result back unchecked. The refusal is judged only by the toast and
        // the row count.
        shadowOf(face).receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());

        // The server's refusal text must appear as the latest toast, and user 2 must still have
        // exactly three faces.
        await("the refusal shown", () -> app.settle(100) != null && "最多可录入3张人脸照片".equals(MineSteps.toast()));
        assertEquals(3, server.data().find("mealFaces", f -> "2".equals(f.get("userId"))).size());
        reseed("mealFaces");
    }

    @Test
    public void thePaymentCodeIsDrawnAnewWhenItsScreenIsShownAgain() {
        loginAs("13800000001");
        new AppDriver().start("/mine/DiningActivity");
        MineSteps.tap("付款码");
        // tap launches the code screen without running it, so the recorded intent is built into a
        // CodeActivity whose lifecycle the test controls.
        ActivityController<CodeActivity> code = Robolectric.buildActivity(CodeActivity.class, started()).setup();
        ImageView qr = code.get().findViewById(R.id.ivCode_QR);
        await("the code drawn", () -> qr.getDrawable() != null);
        Drawable first = qr.getDrawable();

        // After a full pause, stop, restart, start and resume cycle, the QR view must hold a
        // different Drawable object. Only identity is compared, not the image content.
        code.pause().stop().restart().start().resume();
        await("a new code drawn", () -> qr.getDrawable() != first);
        code.pause().stop().destroy();
    }

    @Test
    public void aRechargeWithoutThePaymentAppIsRefused() {
        loginAs("13800000001");
        AppDriver app = new AppDriver().start(RechargeActivity.class.getName());
        // Counts the orders before the attempt. No payment app is installed in this test, so a
        // recharge of 50 must show the toast and add no order.
        int orders = server.data().table("orders").size();

        app.type("etFreedomMoney", "50").click("支付宝支付").click("立即充值");

        assertEquals("未安装支付宝或安装的版本不支持", MineSteps.toast());
        assertEquals(orders, server.data().table("orders").size());
    }

    @Test
    public void aRechargeMakesAnUnpaidOrderAndAPaidOneShowsItsReceipt() {
        loginAs("13800000003");
        IntentFilter alipay = new IntentFilter(Intent.ACTION_VIEW);
        alipay.addCategory(Intent.CATEGORY_DEFAULT);
        alipay.addDataScheme("alipays");
        // Installs an app for VIEW intents with the alipays scheme in the default category, so the
        // payment app is found.
        install("com.eg.android.AlipayGphone", alipay);
        AppDriver app = new AppDriver().start("/mine/DiningActivity").click("充值");
        assertTrue(app.top() instanceof RechargeActivity);
        // The recharge screen is loaded once the unit's name shows.
        await("the balance", () -> app.settle(100).describe().contains("示范市人民政府办公室"));

        app.type("etFreedomMoney", "30").click("支付宝支付").click("立即充值");
        await("the order on the server", () -> server.data().first("orders", "userId", "3") != null);
        // A recharge of 30 must create an order for userId 3 with status unpaid and money stored
        // as the double 30.0.
        Map<String, Object> order = server.data().first("orders", "userId", "3");
        assertEquals("unpaid", order.get("status"));
        assertEquals(30.0, order.get("money"));
        app.settle(3000);
        // Even after settling 3 s, the success text must not appear while the order stays unpaid.
        assertFalse(app.describe().contains("充值成功"));

        // the payment service reports the order paid
        order.put("status", "paid");
        app.click("充值记录");
        assertTrue(app.top() instanceof RechargeRecordActivity);
        Activity records = app.top();
        // The record list must show the order as -30.0. Clicking its row title opens the receipt,
        // which must show success and the order's id.
        await("the order listed", () -> app.settle(100) != null && AppTestBase.texts(records.getWindow().getDecorView()).contains("-30.0"));
        app.click("餐费充值");
        Activity receipt = app.top();
        assertTrue(receipt instanceof RechargeAccountDetailActivity);
        List<String> shown = AppTestBase.texts(receipt.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("充值成功"));
        assertTrue(shown.toString(), shown.contains(String.valueOf(order.get("id"))));
    }
}

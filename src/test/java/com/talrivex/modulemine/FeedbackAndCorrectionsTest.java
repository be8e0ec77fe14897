/*
 * Covers sending feedback with an uploaded picture, and filing and reviewing contact corrections.
 * After each UI step it checks the fake server's feedbacks and errorRecords tables. The picture
 * selector's own screens are skipped: the test writes a PNG, calls the selector's result listener
 * directly, and then reads the screen's private headerImgUrl by reflection to see when the upload
 * is done. Correction screens are opened with the intent from correctionOf, which carries the user
 * and unit beans as extras. The validation tests compare table sizes before and after, showing
 * that a rejected submit sends nothing.
 */
package com.talrivex.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrivex.modulemine.mvp.ui.activity.ReportErrorActivity;
import com.talrivex.modulemine.mvp.ui.activity.ReportSuggestActivity;
import com.talrivex.modulemine.mvp.ui.activity.ReviewErrorRecordActivity;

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

import me.jessyan.armscomponent.commonservice.mine.bean.MineInfo;
import standin.AppDriver;
import standin.AppTestBase;

/** Feedback with a picture; contact-correction requests, mine and to review. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndCorrectionsTest extends AppTestBase {

    @Test
    public void feedbackIsSentWithItsUploadedPicture() throws Exception {
        AppDriver app = MineSteps.mineTab("13800000002").click("意见反馈");
        assertTrue(app.top() instanceof ReportSuggestActivity);

        app.click("功能建议").type("etQuestion", "希望增加夜间模式");
        // Advances the main looper's clock by one second, running any posted work due within it,
        // before the picture step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MineSteps.tap("添加图片");
        // Tapping the add button opens the selector. Settling 300 ms lets its config be set before
        // the listener is called.
        settle(300);
        // the picture selector answers with the picture the user picked
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
        // Passes a LocalMedia for the file, as a one-item list, to the onResultCallListener
        // currently set in the selector config.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        ReportSuggestActivity screen = (ReportSuggestActivity) app.top();
        // The upload counts as finished once headerImgUrl holds a non-empty value, and that value
        // must start with /files/.
        await("the picture uploaded", () -> app.settle(100) != null && uploadedPicture(screen) != null);
        String uploaded = uploadedPicture(screen);
        assertTrue(uploaded, uploaded.startsWith("/files/"));

        app.settle(500).click("发送");
        await("the feedback on the server", () -> server.data().first("feedbacks", "Content", "希望增加夜间模式") != null);
        // Finds the row by its Content. Tag must be the chosen type, Imgs the uploaded address,
        // and userId that of the signed-in user.
        Map<String, Object> feedback = server.data().first("feedbacks", "Content", "希望增加夜间模式");
        assertEquals("功能建议", feedback.get("Tag"));
        assertEquals(uploaded, feedback.get("Imgs"));
        assertEquals("2", feedback.get("userId"));
    }

    /** The server's address of the picture the feedback screen uploaded, once it has one. */
    private static String uploadedPicture(ReportSuggestActivity screen) {
        try {
            // Reads the private field by reflection. Null and empty both become null, so await
            // keeps polling until a real address is set. A missing field raises
            // IllegalStateException and fails the test.
            java.lang.reflect.Field url = ReportSuggestActivity.class.getDeclaredField("headerImgUrl");
            url.setAccessible(true);
            String value = (String) url.get(screen);
            return value == null || value.isEmpty() ? null : value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void feedbackNeedsADescriptionAndAType() {
        loginAs("13800000002");
        AppDriver app = new AppDriver().start(ReportSuggestActivity.class.getName());
        int before = server.data().table("feedbacks").size();

        // With nothing filled in, the description check fires first. With a description but no
        // type, the type check fires. Neither submit adds a row.
        app.click("发送");
        assertEquals("请输入问题描述", MineSteps.toast());
        app.type("etQuestion", "无法登录").click("发送");
        assertEquals("请选择问题类型", MineSteps.toast());
        assertEquals(before, server.data().table("feedbacks").size());
    }

    /**
     * Builds the intent the correction screen reads: a user bean under userInfo and a unit bean
     * under govInfo. The unit is always id 7001, with a fixed department and position.
     */
    private static Intent correctionOf(String userId, String name, String mobile) {
        MineInfo.UserModelBean user = new MineInfo.UserModelBean();
        user.setId(userId);
        user.setName(name);
        user.setMobile(mobile);
        MineInfo.GovernmentListBean gov = new MineInfo.GovernmentListBean();
        gov.setId("7001");
        gov.setGovName("示范市人民政府办公室");
        gov.setUserDeptName("秘书科");
        gov.setUserPosition("科长");
        return new Intent(RuntimeEnvironment.getApplication(), ReportErrorActivity.class)
                .putExtra("userInfo", user).putExtra("govInfo", gov);
    }

    @Test
    public void aCorrectionIsListedForItsApplicantAndForTheUnitManager() {
        loginAs("13800000003");
        AppDriver app = new AppDriver();
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. Settling 1.5 s then
        // brings the screen up.
        RuntimeEnvironment.getApplication().startActivity(correctionOf("2", "李娜", "13800000002").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle(1500);
        assertTrue(app.top() instanceof ReportErrorActivity);

        // Submits a new phone and a reason for contact 2. The row is found by the new mobile and
        // must have status 1 and targetContactId 2.
        app.type("etPhoneEdit", "13800000022").type("etReason", "号码已更换").click("提交");
        await("the request on the server", () -> server.data().first("errorRecords", "mobile", "13800000022") != null);
        Map<String, Object> record = server.data().first("errorRecords", "mobile", "13800000022");
        assertEquals(1, record.get("status"));
        assertEquals("2", record.get("targetContactId"));

        // (the mine tab's collection opens the news module's screen, whose first tab is the mine module's list)
        AppDriver mine = new AppDriver().start("/news/CollectNewsActivity");
        // The applicant's list shows the request as department->name of the contact being
        // corrected.
        await("my request listed", () -> mine.settle(100).describe().contains("秘书科->李娜"));

        // the unit's manager reaches the review from his mine tab
        AppDriver review = MineSteps.mineTab("13800000001");
        await("the review row", () -> review.settle(100).describe().contains("通讯录纠错审核"));
        review.click("通讯录纠错审核");
        assertTrue(review.top() instanceof ReviewErrorRecordActivity);
        // The review list names the applicant, who is the user signed in for the submit step.
        await("the request to review", () -> review.settle(100).describe().contains("申请人：王强"));
    }

    @Test
    public void aCorrectionNeedsANameAndAPhone() {
        loginAs("13800000003");
        AppDriver app = new AppDriver();
        RuntimeEnvironment.getApplication().startActivity(correctionOf("1", "张伟", "13800000001").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle(1500);
        int before = server.data().table("errorRecords").size();

        // An empty name stops at the name check. A name with a phone of one space stops at the
        // phone check, so a phone of only spaces counts as empty. No row is added.
        app.type("etNameEdit", "").click("提交");
        assertEquals("请输入姓名", MineSteps.toast());
        app.type("etNameEdit", "张伟").type("etPhoneEdit", " ").click("提交");
        assertEquals("请输入手机号", MineSteps.toast());

        List<Map<String, Object>> records = server.data().table("errorRecords");
        assertEquals(before, records.size());
    }
}

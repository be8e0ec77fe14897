/*
 * Edits the logged-in user's own entry through the detail screen and checks the server's stored
 * fields afterwards. Duties and résumé share one editor. The avatar is changed through the
 * PictureSelector preview and gallery, with the library's listeners called directly in place of
 * the finger gestures. An ID photo is uploaded for an entry in a book that carries one. Each path
 * ends by reading the users or contactPeople row from the test server's data. A whitespace-only
 * text must be refused without leaving the editor. A delete that was never confirmed must not drop
 * an existing photo when another is uploaded.
 */
package com.talrivex.modulecontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrivex.modulecontacts.mvp.ui.activity.EditMyInfoActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.UploadPassportPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppDriver;
import standin.server.DataStore;

/** Editing my own entry and my avatar; uploading an ID photo. */
@RunWith(RobolectricTestRunner.class)
public class EditMyInfoTest extends ContactsTestBase {

    /**
     * 13800000001 is 张伟, so tapping his own name opens the detail screen where his own fields can
     * be edited.
     */
    private AppDriver myDetail() {
        AppDriver app = contactsTab("13800000001");
        pass(app.click("示范市人民政府办公室"), 1000);
        pass(app.click("办公室"), 1500);
        return pass(app.click("张伟"), 2000);
    }

    @Test
    public void iWriteMyDuties() {
        AppDriver app = myDetail();
        pass(app.click("修改工作职责"), 1000);
        assertTrue(app.top() instanceof EditMyInfoActivity);
        // The duties editor and the résumé editor use the same field id, et_qingjia_content.
        app.type("et_qingjia_content", "负责全市政务服务协调");
        pass(app.click("保存"), 2000);
        assertEquals("修改成功", toast());
        // Duties are saved to the user's Describe field and the résumé to Resume, both on the
        // server's users row.
        assertEquals("负责全市政务服务协调", server.data().first("users", "Mobile", "13800000001").get("Describe"));
        // the résumé's edit icon opens the same editor for the résumé
        pass(app.click("修改个人简历"), 1000);
        app.type("et_qingjia_content", "2015年至今 市政府办公室");
        pass(app.click("保存"), 2000);
        assertEquals("2015年至今 市政府办公室", server.data().first("users", "Mobile", "13800000001").get("Resume"));
    }

    @Test
    public void emptyDutiesAreNotSent() {
        AppDriver app = myDetail();
        pass(app.click("修改工作职责"), 1000);
        // Two spaces count as empty: the editor shows 请填写内容 and stays on top instead of closing.
        app.type("et_qingjia_content", "  ");
        pass(app.click("保存"), 1000);
        assertEquals("请填写内容", toast());
        assertTrue(app.top() instanceof EditMyInfoActivity);
    }

    @Test
    public void iChangeMyAvatar() {
        loginAs("13800000001");
        // the mine tab opens my own entry this way
        Bundle mine = new Bundle();
        mine.putBoolean("isCanOperate", true);
        mine.putString("user_phone", "13800000001");
        mine.putString("user_name", "张伟");
        AppDriver app = new AppDriver();
        // The main tab host is started first, as the mine tab would be, before the detail screen
        // is opened by its route with the mine tab's bundle.
        contactsTabOf(app);
        ARouter.getInstance().build("/contacts/ContactDetailActivity").with(mine).navigation(RuntimeEnvironment.getApplication());
        pass(app, 2000);
        // tap the avatar: it opens in the preview, where a long press offers to change it
        pass(app.click("头像"), 1500);
        // The long press in the preview is triggered by calling the selector's external preview
        // listener directly with an empty LocalMedia. That brings up the 修改头像 option.
        SelectorProviders.getInstance().getSelectorConfig().onExternalPreviewEventListener
                .onLongPressDownload(app.top(), new LocalMedia());
        pass(app, 500);
        pass(app.click("修改头像"), 1500);
        // The 1×1 PNG from photo() goes to the app through the selector's result listener, as if
        // picked in the gallery.
        pickInGallery(photo());
        pass(app, 3000);
        String url = DataStore.text(server.data().first("users", "Mobile", "13800000001").get("ImgUrl"));
        // The avatar counts as uploaded when ImgUrl points under the test server's /files/ path.
        assertTrue(url, url.startsWith(server.url() + "/files/"));
    }

    @Test
    public void iUploadMyIdPhoto() {
        // 王强 is also in the 老城区 book, whose entries carry an ID photo
        AppDriver app = contactsTab("13800000003");
        pass(app.click("综合科"), 1500);
        pass(app.click("王强"), 2000);
        pass(app.click("证件照："), 1500);
        assertTrue(app.top() instanceof UploadPassportPhotoActivity);
        pass(app.click("上传证件照"), 500);
        pass(app.click("相册选择"), 1500);
        pickInGallery(photo());
        pass(app, 3000);
        // Row 31 of contactPeople is 王强's entry in that book. Any non-empty PassportPhoto shows
        // the upload reached it.
        String photo = DataStore.text(server.data().first("contactPeople", "Id", "31").get("PassportPhoto"));
        assertNotEquals("", photo);
    }

    @Test
    public void aDeleteLeftUnconfirmedKeepsThePhotoWhenAnotherIsUploaded() {
        // The entry starts with one photo, /files/old.png, so that its survival can be checked.
        server.data().first("contactPeople", "Id", "31").put("PassportPhoto", "/files/old.png");
        AppDriver app = contactsTab("13800000003");
        pass(app.click("综合科"), 1500);
        pass(app.click("王强"), 2000);
        pass(app.click("证件照："), 1500);
        pass(app.click("选择"), 500);
        pass(app.click("全选"), 500);
        pass(app.click("删除"), 500);
        // Cancelling the confirmation dialog leaves the delete unconfirmed, and 取消 then leaves
        // selection mode.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        pass(app.click("取消"), 500);
        pass(app.click("上传证件照"), 500);
        pass(app.click("相册选择"), 1500);
        pickInGallery(photo());
        pass(app, 3000);
        String photos = DataStore.text(server.data().first("contactPeople", "Id", "31").get("PassportPhoto"));
        // PassportPhoto holds a comma-separated list, so the old path must still come first,
        // followed by the new one.
        assertTrue(photos, photos.startsWith("/files/old.png,"));
    }
}

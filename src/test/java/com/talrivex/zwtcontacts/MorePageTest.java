/*
 * Hosts MoreFragment in a plain FragmentActivity built by ShellScreensTest, after logging in the
 * second seeded user. It then checks the latest-messages list, banner, function grid, quick
 * actions, the tap-unlocked scanner and the paged newspaper list. @Before builds the page and
 * waits for its requests, so each test reads adapters and screen text straight away. @After clears
 * the camera-picture property and destroys the activities ShellScreensTest built. Taps go through
 * a fresh AppDriver, and the scan test hands results back with Robolectric's started-activity
 * shadow.
 */
package com.talrivex.zwtcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivex.zwtcontacts.mvp.ui.activity.BrowserActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.CaptureCustomActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.FunctionIntroductionActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.NewsListActivity;
import com.talrivex.zwtcontacts.mvp.ui.adapter.LastestNewsAdapter;
import com.talrivex.zwtcontacts.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.zwtcontacts.mvp.ui.fragment.MoreFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.Realm;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import standin.AppDriver;
import standin.AppTestBase;

/** The "more" page (nothing in the app hosts it: the test does) and the newspapers it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MorePageTest extends AppTestBase {
    FragmentActivity host;

    @Before
    public void openMorePage() {
        Realm.init(RuntimeEnvironment.getApplication());
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        loginAs("13800000002");
        host = ShellScreensTest.run(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment()).commitNow();
        // Lets the page's requests finish so the tests can read the adapters straight away.
        settle(1500);
    }

    @After
    public void closeHost() {
        // System properties are shared across the JVM, so the scan test's camera picture would
        // otherwise stay set for later tests.
        System.clearProperty("standin.camera.picture");
        ShellScreensTest.destroyBuilt();
    }

    /** The unit's latest messages, newest first, the banner and the function grid; a slide opens its page. */
    @Test
    public void latestMessagesBannerAndFunctionGrid() {
        RecyclerView list = host.findViewById(R.id.rvIndex);
        LastestNewsAdapter adapter = (LastestNewsAdapter) list.getAdapter();
        // Three messages are seeded for the unit; newest first puts the type-3 message at index 0
        // and the named meeting news at index 2.
        assertEquals(3, adapter.getData().size());
        assertEquals(3, adapter.getData().get(0).getType());
        assertEquals("示范市召开全市政务服务工作会议", adapter.getData().get(2).getNewsInfo().get("title"));
        assertTrue(texts(host.getWindow().getDecorView()).contains("月度工作例会"));

        Activity slide = new AppDriver().click("政务通使用指南").top();
        assertTrue(slide instanceof BrowserActivity);
        // A banner slide opens a browser whose domainUrl points at the server's news page.
        assertEquals(server.url() + "/news/n1.html", slide.getIntent().getStringExtra("domainUrl"));

        Activity tile = new AppDriver().click("会议管理").top();
        assertTrue(tile instanceof FunctionIntroductionActivity);
        // A grid tile opens the function introduction with its own label as the type extra.
        assertEquals("会议管理", tile.getIntent().getStringExtra("type"));
    }

    /** An attendance message without a check time is listed all the same. */
    @Test
    public void attendanceMessageWithoutCheckTime() {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("GovId", "7001");
        // Type 6 is the attendance message; its newsInfo holds only the clock-in title and no
        // check time.
        row.put("type", 6);
        row.put("newsInfo", Map.of("clocks_type_title", "上班打卡"));
        server.data().insert("latestNews", row);
        try {
            // Replacing the fragment makes a fresh page load the latest messages again, including
            // the inserted row.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MoreFragment()).commitNow();
            settle(1500);
            RecyclerView list = host.findViewById(R.id.rvIndex);
            // RecyclerView binds only visible rows, and the inserted message sorts last, so the
            // list is scrolled to its end first.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle(300);
            assertTrue(texts(host.getWindow().getDecorView()).contains("上班打卡"));
        } finally {
            // Reseeding in finally restores the table even when the assertion fails.
            reseed("latestNews");
        }
    }

    /** A quick action needs the unit's permission: without a chosen unit it is refused. */
    @Test
    public void quickActionWithoutPermissionIsRefused() {
        new AppDriver().click("申请会议");
        // With no unit chosen, the quick action shows the no-permission toast instead of opening
        // anything.
        assertEquals("您没有操作权限，请联系管理员!", ShellScreensTest.toast());
    }

    /** Scan: five quick taps unlock the scanner, whose text is shown. */
    @Test
    public void scanFromTheMorePage() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Encodes a known text into a QR image, so the scanner's decoded result can be
            // compared exactly.
            CodeUtils.createImage("meeting-sign:m1", 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("standin.camera.picture", picture.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        View scan = ((TitleBar) host.findViewById(R.id.public_toolbar)).getRightView();
        for (int i = 0; i < 5; i++) {
            scan.performClick();
        }
        // Five taps have started nothing yet; peek checks without consuming the queue.
        assertEquals(null, shadowOf(host).peekNextStartedActivityForResult());
        scan.performClick();
        // The sixth tap starts the scanner for a result; this takes the request off the queue.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CaptureCustomActivity.class.getName(), request.intent.getComponent().getClassName());

        Activity scanner = ShellScreensTest.run(CaptureCustomActivity.class, request.intent);
        settle(300);
        // Hands the scanner's result code and intent back to the host, as the platform would when
        // the scanner finishes.
        shadowOf(host).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle(300);
        // The decoded text is shown as a toast on the more page.
        assertEquals("meeting-sign:m1", ShellScreensTest.toast());
    }

    /** The news item's "more" opens the newspapers, a tab each, paged ten at a time. */
    @Test
    public void newspapersByTitlePaged() {
        RecyclerView messages = host.findViewById(R.id.rvIndex);
        // The news item sits after the list's headers at data index 2, so the header count is
        // added to get its adapter position.
        int news = ((LastestNewsAdapter) messages.getAdapter()).getHeaderLayoutCount() + 2;
        messages.scrollToPosition(news);
        settle(300);
        // layBottom is the item's "more" link; it needs a bound view holder, hence the scroll and
        // settle first.
        messages.findViewHolderForAdapterPosition(news).itemView.findViewById(R.id.layBottom).performClick();
        AppDriver app = new AppDriver().settle(2000);
        assertTrue(app.top() instanceof NewsListActivity);
        assertTrue(app.describe().contains("示范晚报"));
        RecyclerView list = app.top().findViewById(R.id.elv_data_list);
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        // The first page holds ten items.
        assertEquals(10, adapter.getData().size());
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the end loads the next page; the seed has eleven articles for this paper,
        // so the second page adds one.
        await("the second page", () -> adapter.getData().size() == 11);

        app.click("示范日报第1版要闻");
        assertTrue(app.top() instanceof BrowserActivity);
    }
}

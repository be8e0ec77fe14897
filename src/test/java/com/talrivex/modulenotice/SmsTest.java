package com.talrivex.modulenotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrivex.modulenotice.mvp.ui.activity.SendSmsInternetSucActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.AppDriver;
import standin.AppTestBase;

/** Platform SMS: send to picked contacts, the sender's records and receipt, the receivers' inbox and reply. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest extends AppTestBase {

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

    private static AppDriver openSend(String userIds, String... names) {
        ARouter.getInstance().build("/notice/SendSmsInternetActivity").withString("curBookId", "7001")
                .withString("selectUserIds", userIds)
                .withStringArrayList("selectUserNameList", new ArrayList<>(Arrays.asList(names)))
                .navigation(RuntimeEnvironment.getApplication());
        return new AppDriver().settle(1500);
    }

    @Test
    public void sendSmsNowShowsSuccessPage() {
        int before = ((Number) server.data().first("smsAccounts", "govId", "7001").get("count")).intValue();
        AppDriver app = openSend("u2,u3", "李娜", "王强");
        app.type("public_notic_edit", "明天上午九点开会").click("立刻发送").click("立刻发送");
        await("success page", () -> app.top() instanceof SendSmsInternetSucActivity);
        List<Map<String, Object>> sent = server.data().find("smsSent", s -> "明天上午九点开会".equals(s.get("content")));
        assertEquals(1, sent.size());
        assertEquals(before - 2, ((Number) server.data().first("smsAccounts", "govId", "7001").get("count")).intValue());
        assertEquals(2, server.data().find("smsInbox", m -> "明天上午九点开会".equals(m.get("content"))).size());
    }

    @Test
    public void blackWordIsRefused() {
        AppDriver app = openSend("u2", "李娜");
        app.type("public_notic_edit", "可代开发票").click("立刻发送").click("立刻发送");
        await("refusal", () -> app.describe().contains("敏感词"));
        assertTrue(server.data().find("smsSent", s -> "可代开发票".equals(s.get("content"))).isEmpty());
    }
}

/*
 * Tests the unit's car management board against the test server. Before each test, user
 * 13800000003 has no licence and no car requests, and car 501 is back at status 1. A test opens
 * the board by route, acts through AppDriver, and checks toasts and the rows the server stored.
 * Camera.enable and Camera.takePicture supply a photo where a screen asks for one. The static
 * toast helper is also used by WithAddressBookTest.
 */
package com.talrivex.moduleattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import io.realm.Realm;
import standin.AppDriver;
import standin.AppTestBase;

/** The unit's cars: the status board, returning a granted car, and the driver's licence. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest extends AppTestBase {
    final AppDriver app = new AppDriver();

    @Before
    public void wangQiangWithoutLicenceOrRequests() {
        Realm.init(RuntimeEnvironment.getApplication());
        Camera.enable();
        server.data().delete("drivingLicenses", l -> true);
        server.data().delete("vehicleRequests", q -> true);
        server.data().delete("vehicleRequestSteps", s -> true);
        // Other tests change car 501, so its status and finishTime are put back before each test.
        // Status 1 is also the value a returned car has below.
        Map<String, Object> car = server.data().first("vehicles", "id", "501");
        car.put("status", 1);
        car.put("finishTime", "");
        loginAs("13800000003");
    }

    /** Car management of the unit, as the unit picker opens it. */
    void openCarManagement() {
        ARouter.getInstance().build("/attendance/QingJiaListActivity").withBoolean("isAlreadyInterceptor", true)
                .withString("govid", "7001").withBoolean("isCarManage", true).navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        // Waiting for a known plate means each test acts on a loaded list, not an empty board.
        await("the cars", () -> shown().contains("浙A12345限乘5人"));
    }

    List<String> shown() {
        return texts(app.top().getWindow().getDecorView());
    }

    static String toast() {
        // Returns null when no toast has been shown yet. Otherwise it joins all texts in the
        // latest toast's view into one string.
        return ShadowToast.getLatestToast() == null ? null : String.join("", texts(ShadowToast.getLatestToast().getView()));
    }

    Map<String, Object> licence() {
        // Returns null once no licence with this card number is stored, which is how the deletion
        // test checks its result.
        return server.data().first("drivingLicenses", "cardNum", "330100199001010033");
    }

    @Test
    public void withoutALicenceTheBoardAsksForOneAndAnEmptyLicenceIsRefused() {
        openCarManagement();
        assertTrue(shown().containsAll(List.of("浙A67890限乘7人", "维修中", "空闲", "上传驾照")));
        app.click("上传驾照");
        app.click("提交");
        // An empty licence form is refused on the phone: the toast asks for the number and the
        // server's table stays empty.
        assertEquals("请填写驾驶证号", toast());
        assertTrue(server.data().find("drivingLicenses", l -> true).isEmpty());
    }

    @Test
    public void theDriverReturnsTheGrantedCarWithReadingAndPhoto() {
        Api.licence(server, "13800000003");
        // Api.car returns the new request's id for car 501, and the board then shows that car as
        // in use.
        String id = Api.car(server, "13800000003", 501);
        openCarManagement();
        assertTrue(shown().contains("使用中"));
        app.click("用车归还");
        app.type("etOil", "35");
        app.click("确认归还");
        // A reading alone is not enough: a return without the dashboard photo is refused with a
        // toast.
        assertEquals("请上传上传油量/电量照片", toast());
        app.click("上传仪表盘照片");
        app.click("拍照");
        Camera.takePicture(app);
        app.click("确认归还");
        Map<String, Object> request = server.data().first("vehicleRequests", "id", id);
        // Status is polled until it reads 5. The uploaded photo's path then starts with /files/.
        await("the return", () -> Api.text(request.get("status")).equals("5"));
        assertTrue(Api.text(request.get("returnPicture")).startsWith("/files/"));
        Map<String, Object> car = server.data().first("vehicles", "id", "501");
        assertEquals("1", Api.text(car.get("status")));
        // The typed reading 35 reaches the car row as the string oilQuantity.
        assertEquals("35", car.get("oilQuantity"));
    }

    @Test
    public void theDriverEditsAndDeletesHisLicence() {
        Api.licence(server, "13800000003");
        openCarManagement();
        app.click("我的驾驶证");
        app.click("编辑");
        app.type("etNumber", "330100199001010099");
        // Tapping flMain and settling brings up the choice where 拍照 is clicked.
        app.top().findViewById(R.id.flMain).performClick();
        app.settle(500);
        app.click("拍照");
        Camera.takePicture(app);
        app.click("确定修改");
        Map<String, Object> edited = server.data().first("drivingLicenses", "cardNum", "330100199001010099");
        // edited is looked up before the save may have landed, so the wait also re-reads the
        // server.
        await("the edit", () -> edited != null || server.data().first("drivingLicenses", "cardNum", "330100199001010099") != null);
        Map<String, Object> saved = server.data().first("drivingLicenses", "cardNum", "330100199001010099");
        // drivingLicense holds two comma-separated names. The new photo replaces the first,
        // licence-main.jpg, while licence-side.jpg stays second.
        assertNotEquals("licence-main.jpg", Api.text(saved.get("drivingLicense")).split(",")[0]);
        assertTrue(Api.text(saved.get("drivingLicense")).endsWith(",licence-side.jpg"));
        app.click("删除");
        app.click("确定");
        // Confirming the delete empties the table, and licence() then finds nothing.
        await("the deletion", () -> server.data().find("drivingLicenses", l -> true).isEmpty());
        assertNull(licence());
    }
}

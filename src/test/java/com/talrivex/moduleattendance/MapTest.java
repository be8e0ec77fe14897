/*
 * Opens the map screen by its ARouter route with a latitude and longitude, after Place has made
 * the device report that spot under a name. It then checks that the screen shows three things: the
 * name the shadowed Geocoder returns, the coordinates, and the check-in place label.
 */
package com.talrivex.moduleattendance;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.AppDriver;
import standin.AppTestBase;

/** A place shown on the map, as the web pages' JS bridge opens it by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Place.class)
public class MapTest extends AppTestBase {
    @Test
    public void thePointIsCentredAndNamed() {
        // Place.deviceAt sets both the simulated location and the one Address the shadowed
        // Geocoder answers with, so the name on screen comes from that answer.
        Place.deviceAt(30.2741, 120.1551, "示范市人民政府大楼");
        AppDriver app = new AppDriver();
        ARouter.getInstance().build("/attendance/MapShowInfoActivity").withDouble("latitude", 30.2741)
                .withDouble("longitude", 120.1551).navigation(RuntimeEnvironment.getApplication());
        app.settle(1500);
        await("the named place", () -> texts(app.top().getWindow().getDecorView()).contains("示范市人民政府大楼"));
        List<String> shown = texts(app.top().getWindow().getDecorView());
        // The coordinates are expected with six decimals, so 30.2741 shows as 30.274100. On
        // failure, the message lists every text on screen.
        assertTrue(shown.toString(), shown.contains("30.274100, 120.155100") && shown.contains(" (打卡地点)"));
    }
}

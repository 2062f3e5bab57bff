/*
 * Checks which screen a fence gift's notification opens, depending on whether the app reports
 * ARCore support. Each test builds the notification data from ArScreenTest.fenceData and adds a
 * gift or voucher id. It then reads the resulting Intent from notificationFor, or gets null from
 * notificationOrNull. Support is switched on with withArCore and switched off again after every
 * test.
 */
package com.dalnebex.ar;

import android.content.Intent;

import com.dalnebex.App;
import com.dalnebex.modules.ar.ArScreen;
import com.dalnebex.modules.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.dalnebex.ar.ArDevice.*;
import static org.junit.Assert.*;

/**
 * The app checks at its start whether the device supports AR; a fence's gift then opens
 * the AR screen, or on a device without ARCore, home with the gift.
 */
@RunWith(RobolectricTestRunner.class)
public class ArSupportTest {

    /**
     * Reset after each test, because the first test asserts that support starts switched off; a
     * test that called withArCore would otherwise decide that test's outcome.
     */
    @After
    public void tearDown() {
        forgetArCore();
    }

    @Test
    public void withoutArCoreGiftNotificationOpensHomeWithGift() {
        // With nothing switched on, support must read false; otherwise this test would be checking
        // the AR path.
        assertFalse(App.Companion.isArCoreSupported());
        Map<String, String> data = ArScreenTest.fenceData("cash");
        data.put("gift_id", "2");
        Intent opens = notificationFor(data);
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("2", opens.getStringExtra("gift_id"));
    }

    @Test
    public void withArCoreGiftNotificationOpensArScreenAtTheFence() throws Exception {
        withArCore();
        assertTrue(App.Companion.isArCoreSupported());
        Map<String, String> data = ArScreenTest.fenceData("cash");
        data.put("gift_id", "2");
        Intent opens = notificationFor(data);
        assertEquals(ArScreen.class.getName(), opens.getComponent().getClassName());
        // The coordinates come from fenceData. A missing extra would read as the default 0 and
        // fail; 1e-9 absorbs double rounding only.
        assertEquals(-33.8610, opens.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(151.2108, opens.getDoubleExtra("lng", 0), 1e-9);
        assertEquals("2", opens.getStringExtra("gift_id"));
        assertEquals("cash", opens.getStringExtra("type"));
    }

    @Test
    public void arDealWithoutImageSendsNoNotification() throws Exception {
        withArCore();
        Map<String, String> data = ArScreenTest.fenceData("promotion");
        data.put("voucher_id", "1");
        // A promotion deal whose data lacks "imagePath" must produce no notification at all, even
        // with ARCore on.
        data.remove("imagePath");
        assertNull(notificationOrNull(data));
    }
}

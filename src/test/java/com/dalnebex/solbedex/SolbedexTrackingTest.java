package com.dalnebex.solbedex;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.solbedex.SolbedexService;
import com.google.gson.JsonObject;
import com.solbedex.SolbeDex;
import com.solbedex.classes.Fence;
import com.solbedex.managers.SolbedexDataManager;
import com.solbedex.managers.SolbedexSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.dalnebex.solbedex.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 17.1-17.10 and 17.12 from the program's start: home opens for a signed-in user with the
 * permissions granted, the SDK is built and started, registers its install, fetches the fences
 * around the device and, as the device walks into, through and out of a fence, posts observations
 * and delivers the fence's action as the app's notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocationProviderClient.class)
public class SolbedexTrackingTest {

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        freshProcess();
        deviceReady();
    }

    @Test
    public void homeStartsSdkThatTracksFenceAndNotifiesItsDeal() {
        Context app = app();
        TestSupport.Account user = TestSupport.newAccount("sdx");
        TestSupport.signInApp(app, user);
        double[] spot = somewhereAlone();
        long fenceId = 1_000_000 + (long) (Math.random() * 1_000_000);
        JsonObject data = new JsonObject();
        data.addProperty("gm:msg:title", "Deal nearby");
        data.addProperty("gm:msg:body", "Catch it.");
        data.addProperty("type", "promotion");
        data.addProperty("voucher_id", "1");
        data.addProperty("latitude", String.valueOf(spot[0]));
        data.addProperty("longitude", String.valueOf(spot[1]));
        data.addProperty("imagePath", "coffee_cup");
        data.addProperty("text", "Free flat white");
        data.addProperty("description", "Find the cup and catch the deal.");
        seed("fences", pointFence(fenceId, spot[0], spot[1], 100, data));

        // Home asks for the permissions 1 s after it opens; they are granted, so the SDK starts.
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        waitFor("the SDK to be built", SolbeDex::isCreated);
        SolbedexSettings settings = SolbedexSettings.getInstance(app);
        assertEquals(app.getString(R.string.solbedex_api_key), settings.getAppKey());
        assertEquals(user.userId, settings.getTags().get("user_id"));

        // The app's location service shows its foreground notification.
        SolbedexService service = runStartedService(SolbedexService.class);
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals("Live Deal Finder is running", shadowOf(running).getContentTitle());

        // The worker registers the install with the server.
        waitFor("the install to be registered", () -> settings.getInstallId() >= 0);
        long installId = settings.getInstallId();
        assertEquals(installId, http("PUT", ROOT + "/install/" + installId + "/", new JsonObject()).getAsJsonObject().get("id").getAsLong());

        // First fix, 1.1 km south of the fence: the fences around it are fetched.
        runGpsJobAt(spot[0] - 0.01, spot[1]);
        waitFor("the fences around the device", () -> fence(fenceId) != null);
        assertFalse(fence(fenceId).isInside());

        // Into the fence: an observation goes out, the server records the entry and its deal
        // arrives as a notification that opens home on the voucher.
        runGpsJobAt(spot[0] + 0.0002, spot[1]);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the deal's notification", () -> !actions(nm).isEmpty());
        Notification deal = actions(nm).get(0);
        assertEquals("Free flat white", shadowOf(deal).getContentTitle());
        Intent opens = shadowOf(deal.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("1", opens.getStringExtra("user_voucher_id"));
        assertTrue(fence(fenceId).isInside());
        assertTrue(serverFence(installId, fenceId, spot[0], spot[1]).get("inside").getAsBoolean());

        // Through it: still inside, nothing new is sent.
        runGpsJobAt(spot[0] - 0.0002, spot[1]);
        assertEquals(1, actions(nm).size());

        // Out of it: the exit is observed and the server sees the device outside.
        runGpsJobAt(spot[0] - 0.005, spot[1]);
        waitFor("the exit", () -> !fence(fenceId).isInside());
        assertFalse(serverFence(installId, fenceId, spot[0], spot[1]).get("inside").getAsBoolean());
    }

    /** The notifications of fence actions (the foreground service's own one aside). */
    static List<Notification> actions(NotificationManager nm) {
        List<Notification> out = new java.util.ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("SolbeDexNotificationChannelID".equals(n.getChannelId())) out.add(n);
        }
        return out;
    }

    private static Fence fence(long id) {
        Fence[] fences = SolbedexDataManager.getInstance().getFences();
        if (fences == null) return null;
        for (Fence f : fences) {
            if (f.getFenceId() == id) return f;
        }
        return null;
    }
}

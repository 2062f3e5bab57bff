/*
 * Checks the SDK's fence rules on its own classes, apart from the server and the device. A
 * FenceState's cooldown and a dwell condition are counted in updateConditions ticks on a Fence
 * built by hand. GeometryDistance's tests are run on a polygon and two points. DeviceStatus's
 * silence window is set through SolbedexSettings, so that test first calls freshProcess to get a
 * settings singleton built anew for the app.
 */
package com.dalnebex.solbedex;

import com.solbedex.classes.Fence;
import com.solbedex.classes.FenceState;
import com.solbedex.classes.GeometryDistance;
import com.solbedex.device.DeviceStatus;
import com.solbedex.managers.SolbedexSettings;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.*;

/**
 * The rules fence tracking rests on: event cooldowns and dwell counted in timer ticks, which side
 * of a polygon the device is on, and the silence window that holds back event messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

    /**
     * Builds a point fence at a fixed spot, holding the given conditions and starting inside or
     * outside as asked; the other constructor arguments stay fixed for every test.
     */
    private static Fence fence(boolean inside, FenceState... conditions) throws Exception {
        Geometry point = new WKTReader().read("POINT (151.2108 -33.8610)");
        return new Fence(1, "f", "point", point, 100, "", Arrays.asList(conditions), inside, 0);
    }

    @Test
    public void confirmedEventCoolsDownForItsPeriodThenIsActiveAgain() throws Exception {
        // entry event, cooldown 3 s, active (server cooldownCurrent -1)
        FenceState entry = new FenceState(11, "entry", 0, 3, -1, true, true);
        Fence f = fence(false, entry);
        entry.updateInside(false); // the server confirmed the entry
        assertFalse(entry.isInside());
        // With cooldown 3, ticks 1 to 3 keep the event inactive and tick 4 makes it active again,
        // so the period is counted in whole ticks after the confirmation.
        for (int tick = 1; tick <= 3; tick++) {
            f.updateConditions();
            assertFalse("tick " + tick, entry.isInside());
        }
        f.updateConditions();
        assertTrue(entry.isInside());

        // With a zero cooldown the event is active again straight after updateInside(false),
        // before any tick.
        FenceState noCooldown = new FenceState(12, "exit", 0, 0, -1, true, true);
        noCooldown.updateInside(false);
        assertTrue(noCooldown.isInside());
    }

    @Test
    public void dwellFiresOnceAfterItsWindowAndAgainOnlyAfterLeaving() throws Exception {
        // With a dwell window of 3, the first two ticks inside don't trigger and the third does,
        // which also disables the condition.
        FenceState dwell = new FenceState(21, "dwell", 3, 60, -1, true, false);
        Fence f = fence(true, dwell);
        f.updateConditions();
        f.updateConditions();
        assertFalse(f.isDwellTriggered());
        f.updateConditions();
        assertTrue(f.isDwellTriggered());
        assertFalse(dwell.isEnabled());
        // After the reset, five more ticks while still inside must not fire again, because the
        // condition stays disabled.
        f.resetDwellTriggered();
        for (int i = 0; i < 5; i++) f.updateConditions();
        assertFalse(f.isDwellTriggered());

        // One tick outside brings the dwell count back to 0 and re-enables the condition for the
        // next visit.
        f.setInside(false);
        f.updateConditions();
        assertEquals(0, f.getDwellCount());
        assertTrue(dwell.isEnabled());
    }

    @Test
    public void insideAPolygonIsToldApartFromOutsideIt() throws Exception {
        WKTReader wkt = new WKTReader();
        // WKT puts longitude first, so this rectangle spans x 151.27 to 151.281 and y -33.888 to
        // -33.895.
        Geometry beach = wkt.read("POLYGON ((151.27 -33.888, 151.281 -33.888, 151.281 -33.895, 151.27 -33.895, 151.27 -33.888))");
        // The point at 151.2767 lies within the rectangle; the one at 151.26 lies 0.01 west of its
        // west edge.
        assertTrue(GeometryDistance.isDisjoint(beach, wkt.read("POINT (151.2767 -33.8915)")));
        assertFalse(GeometryDistance.isDisjoint(beach, wkt.read("POINT (151.2600 -33.8915)")));
        // For the point west of the polygon, the nearest point on the polygon lies on its west
        // edge, x 151.27.
        assertEquals(151.27, GeometryDistance.closestPoints(beach, wkt.read("POINT (151.2600 -33.8915)"))[0].x, 1e-9);
    }

    @Test
    public void silenceWindowHoldsBackMessagesIncludingAcrossMidnight() throws Exception {
        Host.freshProcess();
        SolbedexSettings settings = SolbedexSettings.getInstance(Host.app());
        // Every window is built from the current hour mod 24 so it stays a valid hour; at hour 0
        // the first window runs from 23 to 1.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertFalse("no window set", DeviceStatus.isSilenceTime(Host.app()));
        settings.setSilenceHours((hour + 23) % 24, (hour + 1) % 24);
        assertTrue("a window around now", DeviceStatus.isSilenceTime(Host.app()));
        settings.setSilenceHours((hour + 2) % 24, (hour + 4) % 24);
        assertFalse("a window later on", DeviceStatus.isSilenceTime(Host.app()));
        // a window that wraps past midnight and ends this hour includes its end
        settings.setSilenceHours((hour + 1) % 24, hour);
        // At hour 23 the window becomes 0 to 23, which no longer wraps, so its end hour is
        // excluded and false is expected.
        assertEquals(hour != 23, DeviceStatus.isSilenceTime(Host.app()));
        // a window within the day that ends this hour excludes it
        settings.setSilenceHours((hour + 22) % 24, hour);
        // At hour 0 or 1 the start (22 or 23) comes after the end, so the window wraps and
        // includes this hour; from hour 2 on it lies within the day.
        assertEquals(hour < 2, DeviceStatus.isSilenceTime(Host.app()));
    }
}

/*
 * Tracks one geofence's shape, its inside flag and its dwell state. The caller sets inside with
 * setInside and then calls updateConditions. That call counts consecutive inside ticks in
 * dwellCount, marks a dwell condition as triggered once the count reaches its threshold, and steps
 * every condition's own dwell counter. hasActiveDwell reads the conditions afterwards.
 */
package com.solbedex.classes;

import com.vividsolutions.jts.geom.Geometry;

import java.util.List;

public class Fence {
    protected final long fenceId;
    protected final String name;
    protected final String description;
    protected final Geometry geometry;
    protected final float radius;
    protected final String label;
    /**
     * Set only by updateConditions when a dwell threshold is reached; cleared when the fence is
     * left or by resetDwellTriggered.
     */
    protected boolean dwellTriggered;
    protected List<FenceState> conditions;
    protected boolean inside;
    /**
     * Number of consecutive updateConditions calls made while inside; reset to zero by the first
     * call made outside.
     */
    protected int dwellCount;

    public Fence(long fenceId, String name, String description, Geometry geometry, float radius, String label, List<FenceState> conditions, boolean inside, int dwellCount) {
        this.fenceId = fenceId;
        this.name = name;
        this.description = description;
        this.geometry = geometry;
        this.radius = radius;
        this.label = label;
        this.dwellTriggered = false;
        this.conditions = conditions;
        this.inside = inside;
        this.dwellCount = dwellCount;
    }

    public final long getFenceId() {
        return this.fenceId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Geometry getGeometry() {
        return this.geometry;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final boolean isInside() {
        return this.inside;
    }

    public final void setInside(final boolean inside) {
        this.inside = inside;
    }

    public final boolean isDwellTriggered() {
        return this.dwellTriggered;
    }

    public final void resetDwellTriggered() {
        this.dwellTriggered = false;
    }

    public final int getDwellCount() {
        return this.dwellCount;
    }

    public final List<FenceState> getConditions() {
        return this.conditions;
    }

    /**
     * True as soon as any condition named "dwell" reports isInside; an empty list gives false, and
     * conditions must not be null.
     */
    public final boolean hasActiveDwell() {
        final List<FenceState> fenceConditions = getConditions();
        for (FenceState condition : fenceConditions) {
            if (condition.getName().equals("dwell") && condition.isInside()) {
                return true;
            }
        }
        return false;
    }

    public final void updateConditions() {
        if (this.inside) {
            this.dwellCount++;
        } else {
            // Leaving resets the count, so a later entry must dwell again from zero.
            if (this.dwellCount != 0) {
                this.dwellCount = 0;
                this.dwellTriggered = false;
            }
        }

        for (FenceState condition : this.conditions) {
            if (condition.getName().equals("dwell")) {
                if (this.inside) {
                    if (condition.isEnabled()) {
                        // getType is used as the tick threshold: starting from zero with a type of
                        // 3, the third consecutive inside call brings dwellCount to 3 and
                        // triggers.
                        if (this.dwellCount >= condition.getType()) {
                            condition.setDisabled(true);
                            this.dwellTriggered = true;
                        }
                    }
                } else {
                    condition.setDisabled(false);
                }
            }

            // Applies to every condition, dwell or not: a negative counter, or one that has
            // reached getDwellSeconds, calls updateInside(true); otherwise it goes up by one. With
            // dwellSeconds 3 and counter 0, three calls step it to 3 and the fourth calls
            // updateInside(true).
            if (condition.getDwellCounter() < 0 || condition.getDwellCounter() >= condition.getDwellSeconds()) {
                condition.updateInside(true);
            } else {
                condition.setDwellCounter(condition.getDwellCounter() + 1);
            }
        }
    }
}

/*
 * Mutable tracking record for one fence. Id, name, type and dwell length are fixed, while the
 * dwell counter, inside flag and disabled flag are updated by callers.
 */
package com.solbedex.classes;

public final class FenceState {

    protected final long id;
    protected final String name;
    protected final int type;
    protected final int dwellSeconds;
    protected int dwellCounter;
    protected boolean inside;
    protected boolean disabled;

    public FenceState(long id, String name, int type, int dwellSeconds, int dwellCounter, boolean inside, boolean disabled) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.dwellSeconds = dwellSeconds;
        this.dwellCounter = dwellCounter;
        this.inside = inside;
        this.disabled = disabled;
    }

    public final long getId() {
        return id;
    }

    public final void setDwellCounter(int dwellCounter) {
        this.dwellCounter = dwellCounter;
    }

    /**
     * Acts only on transitions. Entering sets inside and marks the counter -1. Leaving clears
     * inside and resets the counter to 0, but only when dwellSeconds is positive, so a fence with
     * dwellSeconds 0 stays marked inside. Repeated calls with the same state change nothing.
     */
    public final void updateInside(boolean gin) {
        if (gin && !inside) {
            dwellCounter = -1;
            inside = true;
        } else if (!gin && inside && dwellSeconds > 0) {
            dwellCounter = 0;
            inside = false;
        }
    }

    public final String getName() {
        return name;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final int getType() {
        return type;
    }

    public final int getDwellSeconds() {
        return dwellSeconds;
    }

    public final int getDwellCounter() {
        return dwellCounter;
    }

    public final boolean isInside() {
        return inside;
    }

    /**
     * Inverts the stored disabled flag, so a new record built with disabled false reports enabled.
     */
    public final boolean isEnabled() {
        return !disabled;
    }
}

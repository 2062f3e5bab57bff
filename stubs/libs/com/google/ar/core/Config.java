// Stand-in for ARCore's Config (the served ARCore 1.56.0 keeps it in native code): the settings ArUtils gives a Session.
package com.google.ar.core;

/**
 * Session settings; only the update and plane-finding modes the app sets are kept.
 */
public class Config {

    public enum UpdateMode {
        BLOCKING, LATEST_CAMERA_IMAGE
    }

    public enum PlaneFindingMode {
        DISABLED, HORIZONTAL
    }

    private UpdateMode updateMode = UpdateMode.BLOCKING;
    private PlaneFindingMode planeFindingMode = PlaneFindingMode.HORIZONTAL;

    public Config(Session session) {
    }

    public UpdateMode getUpdateMode() {
        return updateMode;
    }

    public Config setUpdateMode(UpdateMode updateMode) {
        this.updateMode = updateMode;
        return this;
    }

    public PlaneFindingMode getPlaneFindingMode() {
        return planeFindingMode;
    }

    public Config setPlaneFindingMode(PlaneFindingMode planeFindingMode) {
        this.planeFindingMode = planeFindingMode;
        return this;
    }
}

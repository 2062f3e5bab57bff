// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): binds use cases to a lifecycle.
package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds use cases to a lifecycle. The camera is a device this stand-in plays itself: a back
 * camera ("0") and a front camera ("1") that deliver solid-colour placeholder frames. Use cases
 * of a lifecycle are unbound when it is destroyed.
 */
public final class CameraX {

    public enum LensFacing {
        FRONT, BACK
    }

    private static final Object LOCK = new Object();
    private static final Map<UseCase, LifecycleOwner> BOUND = new IdentityHashMap<>();
    private static final Map<LifecycleOwner, LifecycleEventObserver> OBSERVERS = new IdentityHashMap<>();

    private CameraX() {
    }

    /** The camera id of the lens: "0" for the back camera, "1" for the front one. */
    public static String getCameraWithLensFacing(LensFacing lensFacing) throws CameraInfoUnavailableException {
        if (lensFacing == null) {
            throw new CameraInfoUnavailableException("No lens facing given");
        }
        return lensFacing == LensFacing.BACK ? "0" : "1";
    }

    /**
     * Binds the use cases (null entries are skipped) to the lifecycle. A use case already bound to
     * another lifecycle is refused.
     */
    public static void bindToLifecycle(final LifecycleOwner lifecycleOwner, UseCase... useCases) {
        if (lifecycleOwner == null) {
            throw new IllegalArgumentException("LifecycleOwner is null");
        }
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind to a destroyed lifecycle");
        }
        List<UseCase> newlyBound = new ArrayList<>();
        synchronized (LOCK) {
            if (useCases != null) {
                for (UseCase u : useCases) {
                    if (u == null) {
                        continue;
                    }
                    LifecycleOwner owner = BOUND.get(u);
                    if (owner != null && owner != lifecycleOwner) {
                        throw new IllegalArgumentException("Use case " + u + " already bound to a different lifecycle.");
                    }
                    if (owner == null) {
                        BOUND.put(u, lifecycleOwner);
                        newlyBound.add(u);
                    }
                }
            }
        }
        LifecycleEventObserver observer = null;
        synchronized (LOCK) {
            if (!OBSERVERS.containsKey(lifecycleOwner)) {
                observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        unbindAllOf(source);
                    }
                };
                OBSERVERS.put(lifecycleOwner, observer);
            }
        }
        if (observer != null) {
            lifecycleOwner.getLifecycle().addObserver(observer);
        }
        for (UseCase u : newlyBound) {
            u.onBind();
        }
    }

    public static void unbindAll() {
        List<UseCase> removed;
        synchronized (LOCK) {
            removed = new ArrayList<>(BOUND.keySet());
            BOUND.clear();
        }
        for (UseCase u : removed) {
            u.onUnbind();
        }
    }

    private static void unbindAllOf(LifecycleOwner owner) {
        List<UseCase> removed = new ArrayList<>();
        LifecycleEventObserver observer;
        synchronized (LOCK) {
            for (Map.Entry<UseCase, LifecycleOwner> e : new ArrayList<>(BOUND.entrySet())) {
                if (e.getValue() == owner) {
                    BOUND.remove(e.getKey());
                    removed.add(e.getKey());
                }
            }
            observer = OBSERVERS.remove(owner);
        }
        if (observer != null) {
            owner.getLifecycle().removeObserver(observer);
        }
        for (UseCase u : removed) {
            u.onUnbind();
        }
    }
}

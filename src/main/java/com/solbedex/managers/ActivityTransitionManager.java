/*
 * Wraps Google Play services activity recognition as a singleton that turns activity transitions
 * into a two-state idle or moving signal for one listener. start stores the listener and registers
 * an in-process receiver for the private broadcast action. It then asks for enter and exit
 * transitions of five activity types, delivered through a pending intent that carries that action.
 * The receiver maps each delivered batch to a state and passes it on through notifyState. stop
 * reports idle, unregisters the receiver, cancels the updates and forgets the listener; the
 * started flag keeps start and stop alternating.
 */
package com.solbedex.managers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionManager {
    /**
     * The context from the first getInstance call is kept for the life of the process; contexts
     * passed to later calls are ignored.
     */
    private static ActivityTransitionManager instance;
    final String logTag = ActivityTransitionManager.class.getSimpleName();
    private final String transitionAction = "com.solbedexTRANSITIONS_RECEIVER_ACTION";
    private Context context = null;
    private TransitionReceiver receiver;
    private PendingIntent pendingIntent;
    /**
     * Read by StartSuccessListener and StartFailureListener to decide whether to log.
     */
    boolean debug = false;
    private boolean started = false;
    private ActivityStateListener listener = null;

    private ActivityTransitionManager(Context context) {
        this.context = context;
        this.receiver = new TransitionReceiver();
        // The pending intent is mutable so that Play services can attach the transition result
        // extras that the receiver reads.
        this.pendingIntent = PendingIntent.getBroadcast(this.context, 0, new Intent(transitionAction), PendingIntent.FLAG_MUTABLE);
    }

    public static ActivityTransitionManager getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityTransitionManager(context);
        }
        return instance;
    }

    private void notifyState(ActivityState state) {
        if (listener != null) {
            listener.onActivityStateChanged(state);
        }
    }


    /**
     * Does nothing unless start has registered; the current listener hears STATE_IDLE before it is
     * dropped. The state is reset right away, without waiting for the removal task, whose
     * listeners only log.
     */
    public final void stop() {
        if (!started) {
            return;
        }

        notifyState(ActivityState.STATE_IDLE);

        context.unregisterReceiver(this.receiver);
        Task<Void> task = ActivityRecognition.getClient(this.context).removeActivityTransitionUpdates(pendingIntent);
        task.addOnSuccessListener(new StopSuccessListener(this));
        task.addOnFailureListener(new StopFailureListener(this));

        listener = null;
        started = false;
    }

    /**
     * The listener is replaced even when already started; in that case the new listener just gets
     * STATE_IDLE and nothing is registered again. A null listener before starting leaves the
     * manager stopped.
     */
    public final void start(ActivityStateListener listener) {
        this.listener = listener;
        if (started) {
            notifyState(ActivityState.STATE_IDLE);
            return;
        }
        if (listener == null) {
            return;
        }

        // started is set before the asynchronous request, so a failed request still leaves the
        // manager marked started until stop.
        started = true;
        context.registerReceiver(this.receiver, new IntentFilter(transitionAction));

        ActivityRecognitionClient client = ActivityRecognition.getClient(this.context);

        // Ten transitions in all: enter and exit for STILL, WALKING, IN_VEHICLE, ON_BICYCLE and
        // RUNNING.
        List<ActivityTransition> transitions = new ArrayList<>();
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.RUNNING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.RUNNING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());

        ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);
        Task<Void> task = client.requestActivityTransitionUpdates(request, pendingIntent);
        task.addOnSuccessListener(new StartSuccessListener(this));
        task.addOnFailureListener(new StartFailureListener(this));
    }


    final class TransitionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context baseContext, Intent receivedIntent) {
            // Ignores intents with another action, and intents without an extractable, non-empty
            // transition result.
            if (!TextUtils.equals(transitionAction, receivedIntent.getAction())) {
                return;
            }
            if (!ActivityTransitionResult.hasResult(receivedIntent)) {
                return;
            }
            final ActivityTransitionResult result = ActivityTransitionResult.extractResult(receivedIntent);
            if (result == null) {
                return;
            }
            List<ActivityTransitionEvent> events = result.getTransitionEvents();

            if (events.isEmpty()) {
                return;
            }

            // Only the most recent transition decides the state
            final ActivityTransitionEvent event = events.get(events.size() - 1);

            // Exit events are ignored; entering STILL means idle, and entering any of the other
            // four requested types means moving.
            if (event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                if (event.getActivityType() == DetectedActivity.STILL) {
                    notifyState(ActivityState.STATE_IDLE);
                } else {
                    notifyState(ActivityState.STATE_MOVING);
                }
            }
        }
    }

    public enum ActivityState {
        STATE_IDLE, STATE_MOVING;

        /**
         * Returns a fresh copy of the constants array, so callers may modify it freely.
         */
        public static ActivityState[] copyValues() {
            return (ActivityState[]) ActivityState.values().clone();
        }
    }

    public interface ActivityStateListener {
        void onActivityStateChanged(ActivityState state);
    }
}

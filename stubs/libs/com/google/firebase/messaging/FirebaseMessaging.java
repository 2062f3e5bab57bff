// Stand-in for Firebase Cloud Messaging (served 20.1.5 needs Play services and a push host): topic subscriptions recorded locally.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Records topic subscriptions of this install in the app's shared preferences. No push server is
 * contacted; the tasks complete at once.
 */
public class FirebaseMessaging {

    private static final String PREFS = "com.google.firebase.messaging.standin";
    private static final String KEY_TOPICS = "topics";
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static FirebaseMessaging instance;

    /** Used only when no application context can be found. */
    private final Set<String> memoryTopics = new HashSet<>();

    FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * The topic is written on the calling thread through commit(), where the real class queues the
     * request for its messaging server.
     */
    public Task<Void> subscribeToTopic(String topic) {
        String name = normalise(topic);
        if (name == null) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (this) {
            Set<String> topics = readTopics();
            topics.add(name);
            writeTopics(topics);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        String name = normalise(topic);
        if (name == null) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (this) {
            Set<String> topics = readTopics();
            topics.remove(name);
            writeTopics(topics);
        }
        return Tasks.forResult(null);
    }

    /** The topics this install is subscribed to, sorted. */
    public synchronized Set<String> getSubscribedTopics() {
        // The public FirebaseMessaging has no such method; this gives a sorted copy of the stored
        // topics.
        return new TreeSet<>(readTopics());
    }

    private static String normalise(String topic) {
        if (topic == null) {
            return null;
        }
        String name = topic.startsWith("/topics/") ? topic.substring("/topics/".length()) : topic;
        return TOPIC.matcher(name).matches() ? name : null;
    }

    private Set<String> readTopics() {
        SharedPreferences prefs = prefs();
        // Where the real getInstance fails for want of a default FirebaseApp, this stub keeps the
        // topics in memory for the process.
        if (prefs == null) {
            return new HashSet<>(memoryTopics);
        }
        return new HashSet<>(prefs.getStringSet(KEY_TOPICS, new HashSet<>()));
    }

    private void writeTopics(Set<String> topics) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            memoryTopics.clear();
            memoryTopics.addAll(topics);
        } else {
            prefs.edit().putStringSet(KEY_TOPICS, new HashSet<>(topics)).commit();
        }
    }

    private static SharedPreferences prefs() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : ((Context) app).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}

// Stand-in for Firebase Instance ID (served 20.1.5 needs Play services and a configured FirebaseApp): the id and token of this install.
package com.google.firebase.iid;

/** The install's instance id and its messaging token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}

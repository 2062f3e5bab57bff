// Stand-in for Firebase Instance ID (served 20.1.5 needs Play services and a configured FirebaseApp): the messaging token of this install.
package com.google.firebase.iid;

/** The install's messaging token. */
public interface InstanceIdResult {
    String getToken();
}

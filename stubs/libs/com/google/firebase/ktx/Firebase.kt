// Stand-in for firebase-common-ktx (not served at a fitting version): the Firebase receiver object of the ktx extensions.
package com.google.firebase.ktx

/** Receiver for the Firebase Kotlin extensions, e.g. Firebase.dynamicLinks. */
object Firebase

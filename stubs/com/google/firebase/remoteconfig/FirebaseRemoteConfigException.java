package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's exception (see FirebaseRemoteConfig). */
public final class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}

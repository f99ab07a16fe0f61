package com.google.android.ump;

/** Stand-in for the User Messaging Platform's FormError (see UserMessagingPlatform): never raised. */
public final class FormError {
}

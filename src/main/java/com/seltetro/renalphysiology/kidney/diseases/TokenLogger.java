package com.seltetro.renalphysiology.kidney.diseases;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenLogger implements OnCompleteListener<String> {
    @Override
    public final void onComplete(Task<String> it) {
        // The result is read only after a successful task. On failure, the exception is logged as
        // a warning and nothing else happens.
        if (!it.isSuccessful()) {
            Log.w("FCMToken", "Fetching FCM registration token failed", it.getException());
            return;
        }

        // Get new FCM registration token
        String token = it.getResult();

        // Log the token
        Log.d("FCMToken", "Get FCM "+"   " + token);
    }
}

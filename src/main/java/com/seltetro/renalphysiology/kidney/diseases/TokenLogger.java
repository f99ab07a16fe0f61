/*
 * Completion callback for the messaging token request: on failure it logs a warning with the
 * task's exception and stops, otherwise it logs the token at debug level, both under the
 * "FCMToken" tag.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenLogger implements OnCompleteListener<String> {
    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("FCMToken", "Fetching FCM registration token failed", task.getException());
            return;
        }

        // Get new FCM registration token
        String token = task.getResult();

        // Log the token
        Log.d("FCMToken", "Get FCM "+"   " + token);
    }
}

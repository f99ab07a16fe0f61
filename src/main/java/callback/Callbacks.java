/*
 * Generic callback contract whose nested listener receives a Google Play services Task.
 */
package callback;

import com.google.android.gms.tasks.Task;

public interface Callbacks<T> {

    /**
     * Member interfaces are implicitly static; this keyword changes nothing.
     */
    static
    interface Listener<T> {
        void onResult(Task<T> result);
    }
}

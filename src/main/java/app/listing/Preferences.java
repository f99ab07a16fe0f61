/*
 * Wraps one private SharedPreferences file and exposes the file and its editor through static
 * fields. Building an instance, through getInstance or ContactAdapter, fills those statics.
 * Writers such as ContactClickListener therefore depend on an instance having been built first.
 */
package app.listing;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    public static Preferences instance;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences("com.example.sharedpreferences_2.my_shared_preferences", Context.MODE_PRIVATE);
        Preferences.editor = preferences.edit();
        editor.apply();
    }

    public static Preferences getInstance(Context context) {
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    // The topic that ContactClickListener saved last.
    public String getUserName() {
        // Returns null until a first-list row has been tapped.
        return preferences.getString("user_name", null);
    }
}

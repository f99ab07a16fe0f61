package util;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings, ad unit ids among them, as the remote config last gave them; a key that was
 * never set reads as "".
 */
public final class AppConfig {
    /**
     * Not final, so tests can replace it with a fresh instance.
     */
    public static AppConfig instance = new AppConfig();
    private final Map<String, String> values = new HashMap<>();

    public String getString(String key) {
        String value = values.get(key);
        // Never returns null, so an unset id is told apart by comparing with "".
        return value == null ? "" : value;
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }
}

package nativeads;

import android.view.View;

/**
 * Base class that requires subclasses to handle view clicks.
 */
public abstract class ClickListenerBase extends f.g_2 {
    public abstract void onClick(View v);

}

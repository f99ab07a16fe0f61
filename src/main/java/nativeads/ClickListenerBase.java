/*
 * Abstract activity base that requires subclasses to supply a view click handler.
 */
package nativeads;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ClickListenerBase extends AppCompatActivity {
    public abstract void onClick(View v);

}

/*
 * Dialog in the ads theme that shows the loading layout while ads are prepared; pressing back only
 * dismisses it.
 */
package nativeads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.seltetro.renalphysiology.kidney.diseases.R;

public final class LoadingAdsDialog extends Dialog {

    public LoadingAdsDialog(Context context) {
        super(context, R.style.AdsAppTheme);
    }

    @Override
    public final void onBackPressed() {
        this.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prepair_loading_ads);
    }
}

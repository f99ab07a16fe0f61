/*
 * Reacts to the exit sheet's native ad load result by toggling visibility. On success it shows the
 * ad layout and template and hides the shimmer; on failure it hides both the layout and the
 * shimmer.
 */
package nativeads;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;
import com.seltetro.renalphysiology.kidney.diseases.R;

public final class TemplateAdListener extends AdListener {
    public final NativeExitSheet sheet;
    public final RelativeLayout layout;
    public final ShimmerFrameLayout shimmerLayout;

    public TemplateAdListener(NativeExitSheet sheet, RelativeLayout layout, ShimmerFrameLayout load_native) {
        this.sheet = sheet;
        this.layout = layout;
        this.shimmerLayout = load_native;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError ad) {
        // Assigns templateView on the failure path as well, since TemplateNativeAdListener, the
        // other place that sets it, runs only when an ad is delivered.
        TemplateView my_template = sheet.rootView.findViewById(R.id.my_template);

        this.sheet.templateView = my_template;
        this.layout.setVisibility(View.GONE);
        this.shimmerLayout.setVisibility(View.GONE);

    }

    @Override
    public final void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.GONE);
        // sheet.templateView is assigned only in onAdFailedToLoad and in TemplateNativeAdListener,
        // so if neither has run yet it is null here.
        sheet.templateView.setVisibility(View.VISIBLE);
    }
}

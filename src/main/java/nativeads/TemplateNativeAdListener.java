/*
 * Receives the loaded native ad for the exit sheet, finds the template view inside the sheet's
 * root view and stores it on the sheet so TemplateAdListener can use it. It then binds the ad to
 * that view with default styles.
 */
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;
import com.seltetro.renalphysiology.kidney.diseases.R;

public final class TemplateNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeExitSheet sheet;

    public TemplateNativeAdListener(NativeExitSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A new TemplateStyle has every margin at zero.
        TemplateStyle styles = new TemplateStyle();
        TemplateView my_template = sheet.rootView.findViewById(R.id.my_template);

        this.sheet.templateView = my_template;
        this.sheet.templateView.setStyles(styles);
        this.sheet.templateView.setNativeAd(nativeAd);
    }
}

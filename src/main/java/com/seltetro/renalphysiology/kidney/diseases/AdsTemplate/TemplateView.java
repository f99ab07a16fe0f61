package com.seltetro.renalphysiology.kidney.diseases.AdsTemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import nativeads.TemplateStyle;

/**
 * The view that a native ad is shown in; it stays hidden until it has an ad.
 */
public class TemplateView extends FrameLayout {
    public NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from inflation on. Only setNativeAd makes it visible.
        setVisibility(GONE);
    }

    public void setStyles(TemplateStyle styles) {
        // Margins become padding, cut down to whole pixels: 12.7 becomes 12.
        setPadding((int) styles.marginLeft, (int) styles.marginTop, (int) styles.marginRight, (int) styles.marginBottom);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        setVisibility(VISIBLE);
    }
}

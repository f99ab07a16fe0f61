/*
 * AdListener with no overrides, so every ad event gets the base behaviour.
 */
package nativeads;

import com.google.android.gms.ads.AdListener;

public final class NoOpAdListener extends AdListener {
}

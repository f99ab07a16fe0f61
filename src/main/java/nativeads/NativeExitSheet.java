package nativeads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.q_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.wv;
import com.google.android.gms.internal.ads.zs;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;
import com.seltetro.renalphysiology.kidney.diseases.R;

import h4.l_2;

import n3.a3_2;
import n3.b3_2;
import n3.g0_2;
import n3.n_2;
import n3.p_2;
import n3.s3_2;

import config.AppConfig;

/**
 * Bottom sheet shown on exit; it loads one native ad only when an active network with a usable
 * transport is found, and hides the ad area otherwise.
 */
public class NativeExitSheet extends com.google.android.material.bottomsheet.c_2 implements View.OnClickListener {

    public View rootView;
    public ItemClickListener listener;
    public RelativeLayout nativeLayout;
    public TemplateView templateView;
    public ShimmerFrameLayout shimmerLayout;

    public NativeExitSheet() {
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The exit card, shimmer and native layout views must exist in this layout; the ad
        // listeners look up the template view through rootView later.
        rootView = inflater.inflate(R.layout.bottom_sheet_dialog, container, false);
        CardView exitCard = rootView.findViewById(R.id.exitCard);
        shimmerLayout = rootView.findViewById(R.id.load_native);
        nativeLayout = rootView.findViewById(R.id.Laynative);

        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) v().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Below API 23 the old NetworkInfo path is used because getActiveNetwork is not
            // available there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected() && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                    // Internet connection is available
                    connected = true;
                }
            } else {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    // Only these transports count as connected; a network with no matching
                    // transport, or with null capabilities, leaves connected false.
                    if (capabilities != null
                            && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                        // Internet connection is available
                        connected = true;
                    }
                }
            }
        }
        if (connected) {
            String adUnitId = AppConfig.instance.getAdUnitId("NativeExit");
            q_2 activity = v();
            // Throws if the activity is null, so this must run while the sheet is attached.
            l_2.i(activity, "context cannot be null");
            n_2 clientFactory = p_2.f.b;
            zs adapterCreator = new zs();
            g0_2 loaderBuilder = (g0_2) new n3.j_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
            TemplateNativeAdListener nativeAdListener = new TemplateNativeAdListener(this);
            // Each listener is registered separately so that a RemoteException on one still lets
            // the loader build and the other listener stay attached.
            try {
                loaderBuilder.O2(new wv(nativeAdListener));
            } catch (RemoteException e) {
                d20.h("Failed to add google native ad listener", e);
            }
            TemplateAdListener adListener = new TemplateAdListener(this, nativeLayout, shimmerLayout);
            try {
                loaderBuilder.B2(new s3_2(adListener));
            } catch (RemoteException e) {
                d20.h("Failed to set AdListener.", e);
            }
            g3.d_2 adLoader;
            try {
                // If building fails, a loader with an empty fallback target is used so the load
                // call below still has an object to act on.
                adLoader = new g3.d_2(activity, loaderBuilder.e());
            } catch (RemoteException e) {
                d20.e("Failed to build AdLoader.", e);
                adLoader = new g3.d_2(activity, new a3_2(new b3_2()));
            }
            adLoader.a(new g3.e_2(new g3.e_2.a_2()));
        } else {
            // With no connection the native layout is hidden after one second, on the main
            // thread's handler.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nativeLayout.setVisibility(View.GONE);
                }
            }, 1000);
        }

        return rootView;
    }

    @Override
    public void F(Context context) {
        super.F(context);

        if (context instanceof ItemClickListener) {
            listener = (ItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ItemClickListener");
        }
    }

    @Override
    public void K() {
        super.K();
    }

    @Override
    public void Q(View view) {
        view.findViewById(R.id.exitCard).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v();
        listener.onItemClick();
    }

    /**
     * Implemented by the host activity to handle a tap on the exit card.
     */
    public interface ItemClickListener {
        void onItemClick();
    }


}

/*
 * Bottom sheet that checks for an active network when its view is created. If one is found, it
 * loads a native ad using the NativeExit ad unit id from AppConfig; otherwise it hides the ad area
 * after one second. TemplateNativeAdListener binds a loaded ad to the template view, and
 * TemplateAdListener switches the visibility of the shimmer and the ad layout. The hosting context
 * must implement ItemClickListener, which onAttach checks, and a click on the exit card is
 * forwarded to it.
 */
package nativeads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltetro.renalphysiology.kidney.diseases.AdsTemplate.TemplateView;
import com.seltetro.renalphysiology.kidney.diseases.R;

import util.AppConfig;

public class NativeExitSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * The ad listeners look up the template inside rootView and assign templateView, so rootView
     * must be set before the load starts.
     */
    public View rootView;
    public ItemClickListener listener;
    public RelativeLayout nativeLayout;
    public TemplateView templateView;
    public ShimmerFrameLayout shimmerLayout;

    public NativeExitSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_dialog, container, false);
        CardView exitCard = rootView.findViewById(R.id.exitCard);
        shimmerLayout = rootView.findViewById(R.id.load_native);
        nativeLayout = rootView.findViewById(R.id.Laynative);

        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Before API 23 only the legacy active network info is read, and a connected Wi-Fi or
            // mobile network counts as online.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected() && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                    // Internet connection is available
                    connected = true;
                }
            } else {
                // From API 23 on, an active network counts as connected if it has any of the
                // listed transports; only the transport type is tested.
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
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
            // The ad unit id is read from the app config under the NativeExit key each time the
            // view is created.
            String adUnitId = AppConfig.instance.getString("NativeExit");
            FragmentActivity activity = getActivity();
            TemplateNativeAdListener nativeAdListener = new TemplateNativeAdListener(this);
            TemplateAdListener adListener = new TemplateAdListener(this, nativeLayout, shimmerLayout);
            AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(nativeAdListener)
                    .withAdListener(adListener)
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // The Handler uses the creating thread's looper, and when offline it hides the ad
            // container one second later.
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
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing here at attach time means onClick can call listener without a null check.
        if (context instanceof ItemClickListener) {
            listener = (ItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This is the same root view returned by onCreateView, so the exit card found here is the
        // one inflated there.
        view.findViewById(R.id.exitCard).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only notifies the host; the sheet does not dismiss itself here.
        listener.onItemClick();
    }

    public interface ItemClickListener {
        void onItemClick();
    }


}

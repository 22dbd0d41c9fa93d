package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.facebook.ads.NativeAd;

/**
 * Native ad adapter. adView is made by NativeAdListener once an ad has loaded, so isLoaded()
 * means an ad view exists.
 */
public class NativeAdAdapter implements AdAdapter<View> {

    int attemptCount = 0;
    View adView;
    NativeAd nativeAd;

    @Override
    public boolean isLoaded() {
        return adView != null;
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public int getLoadCount() {
        return attemptCount;
    }

    @Override
    public void load(Context context, ClientOptions options, CompositeAdCallback callback) {
        nativeAd = new NativeAd(AdManager.getInstance().getContext(), options.getAccountId());
        nativeAd.setAdListener(new NativeAdListener(this, options, callback));
        nativeAd.loadAd();
    }

    @Override
    public boolean show(ViewGroup parent) {
        if (adView == null || parent == null) {
            return false;
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        parent.removeAllViews();
        parent.addView(adView);
        return true;
    }

    /**
     * Inflates the ad layout and fills its call-to-action, which shows only when the ad has one.
     */
    View inflateAdView(Context context, ViewGroup parent, int layoutId, NativeAd ad) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        TextView callToAction = (TextView) view.findViewById(R.id.native_ad_call_to_action);
        callToAction.setText(ad.getAdCallToAction());
        callToAction.post(new NativeViewReveal(this, callToAction, ad));
        return view;
    }
}

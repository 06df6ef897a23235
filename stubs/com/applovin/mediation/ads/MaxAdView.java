// Stand-in for the AppLovin MAX SDK, an ad service: only the members that the project calls.
// A load reports a 320x50 ad on the main thread; the view reports it displayed once it is attached
// with an ad loaded. Nothing is fetched or drawn.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;
    private MaxAd ad;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = () -> new AppLovinSdkUtils.Size(320, 50);
            listener.onAdLoaded(ad);
            if (isAttachedToWindow()) {
                listener.onAdDisplayed(ad);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null) {
            listener.onAdDisplayed(ad);
        }
    }
}

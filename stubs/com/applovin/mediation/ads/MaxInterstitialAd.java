// Stand-in for the AppLovin MAX SDK, an ad service: only the members that the project calls.
// A load reports a 320x480 ad on the main thread; the ad is ready until it is shown, and showing
// reports it displayed, then hidden. Nothing is fetched or drawn.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxInterstitialAd {
    protected MaxAdListener listener;
    private final MaxAd ad = () -> new AppLovinSdkUtils.Size(320, 480);
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        onShown(ad);
        listener.onAdHidden(ad);
    }

    // Between displayed and hidden; the rewarded ad reports its reward here.
    protected void onShown(MaxAd ad) {
    }
}

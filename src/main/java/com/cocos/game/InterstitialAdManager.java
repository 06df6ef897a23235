/*
 * Loads and shows an AppLovin MAX interstitial and keeps one ad preloaded. createInterstitialAd
 * must be called once before showAd. After each hide or display failure, the next ad loads. Load
 * failures retry with a growing delay, and retryAttempt is reset on success.
 */
package com.cocos.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public class InterstitialAdManager implements MaxAdListener {
    private static InterstitialAdManager manager;
    private Activity activity;
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;

    private InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }


    public static InterstitialAdManager getInstance(Activity activity) {
        if (null == manager) {
            synchronized (InterstitialAdManager.class) {
                if (null == manager) {
                    manager = new InterstitialAdManager(activity);
                }
            }
        }
        return manager;
    }


    public void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e("InterstitialAdManager", "onAdLoaded");
        // A successful load resets the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e("InterstitialAdManager", "onAdDisplayed");
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e("InterstitialAdManager", "onAdHidden");
        // Preloads the next ad as soon as one is closed, so showAd has something ready.
        interstitialAd.loadAd();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onAdClicked(MaxAd ad) {
        Log.e("InterstitialAdManager", "onAdClicked");
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        Log.e("InterstitialAdManager", "onAdLoadFailed " + error.getMessage());
        // The delay in seconds is 2 to the power of the attempt count, with the exponent capped at
        // 6. Attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // new Handler() uses the Looper of the thread running this callback, so the retry runs on
        // that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("InterstitialAdManager", "onAdDisplayFailed");
        interstitialAd.loadAd();
    }

    public void showAd() {

        // If no ad is ready, the call does nothing and the game gets no feedback.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }


}

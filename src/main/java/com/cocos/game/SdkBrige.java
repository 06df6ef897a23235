package com.cocos.game;

import android.os.Handler;
import android.os.Looper;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * Static methods that the game's script calls through the engine's reflection bridge, and the way
 * back to the script. AppActivity has created the managers before, so getInstance's argument is
 * ignored here.
 */
public class SdkBrige {

    public static void showBanner() {
        runOnUiThread(() -> BannerAdManager.getInstance(null).show());
    }

    public static void hideBanner() {
        runOnUiThread(() -> BannerAdManager.getInstance(null).dismiss());
    }

    public static void showInterstitial() {
        runOnUiThread(() -> InterstitialAdManager.getInstance(null).showAd());
    }

    public static void showRewardVideo() {
        runOnUiThread(() -> RewardedAdManager.getInstance(null).show());
    }

    /**
     * Hands a script line to the engine, which evaluates it on its game thread.
     */
    public static void eveString(final String script) {
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(script));
    }

    // Views and the ad SDK are touched on the main thread only
    private static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

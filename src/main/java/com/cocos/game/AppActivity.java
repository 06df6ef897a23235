package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;

/**
 * The launcher activity: creates the three ad managers and starts their first loads.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BannerAdManager.getInstance(this).createBannerAd();
        InterstitialAdManager.getInstance(this).createInterstitialAd();
        RewardedAdManager.getInstance(this).createRewardedAd();
    }
}

/*
 * Launches AppActivity through Robolectric's full create-start-resume lifecycle and expects each
 * ad manager's first log line to be onAdLoaded.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: AppActivity as Android launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startLoadsTheThreeAds() {
        Robolectric.buildActivity(AppActivity.class).setup().get();

        for (String tag : new String[]{"BannerAdManager", "InterstitialAdManager", "RewardedAdManager"}) {
            // The tag doubles as the assertion message, naming which manager failed.
            assertEquals(tag, "onAdLoaded", ShadowLog.getLogsForTag(tag).get(0).msg);
        }
    }
}

/*
 * Drives each ad through SdkBrige the way the game script would, then reads the outcome from the
 * view tree and Robolectric's captured logs. Bridge calls, ad callbacks and script lines are all
 * posted to the paused main looper, so each test idles it before asserting.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.ndyx.tpdmm.bw.meta.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad jobs as the game's script calls them. The managers are singletons that keep the first
 * activity, so every test runs on the one activity started first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class SdkBrigeTest {
    /**
     * Static because JUnit makes a new test object per method; only the first test builds it.
     */
    private static AppActivity activity;
    private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

    @Before
    public void start() {
        if (activity == null) {
            activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        }
        // Runs work still queued from startup or the previous test, then clears the log so each
        // test sees only its own lines.
        mainLooper.idle();
        ShadowLog.clear();
    }

    @Test
    public void bannerShowsAtTheBottomScaledToBannerHeightAndHides() {
        SdkBrige.showBanner();
        mainLooper.idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the banner as the content view's last child, where the test expects it to be
        // added.
        MaxAdView banner = (MaxAdView) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // xxhdpi is 3x density, so 150 px is 50 dp.
        assertEquals(150, activity.getResources().getDimensionPixelSize(R.dimen.banner_height));
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        // The 320x50 ad scaled to 150 px height: 320 * 150 / 50 = 960.
        assertEquals(960, params.width);
        assertEquals(150, params.height);

        // Showing again moves the same view instead of adding a second one
        int children = content.getChildCount();
        SdkBrige.showBanner();
        mainLooper.idle();
        assertEquals(children, content.getChildCount());
        assertSame(content, banner.getParent());

        SdkBrige.hideBanner();
        // A second hide on an already detached banner is expected to do nothing.
        SdkBrige.hideBanner();
        mainLooper.idle();
        assertNull(banner.getParent());
    }

    @Test
    public void interstitialShowsWhenReadyAndReloadsAfterClose() {
        SdkBrige.showInterstitial();
        // Not ready again until the reload completes: nothing is shown
        SdkBrige.showInterstitial();
        // The first show displays and hides synchronously; the reload it triggers is posted, so it
        // runs after the second, empty show.
        mainLooper.idle();

        assertEquals(Arrays.asList("onAdDisplayed", "onAdHidden", "onAdLoaded"), logs("InterstitialAdManager"));
    }

    @Test
    public void rewardReachesTheScriptAndNotReadyIsAnError() {
        SdkBrige.showRewardVideo();
        SdkBrige.showRewardVideo();
        mainLooper.idle();

        // The reward of one unit arrives as the string "1"; the second call finds no ready ad.
        assertEquals(Arrays.asList("window.rewardVideo.onSuccess(0,\"1\")",
                "window.rewardVideo.onError(-1,\"rewardAd is not ready\")"), logs("CocosJavascriptJavaBridge"));
        // Closing the rewarded ad starts a fresh load.
        assertEquals("onAdLoaded", last(logs("RewardedAdManager")));
    }

    @Test
    public void rewardedDisplayFailureIsEscapedForTheScriptAndReloads() {
        // Calls the callback directly with a message holding a quote, a backslash and a newline.
        RewardedAdManager.getInstance(null).onAdDisplayFailed(null, error("a\"b\\c\nd"));
        mainLooper.idle();

        // Each is escaped, as backslash-quote, double backslash and backslash-n, so the script
        // line stays one valid string literal.
        assertEquals(Arrays.asList("window.rewardVideo.onError(-1,\"a\\\"b\\\\c\\nd\")"),
                logs("CocosJavascriptJavaBridge"));
        assertEquals("onAdLoaded", last(logs("RewardedAdManager")));
    }

    @Test
    public void failedLoadsAreRetriedAfterTwoThenFourSecondsUntilOneLoads() {
        MaxAdListener[] managers = {InterstitialAdManager.getInstance(null), RewardedAdManager.getInstance(null)};
        for (MaxAdListener manager : managers) {
            String tag = manager.getClass().getSimpleName();
            manager.onAdLoadFailed("id", error("no fill"));
            // Two failures before any load: the test expects the first retry 2 s out and the
            // second doubled to 4 s.
            manager.onAdLoadFailed("id", error("no fill"));
            assertEquals(0, loads(tag, 1999));
            // Nothing by 1999 ms and one load at 2000 ms pins the delay exactly.
            assertEquals(1, loads(tag, 1));
            assertEquals(0, loads(tag, 1999));
            assertEquals(1, loads(tag, 1));

            // After a load the backoff starts again at 2 seconds
            manager.onAdLoadFailed("id", error("no fill"));
            assertEquals(0, loads(tag, 1999));
            assertEquals(1, loads(tag, 1));
        }
    }

    // The loads that complete in the next millis
    private long loads(String tag, long millis) {
        // Counts onAdLoaded lines before and after advancing the looper clock, which runs every
        // task that falls due, including loads those tasks post.
        long before = logs(tag).stream().filter("onAdLoaded"::equals).count();
        mainLooper.idleFor(Duration.ofMillis(millis));
        return logs(tag).stream().filter("onAdLoaded"::equals).count() - before;
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    /**
     * A minimal error whose code is always -1.
     */
    private static MaxError error(final String message) {
        return new MaxError() {
            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public int getCode() {
                return -1;
            }
        };
    }
}

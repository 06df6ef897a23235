/*
 * Loads AppLovin MAX rewarded ads and reports the results to the game's JavaScript through
 * SdkBrige.eveString, calling window.rewardVideo.onSuccess or onError. createRewardedAd must run
 * before show. After each hide or display failure, the next ad loads. Load failures retry with
 * backoff that is reset when a load succeeds.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

public class RewardedAdManager implements MaxRewardedAdListener {
    private static RewardedAdManager manager;
    private Activity activity;
    private MaxRewardedAd rewardedAd;
    private int retryAttempt;

    private RewardedAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The first caller's Activity is kept for the life of the process; later arguments are
     * ignored.
     */
    public static RewardedAdManager getInstance(Activity activity) {
        if (null == manager) {
            synchronized (RewardedAdManager.class) {
                if (null == manager) {
                    manager = new RewardedAdManager(activity);
                }
            }
        }
        return manager;
    }

    public void createRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity);
        rewardedAd.setListener(this);
        // Load the first ad
        rewardedAd.loadAd();
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
        Log.e("RewardedAdManager", "onAdLoaded");

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e("RewardedAdManager", "onAdDisplayed ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e("RewardedAdManager", "onAdHidden ");
        // Rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.e("RewardedAdManager", "onAdClicked ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Rewarded ad failed to load
        // Retry with exponentially higher delays up to a maximum delay of 64 seconds

        retryAttempt++;
        // For example, the third failure in a row gives 2^3 = 8 s, which is 8000 ms; from the
        // sixth failure on the delay stays at 64000 ms.
        final long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        Log.e("RewardedAdManager", "onAdLoadFailed " + delayMillis + "秒后重新开始加载 " + error.getMessage() + "  " + error.getCode());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Rewarded ad failed to display; load the next ad
        Log.e("RewardedAdManager", "onAdDisplayFailed " + error.getMessage() + "  " + error.getCode());
        // The message is escaped because it is placed inside a double-quoted JS string literal; an
        // unescaped quote would break the evaluated script.
        SdkBrige.eveString("window.rewardVideo.onError(-1,\"" + escapeJs(error.getMessage()) + "\")");
        rewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        Log.e("RewardedAdManager", "onRewardedVideoStarted ");
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        Log.e("RewardedAdManager", "onRewardedVideoCompleted ");
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Reports the reward amount to the game as a string in the JS success callback, with code
        // 0.
        Log.e("RewardedAdManager", "onUserRewarded ");

        //用户已完成广告效果，奖励已发放

        SdkBrige.eveString("window.rewardVideo.onSuccess(0,\"" + reward.getAmount() + "\")");
    }

    public void show() {
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            Log.e("RewardedAdManager", "is not ready");
            // When nothing is loaded, the game gets an error right away instead of waiting, and no
            // load is started here.
            SdkBrige.eveString("window.rewardVideo.onError(-1,\"" + "rewardAd is not ready" + "\")");
        }


    }

    // Escapes text for use inside a double-quoted JavaScript string literal
    private static String escapeJs(String text) {
        // A null message gives null, which string concatenation in the caller turns into the text
        // null.
        if (text == null) {
            return null;
        }
        // Backslashes are escaped first; otherwise the backslashes added for quotes and newlines
        // would be doubled. For example, a"b becomes a\"b.
        return text.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}

/*
 * Shows an AppLovin MAX banner pinned to the bottom centre of the activity's content view. One
 * shared instance keeps the Activity from the first getInstance call. createBannerAd must run
 * before show or dismiss, because both use adView. onAdLoaded works out a scaled size and stores
 * it in size for the next show, while onAdDisplayed resizes the banner that is already attached.
 * show detaches the banner from any previous parent before adding it again, so it can be called
 * repeatedly.
 */
package com.cocos.game;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ndyx.tpdmm.bw.meta.R;

public class BannerAdManager implements MaxAdViewAdListener {
    private static BannerAdManager manager;
    private Activity activity;
    private MaxAdView adView;
    /**
     * Width and height in pixels that show applies; replaced with the ad's scaled size once an ad
     * loads.
     */
    private Point size;


    private BannerAdManager(Activity mActivity) {
        this.activity = mActivity;
        // Until an ad loads, the banner spans the full width at the configured height.
        size = new Point(ViewGroup.LayoutParams.MATCH_PARENT,
                mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height));
    }

    /**
     * Only the first caller's Activity is kept; the Activity passed on later calls is ignored.
     */
    public static BannerAdManager getInstance(Activity mActivity) {
        if (null == manager) {
            synchronized (BannerAdManager.class) {
                if (null == manager) {
                    manager = new BannerAdManager(mActivity);
                }
            }
        }
        return manager;
    }

    public void createBannerAd() {
        adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", activity);
        adView.setListener(this);
        adView.loadAd();
    }

    public void dismiss() {
        // Only detaches the view; adView is kept so show can attach it again.
        ViewParent parent = adView.getParent();
        if (null != parent) {
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(adView);
            }
        }
    }


    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.e("BannerAdManager", "onAdExpanded");
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.e("BannerAdManager", "onAdCollapsed");

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e("BannerAdManager", "onAdLoaded");

        AppLovinSdkUtils.Size realSize = ad.getSize();
        int width = realSize.getWidth();
        int height = realSize.getHeight();
        int bannerHeight = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        // The ad's width is scaled so that its height matches bannerHeight and the aspect ratio is
        // kept; adding 0.0 forces floating-point division. For example, 320x50 with bannerHeight
        // 150 gives 320.0/50*150 = 960, whereas integer division would give 6*150 = 900. The cast
        // truncates any fraction.
        int realWidth = (int) ((width + 0.0) / height * bannerHeight);
        size = new Point(realWidth, bannerHeight);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e("BannerAdManager", "onAdDisplayed");
        AppLovinSdkUtils.Size realSize = ad.getSize();
        int width = realSize.getWidth();
        int height = realSize.getHeight();
        int bannerHeight = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        int realWidth = (int) ((width + 0.0) / height * bannerHeight);
        // The cast relies on show having given adView FrameLayout params; the object is changed
        // and then set again so the new size is laid out.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
        layoutParams.width = realWidth;
        layoutParams.height = bannerHeight;
        adView.setLayoutParams(layoutParams);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e("BannerAdManager", "onAdHidden");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.e("BannerAdManager", "onAdClicked");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("BannerAdManager", "onAdLoadFailed");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("BannerAdManager", "onAdDisplayFailed " + error.getMessage());
    }


    public void show() {
        // A view can have only one parent, and addView throws if adView is still attached
        // elsewhere, so it is removed first.
        dismiss();
        adView.setLayoutParams(new FrameLayout.LayoutParams(size.x, size.y));
        adView.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
        // Changes the params object that is already set on adView, so the gravity applies when the
        // view is added below.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        content.addView(adView);
        Log.e("BannerAdManager", "size = " + this.size);
    }


}

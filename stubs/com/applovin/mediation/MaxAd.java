// Stand-in for the AppLovin MAX SDK, an ad service: only the members that the project calls.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    AppLovinSdkUtils.Size getSize();
}

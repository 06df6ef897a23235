// Stand-in for the AppLovin MAX SDK, an ad service: only the members that the project calls.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();

    int getCode();
}

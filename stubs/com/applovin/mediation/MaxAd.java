/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only the members that AdsManager
 * uses. It never touches a network; a load completes on the main looper after the call returns,
 * with an ad whose text is its ad unit id.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}

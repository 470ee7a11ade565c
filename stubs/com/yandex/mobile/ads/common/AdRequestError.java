/*
 * Stand-in for the Yandex Mobile Ads SDK, which is not served here: only the members that
 * AdsManager and the layouts use. It never touches a network; a load completes on the main
 * looper after the call returns, with an ad whose text is its ad unit id.
 */
package com.yandex.mobile.ads.common;

public class AdRequestError {
}

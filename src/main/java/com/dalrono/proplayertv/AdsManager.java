/*
 * Puts several ad SDKs behind one set of calls and picks the network on every call from the static
 * flags in Variables. The flags are tested in the order AdMob, FAN, AppLovin, Yandex, Unity, and
 * the first true one is used. The constructor initializes the chosen SDK. showBanner and
 * showNative build views and load them into containers the caller passes in. loadInterstitial must
 * run before isLoaded or showInterstitial, because those read the interstitial objects it stores
 * in fields. The AdMob and AppLovin native ads are kept in fields so the next load can destroy the
 * previous one.
 */
package com.dalrono.proplayertv;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdsManager {

    /**
     * Holds one handle per network for the current interstitial. Each handle is replaced by
     * loadInterstitial and stays null until its first load; the AdMob one is also set back to null
     * when a load fails.
     */
    private InterstitialAd adMobInterstitialAd;
    private MaxInterstitialAd maxInterstitialAd;
    private com.facebook.ads.InterstitialAd fanInterstitialAd;
    /**
     * Holds the current native ads, so that a newer load can release the previous one.
     * maxNativeAdLoader is created anew on every AppLovin showNative call.
     */
    private NativeAd adMobNativeAd;
    private com.facebook.ads.NativeAd fanNativeAd;
    private MaxAd maxNativeAd;
    private MaxNativeAdLoader maxNativeAdLoader;
    private com.yandex.mobile.ads.interstitial.InterstitialAd yanInterstitialAd;

    /**
     * The Activity passed to every SDK call: initialization, view construction and the AdMob and
     * Unity interstitial show.
     */
    Activity context;

    /**
     * The SDK is initialized at construction time. If a Variables flag changes afterwards, later
     * calls build views and loads for the new network, but that network's SDK was never
     * initialized here.
     */
    public AdsManager(Activity context) {
        this.context = context;
        initAds();
    }

    /*
     * Initialize the active ad network
     */
    public void initAds() {
        // Only the first true flag is acted on. If every flag is false, no SDK is initialized.
        if (Variables.isAdMob) {
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(context);
        } else if (Variables.isFan) {
            AudienceNetworkAds.initialize(context);
        } else if (Variables.isAppLovin) {
            // Selects the MAX mediation provider ahead of initializeSdk.
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context);
        } else if (Variables.isYandex) {
            // The completion callback is empty, so no code waits for Yandex initialization to
            // finish.
            com.yandex.mobile.ads.common.MobileAds.initialize(context, new InitializationListener() {
                @Override
                public void onInitializationCompleted() {}
            });
        } else if (Variables.isUnity) {
            // testMode defaults to true in Variables, so Unity starts in test mode unless the
            // config changes it.
            UnityAds.initialize(context, Variables.unityGameId, Variables.testMode);
        }
    }

    /*
     * Show a banner ad of the active network
     */
    public void showBanner(LinearLayout adContainer) {
        // Each branch creates a new banner view and adds it to adContainer. Existing children of
        // the container are left in place, so every call adds one more view.
        if (Variables.isAdMob) {
            AdView adMobBannerView = new AdView(context);

            adMobBannerView.setAdSize(AdSize.BANNER);
            adMobBannerView.setAdUnitId(Variables.adMobBannerId);

            AdRequest adMobBannerRequest = new AdRequest.Builder().build();
            adMobBannerView.loadAd(adMobBannerRequest);
            adContainer.addView(adMobBannerView);
        } else if (Variables.isFan) {
            // The FAN banner is added to the container before loadAd is called, whereas the AdMob,
            // Yandex and Unity banners load before they are added.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, Variables.fanBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();

        } else if (Variables.isAppLovin) {
            MaxAdView maxAdView = new MaxAdView(Variables.appLovinBannerId, context);

            int width = ViewGroup.LayoutParams.MATCH_PARENT;

            // The height comes from MAX's adaptive banner size in dp, converted to pixels. For
            // example, a 50 dp height at density 2.0 gives 100 px.
            int heightPx = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize(context).getHeight());

            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
            // Asks MAX for an adaptive banner, matching the adaptive height used for the layout
            // params above.
            maxAdView.setExtraParameter("adaptive_banner", "true");

            adContainer.addView(maxAdView);
            maxAdView.loadAd();
        } else if (Variables.isYandex) {
            BannerAdView yanBannerView = new BannerAdView(context);
            yanBannerView.setAdUnitId(Variables.yandexBannerId);
            yanBannerView.setAdSize(com.yandex.mobile.ads.banner.AdSize.stickySize(ViewGroup.LayoutParams.MATCH_PARENT));
            yanBannerView.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
            adContainer.addView(yanBannerView);
        } else if (Variables.isUnity) {
            BannerView bottomBanner = new BannerView(context, Variables.unityBannerId, new UnityBannerSize(320, 50));
            bottomBanner.load();
            adContainer.addView(bottomBanner);
        }
    }

    /*
     * Show a native ad of the active network
     */
    public void showNative(FrameLayout adContainer, NativeAdView adMobNativeView, NativeAdLayout nativeAdContainer, LinearLayout adChoicesContainer, NativeBannerView yandexNativeView) {
        // AdMob, FAN and AppLovin form one if/else chain, but Yandex is tested in a separate if.
        // So with isYandex and one of the other flags both true, two native ads load on the same
        // call.
        if (Variables.isAdMob) {
            AdLoader.Builder adMobNativeBuilder = new AdLoader.Builder(context, Variables.adMobNativeId);
            adMobNativeBuilder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            // The previous AdMob native ad is destroyed before the new one is
                            // kept, so only one is held at a time.
                            if (adMobNativeAd != null) {
                                adMobNativeAd.destroy();
                            }
                            adMobNativeAd = unifiedNativeAd;
                            // The view is filled before it goes into the container, and
                            // removeAllViews drops whatever the container showed before.
                            populateUnifiedNativeAdView(unifiedNativeAd, adMobNativeView);
                            adContainer.removeAllViews();
                            adContainer.addView(adMobNativeView);
                        }
                    }).build();
            NativeAdOptions adMobAdNativeOptions = new NativeAdOptions.Builder().build();
            adMobNativeBuilder.withNativeAdOptions(adMobAdNativeOptions);

            AdLoader adMobAdNativeLoader =
                    adMobNativeBuilder
                            .withAdListener(
                                    new AdListener() {
                                        public void onAdFailedToLoad(int errorCode) {
                                            // On failure, only the error code is logged, and
                                            // nothing is shown.
                                            Log.e("Ad Failed To Load", "error code : " + errorCode);
                                        }
                                    })
                            .build();
            // Each call builds a new loader and request; the listener above fires when the ad
            // arrives.
            adMobAdNativeLoader.loadAd(new AdRequest.Builder().build());

        } else if (Variables.isFan) {

            // The new ad replaces fanNativeAd before it loads, which lets onAdLoaded below ignore
            // callbacks from older ads.
            fanNativeAd = new com.facebook.ads.NativeAd(context, Variables.fanNativeId);
            NativeAdListener fanAdNativeListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    // Race condition, load() called again before last ad was displayed
                    if (fanNativeAd == null || fanNativeAd != ad) {
                        return;
                    }

                    inflateAd(fanNativeAd, nativeAdContainer, adChoicesContainer);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };
            // The load config carries the listener, so this ad's callbacks go to
            // fanAdNativeListener.
            fanNativeAd.loadAd(
                    fanNativeAd
                            .buildLoadAdConfig()
                            .withAdListener(fanAdNativeListener)
                            .build());
        } else if (Variables.isAppLovin) {
            // A new loader replaces maxNativeAdLoader on each call. The ad held in maxNativeAd is
            // later destroyed through whichever loader is current when the next ad arrives.
            maxNativeAdLoader = new MaxNativeAdLoader(Variables.appLovinNativeId, context);
            maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    // Clean up any pre-existing native ad to prevent memory leaks.
                    if (maxNativeAd != null) {
                        maxNativeAdLoader.destroy(maxNativeAd);
                    }

                    // Save ad for cleanup.
                    maxNativeAd = ad;

                    // Add ad view to view.
                    adContainer.removeAllViews();
                    adContainer.addView(nativeAdView);
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Native ad load failed
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Native ad clicked
                }
            });

            // Load the ad.
            maxNativeAdLoader.loadAd();
        }
        if (Variables.isYandex) {

            NativeAdLoader nativeAdLoader = new NativeAdLoader(context);
            nativeAdLoader.loadAd(
                    new NativeAdRequestConfiguration.Builder(Variables.yandexNativeId)
                            .setShouldLoadImagesAutomatically(true)
                            .build());
            nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
                @Override
                public void onAdLoaded(com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                    // The template view is shown on success and set to GONE on failure, so it
                    // takes no space when no ad arrives.
                    yandexNativeView.setAd(nativeAd);
                    yandexNativeView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    yandexNativeView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     *
     * @param nativeAd  the object containing the ad's assets
     * @param adMobNativeView the view to be populated
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adMobNativeView) {
        // Set the media view.
        adMobNativeView.setMediaView(adMobNativeView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adMobNativeView.setHeadlineView(adMobNativeView.findViewById(R.id.ad_headline));
        // The layout passed in must contain every one of these ids. Each lookup result is
        // registered with the view, and the requireNonNull calls below throw if a view is missing.
        adMobNativeView.setBodyView(adMobNativeView.findViewById(R.id.ad_body));
        adMobNativeView.setCallToActionView(adMobNativeView.findViewById(R.id.ad_call_to_action));
        adMobNativeView.setIconView(adMobNativeView.findViewById(R.id.ad_app_icon));
        adMobNativeView.setPriceView(adMobNativeView.findViewById(R.id.ad_price));
        adMobNativeView.setStarRatingView(adMobNativeView.findViewById(R.id.ad_stars));
        adMobNativeView.setStoreView(adMobNativeView.findViewById(R.id.ad_store));
        adMobNativeView.setAdvertiserView(adMobNativeView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) Objects.requireNonNull(adMobNativeView.getHeadlineView())).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        Objects.requireNonNull(adMobNativeView.getMediaView())
                .setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // When an optional text asset is missing, its view is set to INVISIBLE and keeps its space
        // in the layout. A missing icon, by contrast, uses GONE and collapses.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adMobNativeView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            adMobNativeView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adMobNativeView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adMobNativeView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adMobNativeView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adMobNativeView.getCallToActionView())
                    .setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adMobNativeView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adMobNativeView.getIconView())).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adMobNativeView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adMobNativeView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adMobNativeView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adMobNativeView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adMobNativeView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adMobNativeView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adMobNativeView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double, which is converted to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adMobNativeView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adMobNativeView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adMobNativeView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adMobNativeView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adMobNativeView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            adMobNativeView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd runs last, after every asset view has been registered and filled.
        adMobNativeView.setNativeAd(nativeAd);
    }

    /**
     * Inflates native_fan_layout into nativeFbLayout and puts an AdOptionsView in
     * adChoicesContainer. It then fills the text views from the ad and registers the layout for
     * interaction. nativeFbLayout is not cleared first, so every call adds another inflated
     * layout.
     */
    private void inflateAd(com.facebook.ads.NativeAd nativeAd, NativeAdLayout nativeFbLayout, LinearLayout adChoicesContainer) {

        // Unregister last ad
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Add the Ad view into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_fan_layout, nativeFbLayout, false);
        // Inflating with attachToRoot false uses nativeFbLayout only for layout params; addView is
        // what attaches the layout.
        nativeFbLayout.addView(adView);

        // Add the AdOptionsView
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeFbLayout);
        // A failure while placing the options view is only logged, so the rest of the ad still
        // gets filled.
        try {
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }

        // Create native UI using the ad metadata.
        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The call-to-action button is set to INVISIBLE when the ad has no call to action, but its
        // text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable. The media and icon views are
        // passed to registerViewForInteraction as separate arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Starts a load for the active network and keeps nothing from earlier loads. FAN, AppLovin and
     * Yandex get a new interstitial object each call. The AdMob field changes only inside the
     * callbacks, and Unity keeps no object, loading by placement id.
     */
    public void loadInterstitial() {
        if (Variables.isAdMob) {
            AdRequest adMobAdRequest = new AdRequest.Builder().build();

            InterstitialAd.load(context, Variables.adMobInterstitialId, adMobAdRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Stored on success; isLoaded treats a non-null AdMob field as ready.
                            adMobInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the field on failure makes isLoaded report false.
                            adMobInterstitialAd = null;
                        }
                    });
        } else if (Variables.isFan) {
            fanInterstitialAd = new com.facebook.ads.InterstitialAd(context, Variables.fanInterstitialId);

            // load the ad
            fanInterstitialAd.loadAd();
        } else if (Variables.isAppLovin) {
            maxInterstitialAd = new MaxInterstitialAd(Variables.appLovinInterstitialId, context);
            // Load the ad
            maxInterstitialAd.loadAd();
        } else if (Variables.isYandex) {
            yanInterstitialAd = new com.yandex.mobile.ads.interstitial.InterstitialAd(context);
            yanInterstitialAd.setAdUnitId(Variables.yandexInterstitialId);
            yanInterstitialAd.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
        } else if (Variables.isUnity) {
            UnityAds.load(Variables.unityInterstitialId);
        }

    }

    /*
     * Whether the interstitial of the active network is ready to show
     */
    public boolean isLoaded() {
        // Follows the same flag order as the rest of the class. For Unity, no load state is
        // checked and the result is simply true. With no flag set, the result is false.
        if (Variables.isAdMob) {
            return adMobInterstitialAd != null;
        } else if (Variables.isFan) {
            return fanInterstitialAd != null && fanInterstitialAd.isAdLoaded();
        } else if (Variables.isAppLovin) {
            // maxInterstitialAd is created only in loadInterstitial. Calling this for AppLovin
            // before that call throws a NullPointerException.
            return maxInterstitialAd.isReady();
        } else if (Variables.isYandex) {
            return yanInterstitialAd != null && yanInterstitialAd.isLoaded();
        } else return Variables.isUnity;
    }

    /*
     * Show Ads if its loaded fully
     */
    public void showInterstitial() {
        // Does nothing when the ad is not ready. No new load is started here, so the caller must
        // call loadInterstitial again before the next show.
        if (isLoaded()) {
            if (Variables.isAdMob) {
                // The AdMob field keeps its value after show, so isLoaded keeps returning true
                // until the next load replaces the field.
                adMobInterstitialAd.show(context);
            } else if (Variables.isFan) {
                fanInterstitialAd.show();
            } else if (Variables.isAppLovin) {
                maxInterstitialAd.showAd();
            } else if (Variables.isYandex) {
                yanInterstitialAd.show();
            } else if (Variables.isUnity) {
                UnityAds.show(context, Variables.unityInterstitialId);
            }
        }
    }

}

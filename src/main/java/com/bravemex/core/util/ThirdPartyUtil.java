package com.bravemex.core.util;

public abstract class ThirdPartyUtil {

    /**
     * Entries are matched as plain, case-sensitive substrings anywhere in the URL, not as host
     * names, so some carry paths and some lack a TLD. The t.co entries include the scheme because
     * bare "t.co" would match "microsoft.com".
     */
    private static final String[] thirdPartyDomains = {
        "commerce.adobedc.net", // Adobe Analytics
        "demdex.net", // Adobe Audience Manager
        "omtrdc.net", // Adobe Analytics
        "magento-ds.com", // Adobe Commerce Services
        "mktoutil.com", // Marketo
        // Google
        "doubleclick.net",
        "google.com/adsense/",
        "google.com/afs/ads",
        "google.com/ccm/collect",
        "google.com/g/collect",
        "google.com/measurement",
        "google.com/pagead",
        "google.com/recaptcha",
        "google-analytics.com/",
        "googleadapis.l.google.com",
        "googleads.github.io",
        "googlesyndication.com/pagead/",
        "googlesyndication.com/safeframe/",
        "merchant-center-analytics.goog/",
        "facebook.com/tr", // Facebook Pixel
        "connect.facebook.net", // Facebook Pixel host
        "https://t.co", // Twitter Pixel
        "http://t.co", // Twitter Pixel
        "clarity.ms/collect", // Microsoft Clarity
        "clarity.ms/tag", // Microsoft Clarity
        "bat.bing.com", // Microsoft Advertising
        "bing.com/action",
        "adsdk.microsoft.com",
        "ads.linkedin.com", // LinkedIn Analytics
        "reddit.com/pixels", // Reddit Ads
        "redditstatic.com/ads", // Reddit
        "conversions-config.reddit.com/v1/pixel", // Reddit Ads
        "instapagemetrics.com/t", //  Unbounce Pixel
        "6sc.co", // 6sense
        "6sense.com/v3", // 6sense
        "go-mpulse.net/api", // Akamai
        "akamaihd.net",
        "datadoghq", // Datadog
        "events.attentivemobile.com/e", // Attentive
        "static/hotjar.com", // Hotjar
        "api.amplitude.com", // Amplitude
        "api2.amplitude.com", // Amplitude
        "statuspage.io/api", // Statuspage
        "snapchat.com", // Snapchat
        "ct.pinterest.com", // Pinterest
        "adroll.com", // AdRoll
        "stackadapt.com/saq_pxl", // StackAdapt
        "adnxs.com/pixie",
        "clarity.ms/collect",
        "braze.com/api", // Braze
        "narrativ.com/api", // Narrativ
        "analytics.tiktok.com/i18n/pixel", // TikTok
        "grsm.io", // PartnerStack
        "partnerlinks.io", // PartnerStack
        "taboola.com", // Taboola
        "criteo.com", // Criteo
        "app.howl.link/api", // howl
        "api.intentiq.com", // IntentIQ
        "api.getkoala.com", // Koala
        "nr-data.net", // New Relic
        "api.segment.io", // Segment
        "capture.trackjs.com/capture", // TrackJS
        "sprig.com", // Sprig
        "bugsnag.com", // Bugsnag
        "api.honeybadger.io", // Honeybadger
        "wootric.com", // Wootric
        "medallia.com/api", // Medallia
        "transcend.io", // Transcend
        "rollout.io", // Rollout
        "chameleon.io/observe", // Chameleon
        "boomtrain.com", // BoomTrain
        "teads.tv", // Teads
        "everesttech.net",
        "widengle.com",
        "qualtrics.com", // QUALTRICS
        "branch.io", // Branch
        "rollbar.com", // Rollbar
        "optimizely.com", // Optimizely
        "config-security.com/event",
        "klaviyo.com/onsite", // Klaviyo
        "klaviyo.com/client", // Klaviyo
        "klaviyo.com/custom-fonts", // Klaviyo
        "api-js.mixpanel.com", // Mixpanel
        "onelink.me", // AppsFlyer
        "outbrain.com/unifiedPixel", // Outbrain
        "solvedata.io/sdk",
        "shopifysvc.com/v1", // Shopify API Analytics
        "amazon-adsystem.",
        "liadm.com",
        "adsrvr.org", // The Trade Desk
        "zineone.com"
      };


    /***
     * Returns whether the given URL contains one of the third party domains that we want to exclude.
     */
    public static boolean isThirdPartyUrl(String pathDomain) {

        // Returns at the first match, so order does not matter. A null argument throws
        // NullPointerException.
        for (String thirdPartyDomain: thirdPartyDomains) {
            if (pathDomain.contains(thirdPartyDomain)) {
                return true;
            }
        }

        return false;
    }
}

/*
 * Holds the app ID from a web SDK init message, read from the appID field; fromJson throws
 * JSONException if that field is missing.
 */
package com.bravemex.core.webview;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewEvents$WebSdkInit {
    final String appId;

    private WebViewEvents$WebSdkInit(String appId) {
        this.appId = appId;
    }

    static WebViewEvents$WebSdkInit fromJson(final JSONObject json) throws JSONException {
        return new WebViewEvents$WebSdkInit(
                json.getString("appID")
        );
    }
}

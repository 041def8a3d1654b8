/*
 * Immutable activity event read from a web view message, holding the app ID, web view ID and
 * activity time from the appID, webViewID and activityTime JSON fields; fromJson throws
 * JSONException if any of them is missing or cannot be read.
 */
package com.bravemex.core.webview;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewEvents$Activity {
    final String appId;
    final long webViewId;
    final long activityTime;

    private WebViewEvents$Activity(String appId, long webViewId, long activityTime) {
        this.appId = appId;
        this.webViewId = webViewId;
        this.activityTime = activityTime;
    }

    static WebViewEvents$Activity fromJson(final JSONObject json) throws JSONException {
        return new WebViewEvents$Activity(
            json.getString("appID"),
            json.getLong("webViewID"),
            json.getLong("activityTime")
        );
    }
}

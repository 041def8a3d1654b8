/*
 * Immutable link view event from a web view message, holding the app, recording, session, tab and
 * web view IDs read from appID, recordingID, sessionID, tabID and webViewID. fromJson throws
 * JSONException when any field is absent or unreadable; sessionID is read as an int and webViewID
 * as a long.
 */
package com.bravemex.core.webview;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewEvents$LinkView {
    final String appId;
    final String recordingId;
    final int sessionId;
    final String tabId;
    final long webViewId;

    private WebViewEvents$LinkView(String appId, String recordingId, int sessionId, String tabId, long webViewId) {
        this.appId = appId;
        this.recordingId = recordingId;
        this.sessionId = sessionId;
        this.tabId = tabId;
        this.webViewId = webViewId;
    }

    static WebViewEvents$LinkView fromJson(final JSONObject json) throws JSONException {
        return new WebViewEvents$LinkView(
                json.getString("appID"),
                json.getString("recordingID"),
                json.getInt("sessionID"),
                json.getString("tabID"),
                json.getLong("webViewID")
        );
    }
}

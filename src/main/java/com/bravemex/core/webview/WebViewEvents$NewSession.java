/*
 * Immutable new session event from a web view message, holding the app, recording, session and web
 * view IDs read from appID, recordingID, sessionID and webViewID. fromJson throws JSONException
 * when any of these is absent or unreadable.
 */
package com.bravemex.core.webview;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewEvents$NewSession {
    final String appId;
    final String recordingId;
    final int sessionId;
    final long webViewId;

    private WebViewEvents$NewSession(String appId, String recordingId, int sessionId, long webViewId) {
        this.appId = appId;
        this.recordingId = recordingId;
        this.sessionId = sessionId;
        this.webViewId = webViewId;
    }

    static WebViewEvents$NewSession fromJson(final JSONObject json) throws JSONException {
        return new WebViewEvents$NewSession(
                json.getString("appID"),
                json.getString("recordingID"),
                json.getInt("sessionID"),
                json.getLong("webViewID")
        );
    }
}

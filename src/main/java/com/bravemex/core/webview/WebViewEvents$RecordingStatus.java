/*
 * Immutable recording status event from a web view message, holding the app, recording, session
 * and web view IDs plus a recording flag. The flag is read from the JSON field status, not from
 * one named recording, and fromJson throws JSONException when any field is absent or unreadable.
 */
package com.bravemex.core.webview;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewEvents$RecordingStatus {
    final String appId;
    final String recordingId;
    final int sessionId;
    final long webViewId;
    final boolean recording;

    private WebViewEvents$RecordingStatus(String appId, String recordingId, int sessionId, long webViewId, boolean recording) {
        this.appId = appId;
        this.recordingId = recordingId;
        this.sessionId = sessionId;
        this.webViewId = webViewId;
        this.recording = recording;
    }

    static WebViewEvents$RecordingStatus fromJson(final JSONObject json) throws JSONException {
        return new WebViewEvents$RecordingStatus(
                json.getString("appID"),
                json.getString("recordingID"),
                json.getInt("sessionID"),
                json.getLong("webViewID"),
                json.getBoolean("status")
        );
    }
}

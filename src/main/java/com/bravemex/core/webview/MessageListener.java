/*
 * Lets page JavaScript in a WebView send JSON messages to the native side. register installs a
 * listener as the BraveMexMobile interface on the WebView's looper thread, either directly or by
 * posting to the view, and then tells WebViewObserver about the view. postMessage parses each
 * message's type field and hands the parsed event to the matching WebViewObserver callback.
 * Unknown types are ignored, and any failure is logged rather than thrown back to the page.
 */
package com.bravemex.core.webview;

import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.bravemex.core.BraveMexCore;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Bridge exposed to page JavaScript as "BraveMexMobile". The WebView is held weakly so the
 * listener it holds does not keep it alive.
 */
class MessageListener {
    private final WeakReference<WebView> viewRef;
    private MessageListener(final WebView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Returns false only when the WebView has no looper; true means the registration ran or was
     * queued, not that it has completed.
     */
    static boolean register(final WebView view) {
        final Looper looper = getLooper(view);
        if (looper == null) {
            BraveMexCore.debugLog("Unable to determine the Looper for the Web View, registration aborted.");
            return false;
        }

        final MessageListener listener = new MessageListener(view);

        // WebView methods must be called on the WebView's own thread, so calls made from other
        // threads are moved there with post.
        if (Thread.currentThread() == looper.getThread()) {
            BraveMexCore.debugLog(String.format("Registering WebView %d in current thread", System.identityHashCode(view)));

            view.addJavascriptInterface(listener, "BraveMexMobile");

            WebViewObserver.notifyNewlyAttachedWebView(view);
        } else {
            BraveMexCore.debugLog(String.format("Registering WebView %d in WebView thread", System.identityHashCode(view)));
            view.post(() -> {
                view.addJavascriptInterface(listener, "BraveMexMobile");
                WebViewObserver.notifyNewlyAttachedWebView(view);
            });
        }

        return true;
    }

    @JavascriptInterface
    @Keep
    public void postMessage(String rawMessage) {
        // JavaScript interface methods run on a background thread, so the observer callbacks below
        // run there too, and the view may already have been collected.
        final WebView view = viewRef.get();

        if (view == null) {
            BraveMexCore.debugLog(String.format("Received a message on a garbage collected web view? %s", rawMessage));
            return;
        }

        try {
            BraveMexCore.debugLog(String.format("Got message from web view %d: %s", System.identityHashCode(view), rawMessage));

            JSONObject messageJson = new JSONObject(rawMessage);
            // getString throws when type is missing, and the catch below logs that failure.
            String messageType = messageJson.getString("type");

            switch (messageType) {
                case "BRAVEMEX_WEB_VIEW_WEB_SDK_INIT":
                    WebViewObserver.getInstance().onWebSdkInit(view, WebViewEvents$WebSdkInit.fromJson(messageJson));
                    break;
                case "BRAVEMEX_WEB_VIEW_NEW_SESSION":
                    WebViewObserver.getInstance().onNewSession(view, WebViewEvents$NewSession.fromJson(messageJson));
                    break;
                case "BRAVEMEX_WEB_VIEW_LINK_VIEW":
                    WebViewObserver.getInstance().onLinkView(view, WebViewEvents$LinkView.fromJson(messageJson));
                    break;
                case "BRAVEMEX_WEB_VIEW_ACTIVITY":
                    // Activity and recording status events are passed without the view; the other
                    // three event types receive it.
                    WebViewObserver.getInstance().onActivity(WebViewEvents$Activity.fromJson(messageJson));
                    break;
                case "BRAVEMEX_WEB_VIEW_RECORDING_STATUS":
                    WebViewObserver.getInstance().onRecordingStatus(WebViewEvents$RecordingStatus.fromJson(messageJson));
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            BraveMexCore.debugLog(String.format("Error handling Web Message '%s'", rawMessage), e);
        }
    }


    private static Looper getLooper(final WebView view) {
        return view.getWebViewLooper();
    }
}

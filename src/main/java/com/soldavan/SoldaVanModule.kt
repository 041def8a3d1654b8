/*
 * Bridges a React Native module named "SoldaVan" to sign-in through an Android browser. showUrl
 * keeps the JavaScript callback in one shared field and hands the URI to AuthenticationActivity.
 * Because init registers the module as an activity event listener, onActivityResult later answers
 * that callback with either the redirect URI or an error map, then clears the field.
 * getAuthBrowserInfo reports the browser that Custom Tabs would pick. oauthParameters builds a
 * PKCE verifier and S256 challenge from random bytes, SHA-256 and URL-safe Base64.
 */
package com.soldavan

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Base64

import androidx.browser.customtabs.CustomTabsClient

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

class SoldaVanModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext),
    ActivityEventListener {
    override fun getName(): String {
        return "SoldaVan"
    }

    /**
     * Holds only the latest showUrl callback, so a new call overwrites one that is still
     * unanswered. Every path that invokes it through this field also nulls it, so it fires at most
     * once from here.
     */
    private var callback: Callback? = null

    init {
        // Without this registration onActivityResult is never called, and the stored callback is
        // never answered.
        reactContext.addActivityEventListener(this)
    }

    @ReactMethod
    fun showUrl(url: String?, closeOnLoad: Boolean, callback: Callback) {
        val activity: Activity? = reactApplicationContext.currentActivity
        val uri = Uri.parse(url)
        // Stored before launching so that onActivityResult can answer. The error paths below
        // clear it and invoke it directly.
        this.callback = callback
        try {
            if (activity != null) {
                // Success or failure arrives later in onActivityResult. An
                // ActivityNotFoundException from this call is caught below.
                AuthenticationActivity.authenticateUsingBrowser(activity, uri)
            } else {
                this.callback = null
                callback.invoke(Arguments.createMap().apply {
                    putString("error", "rippling.activity_not_available")
                    putString("error_description", "Android Activity is null.")
                })
            }
        } catch (ex: ActivityNotFoundException) {
            this.callback = null
            callback.invoke(Arguments.createMap().apply {
                putString("error", "rippling.browser_not_available")
                putString("error_description", "No Browser application is installed.")
            })
        }
    }

    /**
     * Resolves the browser package that Custom Tabs would use via [CustomTabsClient.getPackageName]
     * and reports its label and version name. Falls back to "unknown" values when no browser is
     * found or the lookup fails.
     */
    @ReactMethod
    fun getAuthBrowserInfo(promise: Promise) {
        try {
            val pm = reactApplicationContext.packageManager
            // A null result means no Custom Tabs browser was found, which takes the else branch
            // with all three values set to unknown.
            val packageName = CustomTabsClient.getPackageName(reactApplicationContext, emptyList())

            val map = Arguments.createMap()
            if (packageName != null) {
                val info = pm.getPackageInfo(packageName, 0)
                map.putString(
                    "browser_name",
                    info.applicationInfo?.let { pm.getApplicationLabel(it).toString() } ?: packageName,
                )
                map.putString("browser_package", packageName)
                map.putString("browser_version", info.versionName ?: "unknown")
            } else {
                map.putString("browser_name", "unknown")
                map.putString("browser_package", "unknown")
                map.putString("browser_version", "unknown")
            }
            promise.resolve(map)
        } catch (e: Exception) {
            promise.resolve(Arguments.createMap().apply {
                putString("browser_name", "unknown")
                putString("browser_package", "unknown")
                putString("browser_version", "unknown")
            })
        }
    }

    /**
     * Receives results for every activity in the host, so the request code is checked before a
     * result counts as success.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = this.callback
        // The two browser failure codes are answered before the null check and clear the callback.
        if (resultCode == NO_BROWSER_FOUND_RESULT_CODE) {
            this.callback = null
            callback?.invoke(Arguments.createMap().apply {
                putString("error", "rippling.browser_not_available")
                putString("error_description", "No Browser application is installed.")
            })
            return
        }
        if (resultCode == UNKNOWN_ERROR_RESULT_CODE) {
            this.callback = null
            callback?.invoke(Arguments.createMap().apply {
                putString("error", "rippling.response.invalid")
                putString("error_description", "unknown error")
            })
            return
        }
        // Ignores results when no showUrl call is waiting.
        if (callback == null) {
            return
        }
        // Success needs RESULT_OK, the authentication request code and a data URI. For example,
        // RESULT_CANCELED, or RESULT_OK with another request code, falls through to the
        // cancellation error below.
        if (resultCode == Activity.RESULT_OK && requestCode == AuthenticationActivity.AUTHENTICATION_REQUEST_CODE) {
            if (data!!.data != null) {
                val redirectUri = data.data.toString()
                // Node-style call: the error argument is null and the redirect URI string comes
                // second.
                callback.invoke(null, redirectUri)
                this.callback = null
                return
            }
        }

        // Any other result is reported as a cancellation.
        callback.invoke(Arguments.createMap().apply {
            putString("error", "rippling.session.user_cancelled")
            putString("error_description", "User cancelled the Auth")
        })
        this.callback = null
    }

    override fun onNewIntent(intent: Intent) {}

    @ReactMethod
    fun oauthParameters(callback: Callback) {
        // 32 random bytes give a 43-character verifier (256 bits at 6 bits per character, rounded
        // up), all of it URL-safe ASCII.
        val verifier = generateRandomValue()
        // The SHA-256 digest of the verifier's ASCII bytes is also 32 bytes, so the challenge is
        // 43 characters as well.
        val codeChallenge: String = generateCodeChallenge(verifier)
        callback.invoke(
            Arguments.createMap().apply {
                putString("verifier", verifier)
                putString("code_challenge", codeChallenge)
                putString("code_challenge_method", "S256")
            }
        )
    }

    private fun generateCodeChallenge(codeVerifier: String): String {
        val bytes = getASCIIBytes(codeVerifier)
        return getBase64String(getSHA256(bytes))
    }

    private fun getASCIIBytes(value: String): ByteArray {
        try {
            val charSet = Charset.forName(US_ASCII)
            return value.toByteArray(charSet)
        } catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("Could not convert string to an ASCII byte array", e)
        }
    }

    private fun getBase64String(source: ByteArray): String {
        // URL_SAFE swaps + and / for - and _, NO_PADDING drops the trailing =, and NO_WRAP omits
        // line breaks, so the result can go into a URL unescaped.
        return Base64.encodeToString(source, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    private fun getSHA256(input: ByteArray): ByteArray {
        try {
            val digest = MessageDigest.getInstance(SHA_256)
            digest.update(input, 0, input.size)
            return digest.digest()
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalStateException("Failed to get SHA-256 signature", e)
        }
    }

    private fun generateRandomValue(): String {
        val random = SecureRandom()
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return getBase64String(bytes)
    }

    companion object {
        /**
         * onActivityResult checks these codes before the callback and the request code, so they
         * end a pending sign-in whatever request produced them.
         */
        const val NO_BROWSER_FOUND_RESULT_CODE = 1404
        const val UNKNOWN_ERROR_RESULT_CODE = 1405
        private const val US_ASCII: String = "US-ASCII"
        private const val SHA_256: String = "SHA-256"
    }
}

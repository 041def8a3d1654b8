/*
 * Sends a crash report body as JSON in a POST to serverUrl + "/reports/" + appId and reports the
 * outcome as a boolean instead of throwing. upload builds the URL, opens a configured connection,
 * writes the bytes, reads the status code, and disconnects in the finally block whether or not the
 * upload worked.
 */
package com.bravemex.core.crashes;

import com.bravemex.core.util.logging.Logger;
import com.bravemex.core.util.logging.TaggedLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * HTTP client for uploading crash reports to the server.
 */
class CrashReportHttpClient {
    private final Logger logger;

    CrashReportHttpClient(String loggerTag) {
        this.logger = new TaggedLogger(loggerTag);
    }

    /**
     * Attempts to upload a crash report to the server.
     * @return true if the upload was successful (2xx response), false otherwise
     */
    boolean upload(byte[] content, String serverUrl, String appId) {
        // Starts as null so the finally block can tell whether a connection was opened; a
        // malformed URL throws before that and is caught as an IOException, giving false.
        HttpURLConnection conn = null;
        try {
            URL url = buildReportUrl(serverUrl, appId);
            conn = createPostConnection(url);

            // Write content
            OutputStream out = conn.getOutputStream();
            out.write(content);
            out.flush();

            // Check response
            int responseCode = conn.getResponseCode();
            // Only statuses 200 through 299 count as success, so 204 returns true and 500 returns
            // false; redirects are followed, so the code checked is the final one.
            return responseCode >= 200 && responseCode < 300;
        } catch (IOException e) {
            logger.warn("Failed to upload crash report", e);
            return false;
        } finally {
            closeConnection(conn);
        }
    }

    private HttpURLConnection createPostConnection(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setInstanceFollowRedirects(true);
        conn.setDoOutput(true);
        // Both timeouts are in milliseconds, so an unreachable server makes upload give up after
        // about five seconds per phase.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        return conn;
    }

    URL buildReportUrl(String serverUrl, String appId) throws MalformedURLException {
        // Plain concatenation: a serverUrl ending in a slash gives two slashes before reports.
        return new URL(serverUrl + "/reports/" + appId);
    }

    void closeConnection(HttpURLConnection conn) {
        if (conn != null) {
            try {
                // Disconnect failures are logged and swallowed so they cannot replace the result
                // upload already returned.
                conn.disconnect();
            } catch (Throwable e) {
                logger.warn("Failed to close connection", e);
            }
        }
    }
}

/*
 * Handles crash reports once a server URL and session are known: onUncaughtException turns a
 * throwable into a one-element JSON array, then uploads it or saves it to disk if the upload
 * fails, while sendPendingCrashReports retries saved files with this handler's server URL. Both
 * run their work on a fresh single-thread executor and block until it finishes. Only the
 * four-argument constructor sets enabled, so a handler built with the no-argument constructor does
 * nothing.
 */
package com.bravemex.core.crashes;

import com.bravemex.core.EventAdder;
import com.bravemex.core.BraveMexCore;
import com.bravemex.core.Session;
import com.bravemex.core.util.Clock;
import com.bravemex.core.util.logging.Logger;
import com.bravemex.core.util.logging.TaggedLogger;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKCrashReportHandler {
  private final CrashReportUploader uploader;
  private final String serverUrl;
  private final Logger logger = new TaggedLogger("crash-report-handler");
  private final Session session;

  /**
   * Held weakly so the handler does not keep the event adder alive; once it has been collected the
   * report leaves out url.
   */
  private final WeakReference<EventAdder> adderRef;
  private boolean enabled = false;

  /** No-op constructor for when SDK handling isn't needed. */
  SDKCrashReportHandler() {
    this.uploader = null;
    this.serverUrl = null;
    this.session = null;
    this.adderRef = null;
  }

  SDKCrashReportHandler(
      CrashReportUploader uploader, String serverUrl, Session session, EventAdder adder) {
    this.uploader = uploader;
    this.serverUrl = serverUrl;
    this.session = session;
    this.adderRef = new WeakReference<>(adder);
    this.enabled = true;
  }

  public void onUncaughtException(Throwable throwable) {
    // serverUrl and uploader are checked as well because the task below uses both.
    if (!enabled || serverUrl == null || uploader == null) return;
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      // Waiting on get() keeps the crashing thread here until the report has been uploaded or
      // saved.
      executor
          .submit(
              () -> {
                try {
                  byte[] crashReportContent = buildCrashReportBody(throwable);
                  uploader.uploadOrSave(crashReportContent, serverUrl, this.session.appID);
                } catch (JSONException e) {
                  logger.warn("Error while building crash report body", e);
                }
              })
          .get();
    } catch (InterruptedException | ExecutionException | RuntimeException e) {
      logger.warn("Error while uploading crash report", e.getCause());
    } finally {
      executor.shutdown();
    }
  }

  public void sendPendingCrashReports() {
    if (!enabled) return;
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      executor.submit(() -> uploader.sendPendingReports(this.serverUrl)).get();
    } catch (InterruptedException | ExecutionException | RuntimeException e) {
      logger.warn("Error while uploading pending crash reports", e.getCause());
    } finally {
      executor.shutdown();
    }
  }

  private byte[] buildCrashReportBody(Throwable throwable) throws JSONException {
    JSONArray reportArray = new JSONArray();
    JSONObject reportObj = new JSONObject();

    // Set top level info for crash object injection
    EventAdder adder = adderRef.get();
    if (adder != null) {
      reportObj.put("url", adder.getActivityURL());
    }
    reportObj.put("type", "crash");
    reportObj.put("platform", "ANDROID");
    // age holds the creation time in milliseconds; the uploader drops a saved report once this is
    // more than seven days before now.
    reportObj.put("age", Clock.now());
    // Joins recording and session IDs with a slash, so rec1 and s2 give rec1/s2.
    reportObj.put("recordingID", this.session.recordingID + "/" + this.session.sessionID);
    reportObj.put("appID", this.session.appID);
    reportObj.put("tabID", this.session.tabID);
    // Storing serverURL lets the early handler, which passes a null URL, still upload this report
    // later.
    reportObj.put("serverURL", this.serverUrl);
    BraveMexCore lr = BraveMexCore.maybeGetInstance();
    if (lr != null) {
      // Falls back to the session's anonymous ID when no user has been seen; userID and release
      // are left out when no core instance exists.
      String userId =
          lr.getLastSeenUser() != null ? lr.getLastSeenUser() : session.getAnonymousUserId();
      reportObj.put("userID", userId);
      reportObj.put("release", lr.getRelease());
    }

    // Set crash object info
    JSONObject crashBody = new JSONObject();
    // When the throwable has no message, put with a null value leaves reason out.
    crashBody.put("reason", throwable.getMessage());
    crashBody.put("stackFrames", new JSONArray(throwable.getStackTrace()));
    reportObj.put("body", crashBody);

    reportArray.put(reportObj);
    // Encoded as UTF-8 JSON text; the retry path parses this text back as an array and reads its
    // first element.
    byte[] crashReportContent = reportArray.toString().getBytes(StandardCharsets.UTF_8);
    return crashReportContent;
  }
}

/*
 * Uploads crash reports left on disk before the SDK is set up, passing a null server URL so each
 * report's own serverURL field is used. A handler built with the no-argument constructor does
 * nothing when asked to send.
 */
package com.bravemex.core.crashes;

import com.bravemex.core.util.logging.Logger;
import com.bravemex.core.util.logging.TaggedLogger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EarlyCrashReportHandler {
  private final CrashReportUploader uploader;
  private final Logger logger = new TaggedLogger("crash-report-handler");

  /** No-op constructor for when early initialization isn't possible. */
  EarlyCrashReportHandler() {
    this.uploader = null;
  }

  EarlyCrashReportHandler(CrashReportUploader uploader) {
    this.uploader = uploader;
  }

  public void sendPendingCrashReports() {
    if (uploader == null) return;
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      // get() blocks the caller until the upload pass finishes, and the worker thread is shut down
      // afterwards either way.
      executor.submit(() -> uploader.sendPendingReports(null)).get();
    } catch (InterruptedException | ExecutionException | RuntimeException e) {
      logger.warn("Error while uploading pending crash reports", e.getCause());
    } finally {
      executor.shutdown();
    }
  }
}

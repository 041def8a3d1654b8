package com.bravemex.core.crashes;

import com.bravemex.core.util.Clock;
import com.bravemex.core.util.logging.Logger;
import com.bravemex.core.util.logging.TaggedLogger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportUploader {
  private static final Logger logger = new TaggedLogger("crash-uploader");
  private static final CrashReportHttpClient httpClient = new CrashReportHttpClient("crash-uploader");

  public enum ProcessResult {
    UPLOADED,  // Successfully uploaded
    DEFERRED,  // Missing serverURL, should be kept for retry
    FAILED     // Other failure (parse error, empty report, upload failed, too old)
  }

  private final ICrashReportFileSystem fileSystem;

  /**
   * An IOException from the storage check aborts construction.
   */
  public CrashReportUploader(ICrashReportFileSystem fileSystem, boolean shouldCheckMemory)
      throws IOException {
    this.fileSystem = fileSystem;
    if (shouldCheckMemory) {
      long TEN_MB = 1024L * 1024L * 10L;
      fileSystem.checkStorageAvailability(TEN_MB, .1);
    }
  }

  private ProcessResult processReportFile(File file, String serverUrl) {
    try {
      // Read and parse the crash report
      String content = fileSystem.readFile(file);
      // The file must hold a JSON array. Only element 0 is inspected, but the whole content is
      // uploaded.
      JSONArray reports = new JSONArray(content);
      if (reports.length() == 0) {
        return ProcessResult.FAILED;
      }

      // Get first report and verify age
      JSONObject report = reports.getJSONObject(0);
      if (!isReportRecent(report)) {
        return ProcessResult.FAILED;
      }

      // Resolve server URL from parameter or fallback to serverURL in report
      String resolvedServerUrl = resolveServerUrl(report, serverUrl);
      // Returned only when neither the parameter nor the report supplies a URL, so the file stays
      // for a later call.
      if (resolvedServerUrl.isEmpty()) {
        return ProcessResult.DEFERRED;
      }

      // Get app ID and upload the report
      String appId = report.getString("appID");
      if (httpClient.upload(content.getBytes(StandardCharsets.UTF_8), resolvedServerUrl, appId)) {
        logger.info("Successfully uploaded crash report");
        return ProcessResult.UPLOADED;
      } else {
        return ProcessResult.FAILED;
      }
    } catch (IOException | JSONException e) {
      logger.warn("Error processing crash report", e);
      return ProcessResult.FAILED;
    }
  }

  public void sendPendingReports(String serverUrl) {
    File[] crashReports = fileSystem.getPendingCrashReports();
    if (crashReports == null) {
      return;
    }

    for (File file : crashReports) {
      ProcessResult result = processReportFile(file, serverUrl);
      // Keep DEFERRED reports for retry when serverURL becomes available
      if (result != ProcessResult.DEFERRED) {
        try {
          fileSystem.sendToTrash(file);
        } catch (IOException e) {
          logger.warn("Failed to delete crash report file: " + file.getName());
        }
      }
    }
  }

  public void uploadOrSave(byte[] crashReportContent, String serverUrl, String appId) {
    // Try uploading first
    if (httpClient.upload(crashReportContent, serverUrl, appId)) {
      return;
    }

    // If upload fails, save to disk for later
    try {
      File reportFile = fileSystem.createCrashReport();
      fileSystem.writeFile(reportFile, crashReportContent);
      logger.info("Saved crash report to disk for later upload");
    } catch (IOException e) {
      logger.warn("Failed to save crash report to disk", e);
    }
  }

  private String resolveServerUrl(JSONObject report, String serverUrlParam) {
    // Use serverURL from parameter if provided, otherwise fall back to report
    if (serverUrlParam != null) {
      return serverUrlParam;
    }

    String reportServerUrl = report.optString("serverURL");
    if (reportServerUrl.isEmpty()) {
      logger.info("Crash report missing serverURL, deferring to SDK initialization");
    }
    return reportServerUrl; // Returns "" if missing
  }

  private boolean isReportRecent(JSONObject report) throws JSONException {
    // "age" is the creation time in ms. Reports older than 7 days (604,800,000 ms) are discarded.
    return report.getLong("age") > Clock.now() - 7 * 24 * 60 * 60 * 1000L; // 1 week in ms
  }
}

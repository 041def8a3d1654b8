package com.bravemex.core.crashes;

import android.content.Context;
import android.util.Log;

import com.bravemex.core.Configuration;
import com.bravemex.core.EventAdder;
import com.bravemex.core.Session;
import com.bravemex.core.util.FileUtil;

import java.io.File;

public abstract class CrashReportFactory {

  /**
   * Creates a pre-initialization CrashReportHandler that only uploads pending crash reports from
   * disk. No storage check is performed since the handler only reads existing files.
   */
  public static EarlyCrashReportHandler createEarlyHandler(Context context) {
    try {
      File cacheDir = context.getCacheDir();
      if (cacheDir != null) {
        // The early handler reads cacheDir/bravemex/crashReports. It only sees reports written by
        // createSDKHandler when that method is given cacheDir/bravemex.
        File crashReportsDir = new File(new File(cacheDir, "bravemex"), "crashReports");
        CrashReportFileSystem fileSystem = new CrashReportFileSystem(crashReportsDir);
        // false skips the storage check, so only directory access can fail here.
        CrashReportUploader uploader = new CrashReportUploader(fileSystem, false);
        return new EarlyCrashReportHandler(uploader);
      }
    } catch (Throwable t) {
      Log.w("BraveMex", "Failed to initialize early crash report handler", t);
    }
    // Falls back to a no-op handler when cacheDir is null or setup throws; callers never receive
    // null.
    return new EarlyCrashReportHandler();
  }

  public static SDKCrashReportHandler createSDKHandler(
      Configuration configuration,
      File cacheDir,
      EventAdder eventAdder,
      String serverUrl,
      Session session) {
    // With reporting off or no server URL, nothing is uploaded or saved.
    if (!configuration.getShouldSendCrashReport() || serverUrl == null) {
      return new SDKCrashReportHandler();
    }
    try {
      // Create crash report directory and ensure it exists
      File crashReportsDir = new File(cacheDir, "crashReports");
      FileUtil.ensureDirectoryExists(crashReportsDir);

      // Setup file system and uploader
      CrashReportFileSystem fileSystem = new CrashReportFileSystem(crashReportsDir);
      // true runs the storage check. An IOException from it lands in the catch and yields a no-op
      // handler.
      CrashReportUploader uploader = new CrashReportUploader(fileSystem, true);

      return new SDKCrashReportHandler(uploader, serverUrl, session, eventAdder);
    } catch (Throwable t) {
      Log.w("BraveMex", "Failed to initialize crash report handler", t);
    }
    return new SDKCrashReportHandler();
  }
}

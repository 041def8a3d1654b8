// Stand-in for the session-replay SDK's crash-report storage interface (its implementation is not in the tree and
// the SDK is not served): the calls CrashReportUploader makes on it.
package com.bravemex.core.crashes;

import java.io.File;
import java.io.IOException;

public interface ICrashReportFileSystem {
    void checkStorageAvailability(long requiredBytes, double requiredFreeFraction) throws IOException;

    String readFile(File file) throws IOException;

    File[] getPendingCrashReports();

    void sendToTrash(File file) throws IOException;

    File createCrashReport() throws IOException;

    void writeFile(File file, byte[] content) throws IOException;
}

/*
 * Scan-completion listener that logs the scanned path and then the resulting URI as two
 * ExternalStorage lines.
 */
package app.ui3;

import android.media.MediaScannerConnection;
import android.net.Uri;

import logging.AppLogger;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        AppLogger.LogSink logSink = AppLogger.sink;
        logSink.log("ExternalStorage", "Scanned " + str + ":");
        // A failed scan delivers a null uri, which is logged as null.
        logSink.log("ExternalStorage", "-> uri=" + uri);
    }
}

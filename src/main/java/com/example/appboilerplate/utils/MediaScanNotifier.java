package com.example.appboilerplate.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Scanning starts as soon as it is constructed: connect, scan on connection, then disconnect when
 * the scan completes.
 */
public final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
    public final MediaScannerConnection connection;
    public final File file;

    public MediaScanNotifier(Context context, File file) {
        this.file = file;
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        this.connection.disconnect();
    }

    @Override
    public final void onMediaScannerConnected() {
        this.connection.scanFile(this.file.getAbsolutePath(), "image/*");
    }
}

/*
 * File filter that accepts only the files AstraRecorder.isRecordingFile recognizes, for directory
 * listings of recordings.
 */
package com.cyratra.tv.player;

import java.io.File;
import java.io.FileFilter;

public final class RecordingFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return AstraRecorder.isRecordingFile(file);
    }
}

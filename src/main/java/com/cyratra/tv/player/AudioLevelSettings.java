/*
 * Holds the audio-level parameters that playback code reads, and refreshes them from stored
 * preferences when syncFromPrefs is called.
 */
package com.cyratra.tv.player;

import com.cyratra.tv.data.AstraEnginePrefs;

/** Runtime value synced from {@link com.cyratra.tv.data.AstraEnginePrefs}. */
public final class AudioLevelSettings {

    public static final AudioLevelSettings INSTANCE = new AudioLevelSettings();

    /**
     * Volatile so a value written by syncFromPrefs on one thread is seen by readers on others. It
     * is the OFF parameters until the first sync.
     */
    private static volatile AudioLevelLogic.Params current = AudioLevelLogic.INSTANCE.getOFF();

    private AudioLevelSettings() {
    }

    public static AudioLevelLogic.Params getCurrent() {
        return current;
    }

    /** Load the stored mode. */
    public static void syncFromPrefs() {
        current = AudioLevelLogic.INSTANCE.params(
            AstraEnginePrefs.INSTANCE.getAudioLevelMode());
    }
}

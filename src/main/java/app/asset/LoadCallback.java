/*
 * Receives notices of compressed assets and typed events with their payloads.
 */
package app.asset;

public interface LoadCallback {
    void onCompressedAsset();
    void onEvent(int eventType, Object data);
}

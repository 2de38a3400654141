/*
 * Player renderers factory that wraps a stored delegate for primary renderer creation and uses the
 * interface default for secondary renderers.
 */
package com.cyratra.tv.player;

import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Renderer creation goes through PlayerSyncEngine.wrap with the delegate factory, so
 * every renderer set the player builds passes through that call.
 */
public final class RenderersFactoryWrapper implements RenderersFactory {
    /**
     * The factory handed to PlayerSyncEngine.wrap on each createRenderers call.
     */
    public final RenderersFactory delegate;

    public RenderersFactoryWrapper(RenderersFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler,
                                      VideoRendererEventListener videoRendererEventListener,
                                      AudioRendererEventListener audioRendererEventListener,
                                      TextOutput textRendererOutput,
                                      MetadataOutput metadataRendererOutput) {
        // wrap is called anew for every renderer set, and the caller's handler and output
        // listeners pass through unchanged.
        return PlayerSyncEngine.INSTANCE.wrap(delegate).createRenderers(eventHandler, videoRendererEventListener,
                audioRendererEventListener, textRendererOutput, metadataRendererOutput);
    }

    @Override
    public Renderer createSecondaryRenderer(Renderer renderer,
                                            Handler eventHandler,
                                            VideoRendererEventListener videoRendererEventListener,
                                            AudioRendererEventListener audioRendererEventListener,
                                            TextOutput textRendererOutput,
                                            MetadataOutput metadataRendererOutput) {
        // Secondary renderers use the RenderersFactory default, so neither the delegate nor
        // PlayerSyncEngine takes part here.
        return RenderersFactory.super.createSecondaryRenderer(renderer, eventHandler, videoRendererEventListener,
                audioRendererEventListener, textRendererOutput, metadataRendererOutput);
    }
}

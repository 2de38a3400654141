/*
 * Applies the A/V and subtitle delays at render time: wrap decorates a RenderersFactory so each
 * video and text renderer it creates renders at a position adjusted by AvSyncLogic, while other
 * renderers pass through unchanged. The setters clamp through AvSyncLogic and write both Compose
 * state, for UI reads, and a volatile copy that the renderers read. init loads the saved A/V
 * delay; the subtitle delay is not loaded here.
 */
package com.cyratra.tv.player

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.media3.common.C
import androidx.media3.exoplayer.ForwardingRenderer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import com.cyratra.tv.data.AstraEnginePrefs

/**
 * Wraps a RenderersFactory so video and text renderers see positions shifted by the
 * A/V and subtitle delays.
 */
object PlayerSyncEngine {

    /**
     * These are volatile mirrors of the delays; the render overrides read them instead of the
     * Compose state objects.
     */
    @Volatile
    private var avNow = 0
    @Volatile
    private var subNow = 0

    private val subDelayState = mutableIntStateOf(0)
    private val avDelayState = mutableIntStateOf(0)

    /**
     * The mirror is set from the clamped value, so the renderers and the UI see the same number.
     */
    fun setAvOffset(ms: Int) { avDelayMs = AvSyncLogic.clampAv(ms); avNow = avDelayMs }
    fun resetSubOffset() { subDelayMs = 0; subNow = 0 }
    fun setSubOffset(ms: Int) { subDelayMs = AvSyncLogic.clampSub(ms); subNow = subDelayMs }

    var subDelayMs: Int
        get() = subDelayState.intValue
        private set(v) { subDelayState.intValue = v }

    var avDelayMs: Int
        get() = avDelayState.intValue
        private set(v) { avDelayState.intValue = v }

    fun init(context: Context) {
        // The prefs are initialised first so that avDelayMs can be read from them.
        AstraEnginePrefs.init(context)
        setAvOffset(AstraEnginePrefs.avDelayMs)
    }

    fun wrap(base: RenderersFactory): RenderersFactory =
        RenderersFactory { handler, video, audio, text, meta ->
            base.createRenderers(handler, video, audio, text, meta)
                .map { r ->
                    when (r.trackType) {
                        C.TRACK_TYPE_VIDEO -> ShiftedVideoRenderer(r)
                        C.TRACK_TYPE_TEXT -> ShiftedTextRenderer(r)
                        else -> r
                    }
                }.toTypedArray()
        }

    internal class ShiftedVideoRenderer(r: Renderer) : ForwardingRenderer(r) {
        override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
            super.render(AvSyncLogic.videoPositionUs(positionUs, avNow), elapsedRealtimeUs)
        }
    }

    internal class ShiftedTextRenderer(r: Renderer) : ForwardingRenderer(r) {
        override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
            super.render(AvSyncLogic.textPositionUs(positionUs, subNow), elapsedRealtimeUs)
        }
    }

}

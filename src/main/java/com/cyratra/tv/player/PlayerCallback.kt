package com.cyratra.tv.player

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.cyratra.tv.R

/** Player-bound callbacks used by the player composables, picked by [selector]. */
class PlayerCallback(
    private val player: ExoPlayer,
    private val selector: Int,
) : (Any) -> Any {
    /**
     * Input type depends on selector: 0 and 2 take a DisposableEffectScope, 1 and 3 a Context, any
     * other a PlayerView. A mismatched input throws ClassCastException.
     */
    override fun invoke(input: Any): Any = when (selector) {
        2 -> (input as DisposableEffectScope).onDispose { player.release() }
        1 -> createDualViewPlayerView(player, input as Context)
        3 -> {
            val context = input as Context
            val inflater = android.view.LayoutInflater.from(context)
            val pv = inflater.inflate(R.layout.hero_player_view, null) as PlayerView
            pv.player = player
            pv
        }
        0 -> dualViewPlayerEffect(player, input as DisposableEffectScope)
        else -> { val pv = input as PlayerView; pv.player = player; Unit }
    }
}

/** Vista da 2ª tela: só o vídeo, sem controles nem indicador de buffering. */
internal fun createDualViewPlayerView(player: ExoPlayer, context: Context): PlayerView =
    PlayerView(context).apply {
        useController = false
        setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
        this.player = player
    }

/** Ao sair de composição para e libera o player da 2ª tela; cada passo isolado para o release sempre rodar. */
internal fun dualViewPlayerEffect(player: ExoPlayer, scope: DisposableEffectScope): DisposableEffectResult =
    scope.onDispose {
        runCatching { player.stop() }
        runCatching { player.release() }
    }

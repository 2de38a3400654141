package app.tv.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object ClockUpdateCoroutine {
    /** Atualiza a hora no formato "HH:mm" a cada 30 segundos. */
    suspend fun tickClock(currentTime: MutableState<String>) {
        // Ends only when the coroutine is cancelled at delay. The shown time can lag the real
        // minute by up to 30 s.
        while (true) {
            currentTime.value = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            delay(30_000L)
        }
    }

    /** Aguarda quadro após quadro enquanto o escopo estiver ativo. */
    suspend fun pumpFrames(scope: CoroutineScope) {
        // withFrameNanos needs a frame clock in the coroutine context and suspends until the next
        // frame.
        while (scope.isActive) {
            withFrameNanos { }
        }
    }
}

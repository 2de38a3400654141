package com.cyratra.tv.player

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Load retry policy tuned for IPTV panels: 6 retries instead of the library default.
 *
 * Final 4xx statuses and TLS peer-verification errors are not retried, so the
 * player does not keep hitting the server with requests that cannot succeed.
 * Other errors fall back to the default retry delay.
 */
@OptIn(UnstableApi::class)
class IptvLoadErrorPolicy : DefaultLoadErrorHandlingPolicy(RETRIES) {

    /**
     * Returning C.TIME_UNSET stops retrying this load and lets the error propagate.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val error = loadErrorInfo.exception
        // HTTP final (4xx exceto 408/429): não vai melhorar se re-tentado.
        if (error is HttpDataSource.InvalidResponseCodeException) {
            val code = error.responseCode
            if (isFinalStatus(code)) return C.TIME_UNSET
        }
        // Falha de verificação do peer TLS — não se cura entre tentativas.
        if (isTlsMismatch(error)) return C.TIME_UNSET
        return super.getRetryDelayMsFor(loadErrorInfo)
    }

    companion object {
        const val RETRIES = 6

        // Primeiro código HTTP na cadeia de causas (até 10 camadas), ou 0 se não houver.
        fun httpStatusOf(e: Throwable?): Int =
            generateSequence(e) { it.cause }.take(10)
                .filterIsInstance<HttpDataSource.InvalidResponseCodeException>()
                .firstOrNull()?.responseCode ?: 0

        fun isPermanentHttp(status: Int): Boolean =
            status == 401 || status == 403 || status == 404 || status == 410 || status == 451

        // 4xx considerado final: tudo na faixa 400..499 exceto 408 Request Timeout e
        // 429 Too Many Requests, que podem ser re-tentados.
        fun isFinalStatus(status: Int): Boolean =
            status in 400..499 && status != 408 && status != 429

        // A causa pode vir embrulhada em outras exceções; percorre até 8 camadas.
        fun isTlsMismatch(error: Throwable?): Boolean =
            generateSequence(error) { it.cause }.take(8).any { it is SSLPeerUnverifiedException }
    }
}

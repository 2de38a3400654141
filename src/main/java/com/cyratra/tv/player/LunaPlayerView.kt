package com.cyratra.tv.player

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException

/** Nome curto do codec para os badges e o resumo técnico ("" se desconhecido). */
fun formatCodecName(mimeType: String?): String = when (mimeType) {
    null -> ""
    MimeTypes.VIDEO_H264 -> "H.264"
    MimeTypes.VIDEO_H265 -> "HEVC"
    MimeTypes.VIDEO_AV1 -> "AV1"
    MimeTypes.VIDEO_VP9 -> "VP9"
    MimeTypes.VIDEO_VP8 -> "VP8"
    MimeTypes.VIDEO_MPEG2 -> "MPEG-2"
    MimeTypes.VIDEO_MP4V -> "MPEG-4"
    MimeTypes.VIDEO_DOLBY_VISION -> "Dolby Vision"
    MimeTypes.AUDIO_AAC -> "AAC"
    MimeTypes.AUDIO_AC3 -> "AC3"
    MimeTypes.AUDIO_E_AC3, MimeTypes.AUDIO_E_AC3_JOC -> "E-AC3"
    MimeTypes.AUDIO_AC4 -> "AC4"
    MimeTypes.AUDIO_DTS -> "DTS"
    MimeTypes.AUDIO_DTS_HD -> "DTS-HD"
    MimeTypes.AUDIO_TRUEHD -> "TrueHD"
    MimeTypes.AUDIO_MPEG, MimeTypes.AUDIO_MPEG_L2 -> "MP3"
    MimeTypes.AUDIO_OPUS -> "Opus"
    MimeTypes.AUDIO_VORBIS -> "Vorbis"
    MimeTypes.AUDIO_FLAC -> "FLAC"
    else -> mimeType.substringAfter('/').removePrefix("x-").uppercase()
}

/** MediaItem da URL; HLS (.m3u8) recebe o MIME explícito, já que URLs IPTV nem sempre terminam na extensão. */
fun buildMediaItem(url: String): MediaItem {
    val path = url.substringBefore('?').lowercase()
    val builder = MediaItem.Builder().setUri(url)
    when {
        path.endsWith(".m3u8") || path.endsWith(".m3u") -> builder.setMimeType(MimeTypes.APPLICATION_M3U8)
        path.endsWith(".ts") -> builder.setMimeType(MimeTypes.VIDEO_MP2T)
    }
    return builder.build()
}

/** Mensagem amigável (pt-BR) para o erro final do player. */
fun friendlyPlaybackError(error: PlaybackException, isLive: Boolean): String {
    val code = IptvLoadErrorPolicy.httpStatusOf(error)
    return when {
        code == 401 || code == 403 -> "Acesso negado pelo servidor (HTTP $code). Verifique sua assinatura."
        code == 404 || code == 410 -> if (isLive) "Canal fora do ar no servidor (HTTP $code)." else "Conteúdo não encontrado no servidor (HTTP $code)."
        code >= 500 -> "Servidor indisponível no momento (HTTP $code). Tente novamente mais tarde."
        code > 0 -> "Falha ao carregar o stream (HTTP $code)."
        else -> when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                "Sem conexão com o servidor. Verifique sua internet."
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> "O canal ficou atrasado em relação ao ao vivo. Tente novamente."
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> "Formato de stream não suportado."
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES ->
                "Este aparelho não consegue decodificar este conteúdo."
            PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
            PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> "Falha na saída de áudio do aparelho."
            else -> if (isLive) "Não foi possível reproduzir este canal." else "Não foi possível reproduzir este conteúdo."
        }
    }
}

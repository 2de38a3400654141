package app.tv.ui

import app.ui.stationKey
import com.cyratra.tv.radio.RadioStation

/**
 * Chave das estações nas listas preguiçosas de rádio: a chave estável da estação. kind só
 * identifica o ponto de uso.
 */
class StationKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as RadioStation).stationKey
}

package app.screen

/** Seções da barra lateral, na ordem em que aparecem. */
enum class Destination(@JvmField val label: String) {
    HOME("Início"),
    LIVE("Ao vivo"),
    SPORTS("Esportes"),
    MOVIES("Filmes"),
    SERIES("Séries"),
    RADIO("Rádio"),
    FAVORITES("Favoritos"),
    RECENTS("Recentes"),
    SETTINGS("Configurações"),
}

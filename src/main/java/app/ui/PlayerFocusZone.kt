package app.ui

/**
 * Zona de foco dos controles do player VOD: a barra do topo, a barra de busca (seek) ou os botões.
 * Os chamadores também a nomeiam FocusArea e SeekMode.
 */
enum class PlayerFocusZone {
    TOP,
    SEEK,
    CONTROLS,
}

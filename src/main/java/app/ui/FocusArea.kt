package app.ui

/** Zona do player que tem o foco: barra superior, barra de busca ou controles. */
enum class FocusArea {
    TOP,
    SEEK,
    CONTROLS,
}

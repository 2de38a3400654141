package app.screen

/** Tela atual do app. Detalhes e players são as classes *Destination deste pacote. */
interface Screen {
    data object Home : Screen
    data object Setup : Screen
    data object Live : Screen
    data object Movies : Screen
    data object Series : Screen
    data object Radio : Screen
    data object Favorites : Screen
    data object Recents : Screen
    data object HomeOverview : Screen
    data object Unknown : Screen
    data object Settings : Screen
}

@file:JvmName("ComposeDpUnits")

package app.kiosk

import androidx.compose.runtime.Composable
import app.screen.HomeViewModel
import app.ui.showHomeContent
import com.cyratra.tv.update.AppUpdateManager

/**
 * Modo quiosque (MainScreenContent com kioskMode = true). A tela própria do quiosque não está na
 * árvore; MainActivity nunca liga esse modo, e aqui só se mostra o conteúdo inicial.
 */
@Composable
internal fun KioskScreen(viewModel: HomeViewModel, updateManager: AppUpdateManager) {
    showHomeContent(viewModel)
}

package app.tv.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tv
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Cria o vetor do logotipo lido uma vez por PlatformCatalog.LOGO_PAINTER (lazy). O número é o
 * identificador do logotipo; o selo da Apple TV+ usa o 12. O desenho original não está na árvore:
 * usa-se o ícone material de TV.
 */
class LogoVectorFactory(private val id: Int) : () -> ImageVector {
    override fun invoke(): ImageVector = Icons.Filled.Tv
}

/*
 * Builds the main TV frame and the catalog and screen bodies that fill it. RootScaffold and the
 * two content classes receive an explicit Composer and change flags and run a composable lambda
 * through a cast to (Composer, Int) -> Unit. RootScaffoldBody lays out the sidebar, top bar,
 * loading bar and content box, and shares a playerOpen state through LocalPlayerOpen. While that
 * state is true, the sidebar, top bar and loading bar are left out. DestinationContent picks a
 * catalog list by kind, and RootSectionContent picks a screen from viewModel.screen().
 */
package app.tv.ui

import app.compose.util.RadioBridges
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState
import app.screen.Destination
import app.screen.LivePlayerDestination
import app.screen.MovieDetailsDestination
import app.screen.VodPlayerDestination
import app.ui.LiveChannelScreen
import app.ui.LocalPlayerOpen
import app.ui.VodPlayerScreen
import app.screen.SeriesDetailsDestination
import app.screen.SportsDestination
import app.ui.MovieDetailsScreen
import app.ui.RadioScreen
import app.ui.SeriesDetailContent
import app.ui.SettingsContent
import app.ui.AboutScreen
import app.ui.SportsHubScreen
import app.screen.HomeViewModel
import app.screen.Screen
import app.ui.liveSection
import app.ui.moviesScreen
import app.ui.seriesScreen
import app.ui.showHomeContent
import app.ui.favoritesSection
import app.ui.recentsSection
import app.ui.SourceSettingsScreen
import com.cyratra.tv.update.AppUpdateManager

/**
 * Moldura da tela principal: barra lateral à esquerda e, à direita, a seção aberta. overlay (as
 * listas ao vivo, filmes e séries) tem prioridade sobre content (as demais telas).
 * Chamada a partir de ScreenContentLambda com o composer explícito.
 */
@Suppress("UNCHECKED_CAST")
internal fun RootScaffold(
    destination: Destination,
    onNavigate: (Destination) -> Unit,
    sourceName: String,
    onSwitchProfile: () -> Unit,
    onReload: () -> Unit,
    catalogLoading: Boolean,
    liveCount: Int,
    movieCount: Int,
    seriesCount: Int,
    overlay: ComposableLambda?,
    onSearch: () -> Unit,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    // At runtime a @Composable () -> Unit lambda is a (Composer, Int) -> Unit, so this cast lets a
    // plain function run RootScaffoldBody with the caller's composer and changed bits. The lambda
    // captures every parameter.
    val body: @Composable () -> Unit = {
        RootScaffoldBody(destination, onNavigate, sourceName, onSwitchProfile, onReload, catalogLoading, liveCount, movieCount, seriesCount, overlay, onSearch, content)
    }
    (body as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun RootScaffoldBody(
    destination: Destination,
    onNavigate: (Destination) -> Unit,
    sourceName: String,
    onSwitchProfile: () -> Unit,
    onReload: () -> Unit,
    catalogLoading: Boolean,
    liveCount: Int,
    movieCount: Int,
    seriesCount: Int,
    overlay: ComposableLambda?,
    onSearch: () -> Unit,
    content: ComposableLambda,
) {
    // Ao abrir a tela principal (depois do perfil) o foco entra na barra lateral.
    val sidebarFocus = remember { FocusRequester() }
    // LaunchedEffect(Unit) runs once each time this body enters the composition. runCatching
    // absorbs the exception requestFocus throws when the requester has no attached node, which
    // happens while a player hides the sidebar.
    LaunchedEffect(Unit) { runCatching { sidebarFocus.requestFocus() } }
    // Com um player aberto a moldura some: o player ocupa a tela toda e fica com o foco.
    val playerOpen = remember { mutableStateOf(false) }
    // Ícones e textos sem cor própria usam o texto claro do tema (o fundo é escuro).
    CompositionLocalProvider(LocalContentColor provides ThemeState.lightTextColor, LocalPlayerOpen provides playerOpen) {
    // The Column's weight(1f) gives it all the width the sidebar leaves.
    Row(Modifier.fillMaxSize()) {
        // The focusRequester modifier gives the effect above its target. count receives the live
        // channel total, and the other two totals are passed by name.
        if (!playerOpen.value) drawSidebar(
            modifier = Modifier.focusRequester(sidebarFocus),
            selected = destination,
            onNavigate = onNavigate,
            title = sourceName,
            count = liveCount,
            movieCount = movieCount,
            seriesCount = seriesCount,
        )
        Column(Modifier.weight(1f).fillMaxSize()) {
            // The source name takes weight(1f), which pushes the three buttons to the right edge.
            if (!playerOpen.value) Row(
                Modifier.fillMaxWidth().padding(start = 18.dp, top = 14.dp, end = 18.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(
                    text = sourceName,
                    color = ThemeState.mutedTextColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.weight(1f),
                )
                // From left to right the buttons are search, reload and switch profile. Each label
                // also serves as the icon's content description.
                TopBarButton(Icons.Outlined.Search, "Buscar", onSearch)
                TopBarButton(Icons.Outlined.Refresh, "Atualizar lista", onReload)
                TopBarButton(Icons.Outlined.Person, "Trocar perfil", onSwitchProfile)
            }
            // The bar has no progress value, so it runs indeterminate. It shows only while the
            // catalog loads and no player covers the frame.
            if (catalogLoading && !playerOpen.value) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 6.dp).height(3.dp),
                    color = ThemeState.accentColor,
                )
            }
            // This box gets all the height left after the top bar and loading bar, so showing the
            // bar shrinks it by 15 dp (3 dp plus 2 × 6 dp of padding).
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // When overlay is non-null, content is not composed at all, so the two never
                // appear together.
                if (overlay != null) {
                    // Both lambdas get change flags 0. Anything they remember is dropped when the
                    // branch switches between overlay and content.
                    overlay.invoke(currentComposer, 0)
                } else {
                    content.invoke(currentComposer, 0)
                }
            }
        }
    }
    }
}

/**
 * A square 40 dp icon button on clickableFocusBorder with corner radius 10, focus scale 1.05,
 * border 1.5, and no glow, long press, selection or focus callback.
 */
@Composable
private fun TopBarButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    // The focus flag is ignored, so only the shared border and scale show focus.
    val inner: @Composable (Boolean) -> Unit = { _ ->
        Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Icon(imageVector = icon, contentDescription = label, tint = ThemeState.lightTextColor)
        }
    }
    // RadioBridges.function3 wraps the one-argument composable into the form clickableFocusBorder
    // takes.
    @Suppress("UNCHECKED_CAST")
    FocusClickable.clickableFocusBorder(
        onClick, Modifier.width(40.dp).height(40.dp), 10f, 1.05f, 1.5f, false, null, false, null,
        RadioBridges.function3(inner), currentComposer, 0, 0x150,
    )
}

/**
 * Seção de catálogo aberta sobre a moldura: 1 = ao vivo, 2 = filmes, 0 = séries.
 */
internal class DestinationContent(
    private val viewModel: HomeViewModel,
    private val tvMode: Boolean,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Kind 1 opens the live list and 2 the movies. Any other value, including the 0 listed above,
     * opens series.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // This is the same cast as in RootScaffold, so the chosen section composes into the
        // composer that was passed in.
        val body: @Composable () -> Unit = {
            when (kind) {
                1 -> liveSection(viewModel)
                2 -> moviesScreen(viewModel)
                else -> seriesScreen(viewModel)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

/**
 * Conteúdo da tela atual quando não é uma lista de catálogo, escolhido por vm.screen().
 */
internal class RootSectionContent(
    private val viewModel: HomeViewModel,
    private val updateManager: AppUpdateManager,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // viewModel.screen() is read on every invocation, and only the matching branch is
        // composed.
        val body: @Composable () -> Unit = {
            when (val screen = viewModel.screen()) {
                // Home and HomeOverview share the same home content.
                Screen.Home, Screen.HomeOverview -> showHomeContent(viewModel)
                Screen.Setup -> SourceSettingsScreen(viewModel, false)
                Screen.Radio -> RadioScreen(viewModel)
                // SportsDestination is matched by its INSTANCE. The detail and player destinations
                // are matched by type so that their item, plus the episode for VOD, can be read.
                SportsDestination.INSTANCE -> SportsHubScreen(viewModel)
                is MovieDetailsDestination -> MovieDetailsScreen(viewModel, screen.item)
                is SeriesDetailsDestination -> SeriesDetailContent(viewModel, screen.item)
                is LivePlayerDestination -> LiveChannelScreen(viewModel, screen.item)
                is VodPlayerDestination -> VodPlayerScreen(viewModel, screen.item, screen.episode)
                Screen.Settings -> SettingsContent(viewModel, updateManager)
                // Unknown shows the About screen instead of nothing.
                Screen.Unknown -> AboutScreen(viewModel)
                Screen.Favorites -> favoritesSection(viewModel)
                // Any screen not listed, such as Live, Movies or Series, falls to the else branch
                // and composes nothing here. Those lists arrive instead as overlay, from
                // DestinationContent.
                Screen.Recents -> recentsSection(viewModel)
                else -> Unit
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

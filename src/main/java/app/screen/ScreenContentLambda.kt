/*
 * Adapts two composable bodies to a function taking a Composer and change flags, with the kind set
 * by the constructor deciding which one runs. Kind 0 reads the view model and repository,
 * remembers callbacks in composer slots, picks a screen overlay and passes everything to
 * RootScaffold. Kind 1 draws a TextInputRow from captured text and callbacks. Both kinds share the
 * six fields, so each field's runtime type depends on which constructor ran, and the casts in each
 * path rely on that pairing.
 */
package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.util.PlayerStateAction
import app.tv.ui.DestinationContent
import app.tv.ui.RootScaffold
import app.tv.ui.RootSectionContent
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import app.tv.ui.TextInputRow
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.update.AppUpdateManager

/**
 * Lambda class for composable screen content.
 * Kind=0: main screen content
 * Kind=1: text input row
 */
internal class ScreenContentLambda : (Any?, Any?) -> Any {
    /**
     * Zero selects invokeContent; any other value selects invokeText.
     */
    private val kind: Int
    private val target: Any
    private val source: Any
    private val tvMode: Boolean
    private val state: Any
    private val handler: Any

    /** Constructor for kind=0 (main screen) - captures viewModel, repository, tvMode, navigator state, updateManager */
    constructor(viewModel: HomeViewModel, repository: LunaRepository, tvModeCapture: Boolean, navigatorCapture: MutableState<Boolean>, updateManagerCapture: AppUpdateManager) {
        this.kind = 0
        this.target = viewModel
        this.source = repository
        this.tvMode = tvModeCapture
        this.state = navigatorCapture
        this.handler = updateManagerCapture
    }

    /** Constructor for kind=1 (text input row) - captures textValue, tvMode and three callbacks */
    constructor(textValue: String, tvModeCapture: Boolean, onValueChange: (String) -> Unit, onAction: () -> Unit, onSecondaryAction: () -> Unit, changedFlags: Int) {
        // The changedFlags argument is not stored, so the text row is always called with the fixed
        // flag value used in invokeText.
        this.kind = 1
        this.target = textValue
        this.tvMode = tvModeCapture
        this.source = onValueChange
        this.state = onAction
        this.handler = onSecondaryAction
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> invokeContent(p1, p2)
            else -> invokeText(p1, p2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeText(p1: Any?, p2: Any?): Any {
        // The captured values are cast back to the types the kind-1 constructor stored. The row is
        // then called as a Composer-and-flags function, with p1 as the composer and p2 ignored.
        val row: @androidx.compose.runtime.Composable () -> Unit = { TextInputRow(target as String, tvMode, source as (String) -> Unit, state as () -> Unit, handler as () -> Unit) }
        (row as (Composer, Int) -> Unit)(p1 as Composer, 1)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    private fun invokeContent(p1: Any?, p2: Any?): Any {
        val viewModel = target as HomeViewModel
        val repository = source as LunaRepository
        val navigator = state as MutableState<Boolean>
        val updateManager = handler as AppUpdateManager
        val composer = p1 as Composer
        val changedFlags = p2 as Int
        // The low two bits decide skipping. With changedFlags 2, changed is false and mask is 0,
        // so the composer may skip to the group end. With 3, changed is true and mask is 1, so the
        // body runs.
        val changed = (changedFlags and 3) != 2
        val mask = changedFlags and 1
        val composerImpl = composer
        if (composerImpl.shouldExecute(changed, mask)) {
            val destination = viewModel.currentDestination()
            // Function references are remembered and recreated when the view model changes
            val openRootChanged = composerImpl.changedInstance(viewModel)
            // Each rememberedValue call reads the next slot in order, so these three remember
            // blocks and the one for stateAction must keep the same order and count on every pass.
            var openRoot = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (openRootChanged || openRoot === empty) {
                val reference = viewModel::openRoot
                composerImpl.updateRememberedValue(reference)
                openRoot = reference
            }
            val name = repository.preferences.sourceConfig().name
            val requestReloadChanged = composerImpl.changedInstance(viewModel)
            var requestReload = composerImpl.rememberedValue()
            if (requestReloadChanged || requestReload === empty) {
                requestReload = viewModel::requestReload
                composerImpl.updateRememberedValue(requestReload)
            }
            val openSearchPopupChanged = composerImpl.changedInstance(viewModel)
            var openSearchPopup = composerImpl.rememberedValue()
            if (openSearchPopupChanged || openSearchPopup === empty) {
                val reference = viewModel::openSearchPopup
                composerImpl.updateRememberedValue(reference)
                openSearchPopup = reference
            }
            // True only while loading is set and the current destination is one of the four
            // catalog destinations; a loading value that is not a Boolean throws on the cast.
            val catalogSection = (viewModel.loading.value as Boolean) &&
                listOf(Destination.LIVE, Destination.SPORTS, Destination.MOVIES, Destination.SERIES)
                    .contains(viewModel.currentDestination())
            val liveCount = viewModel.catalog().live.size
            val movieCount = viewModel.catalog().movies.size
            val seriesCount = viewModel.catalog().series.size
            val screen = viewModel.screen()
            // Live, Movies and Series get DestinationContent overlays with kinds 1, 2 and 0; any
            // other screen gets no overlay, inside an empty replace group.
            val overlay: ComposableLambda?
            if (screen == Screen.Live) {
                composerImpl.startReplaceGroup(-575755314)
                overlay = composableLambda(composer, 627790547, true, DestinationContent(viewModel, tvMode, 1))
                composerImpl.endReplaceGroup()
            } else if (screen == Screen.Movies) {
                composerImpl.startReplaceGroup(-575725068)
                overlay = composableLambda(composer, 1224619964, true, DestinationContent(viewModel, tvMode, 2))
                composerImpl.endReplaceGroup()
            } else if (screen == Screen.Series) {
                composerImpl.startReplaceGroup(-575694630)
                overlay = composableLambda(composer, 1217239643, true, DestinationContent(viewModel, tvMode, 0))
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-665755611)
                composerImpl.endReplaceGroup()
                overlay = null
            }
            // Remembered with no key, so the PlayerStateAction around the navigator state is
            // created once and kept across recompositions.
            var stateAction = composerImpl.rememberedValue()
            if (stateAction === empty) {
                @Suppress("UNCHECKED_CAST")
                stateAction = PlayerStateAction(7, navigator as MutableState<Any?>)
                composerImpl.updateRememberedValue(stateAction)
            }
            // Catalog counts are read on every executed pass, and the root section content is
            // built from the view model and update manager.
            RootScaffold(
                destination,
                openRoot as (Destination) -> Unit,
                name,
                stateAction as () -> Unit,
                requestReload as () -> Unit,
                catalogSection,
                liveCount,
                movieCount,
                seriesCount,
                overlay,
                openSearchPopup as () -> Unit,
                composableLambda(composer, -608864320, true, RootSectionContent(viewModel, updateManager, 9)),
                composer,
                3072
            )
        } else {
            // Taken when the flags allow skipping, which leaves the earlier composed content in
            // place.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.CallbackAction

/**
 * kind 0 is the live section and 1 the upcoming one. The two public constructors differ only in
 * parameter order: items first gives 0, onSelect first gives 1, so swapping the first two
 * arguments swaps the section.
 */
@Suppress("UNCHECKED_CAST")
internal class SportsSectionContent private constructor(
    private val kind: Int,
    private val items: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val logos: Map<String, Any>,
    private val onEventClick: (Any) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    constructor(
        items: List<Any>,
        onSelect: (Any) -> Unit,
        logos: Map<String, Any>,
        onEventClick: (Any) -> Unit,
    ) : this(0, items, onSelect, logos, onEventClick)

    constructor(
        onSelect: (Any) -> Unit,
        items: List<Any>,
        logos: Map<String, Any>,
        onEventClick: (Any) -> Unit,
    ) : this(1, items, onSelect, logos, onEventClick)

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        val composer = p2
        val flags = p3
        when (kind) {
            0 -> {
                // Skips only when the flags masked with 17 equal 16.
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val eventsToUse = items
                    // The count is the full list size; for example, 4 events give "Ao vivo agora
                    // (4)".
                    val sectionHeaderTitle = "Ao vivo agora (" + eventsToUse.size + ")"
                    val actionLabel = "Mostrar todos"
                    val selectChanged = composer.changed(onSelect)
                    var onActionClick = composer.rememberedValue()
                    // Rebuilt only when onSelect changes. The live header uses CallbackAction
                    // variant 5 and the upcoming header variant 2.
                    if (selectChanged || onActionClick === Composer.Empty) {
                        onActionClick = CallbackAction(onSelect, 5)
                        composer.updateRememberedValue(onActionClick)
                    }
                    sectionHeader(sectionHeaderTitle, actionLabel, onActionClick as () -> Unit, composer, 48, 0)
                    Spacer(Modifier.height(10.dp), composer)
                    val arrangement = Arrangement.spacedBy(12.dp)
                    // The row is rebuilt when the events instance, the logos instance or
                    // onEventClick changes. A list mutated in place keeps the old content.
                    val rowChanged = composer.changedInstance(eventsToUse) or composer.changedInstance(logos) or composer.changed(onEventClick)
                    var rowContent = composer.rememberedValue()
                    if (rowChanged || rowContent === Composer.Empty) {
                        // Row variant 1 is for live events; the upcoming section uses 0.
                        rowContent = SportsRowContent(eventsToUse, logos, onEventClick, 1)
                        composer.updateRememberedValue(rowContent)
                    }
                    LazyRow(null, null, null, arrangement, null, null, false, null, rowContent as LazyListScope.() -> Unit, composer, 24576, 495)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val selectChanged = composer.changed(onSelect)
                    var onSelectAction = composer.rememberedValue()
                    if (selectChanged || onSelectAction === Composer.Empty) {
                        onSelectAction = CallbackAction(onSelect, 2)
                        composer.updateRememberedValue(onSelectAction)
                    }
                    val headerTitle = "Próximos"
                    val actionLabel = "Calendário / Rodadas"
                    sectionHeader(headerTitle, actionLabel, onSelectAction as () -> Unit, composer, 54, 0)
                    Spacer(Modifier.height(10.dp), composer)
                    val arrangement = Arrangement.spacedBy(12.dp)
                    val rowChanged = composer.changedInstance(items) or composer.changedInstance(logos) or composer.changed(onEventClick)
                    var rowContent = composer.rememberedValue()
                    if (rowChanged || rowContent === Composer.Empty) {
                        rowContent = SportsRowContent(items, logos, onEventClick, 0)
                        composer.updateRememberedValue(rowContent)
                    }
                    LazyRow(null, null, null, arrangement, null, null, false, null, rowContent as LazyListScope.() -> Unit, composer, 24576, 495)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

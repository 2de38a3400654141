/*
 * Draws a sports section header followed by a horizontal row of events, with kind choosing the
 * live (0) or upcoming (1) layout. The constructor is picked by argument order: items first builds
 * kind 0, and onSelect first builds kind 1. Header actions and row content are remembered, so
 * recomposition reuses them while their inputs stay the same.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SportsSectionContent private constructor(
    private val kind: Int,
    private val items: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val logos: Map<String, Any>,
    private val onEventClick: (Any) -> Unit,
) {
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

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        when (kind) {
            0 -> {
                val eventsToUse = items
                // The count is recomputed on each composition; three events give "Ao vivo agora
                // (3)".
                val sectionHeaderTitle = "Ao vivo agora (" + eventsToUse.size + ")"
                val actionLabel = "Mostrar todos"
                // Rebuilt only when onSelect changes. The live header passes 5 to onSelect and
                // the upcoming header 2.
                val onActionClick = remember(onSelect) { { onSelect(5) } }
                sectionHeader(sectionHeaderTitle, actionLabel, onActionClick)
                Spacer(Modifier.height(10.dp))
                val arrangement = Arrangement.spacedBy(12.dp)
                // The row builder is recreated only when the events, logos or click handler
                // change. This branch uses SportsRowContent kind 1, and the upcoming branch uses
                // kind 0.
                val rowContent = remember(eventsToUse, logos, onEventClick) {
                    SportsRowContent(eventsToUse, logos, onEventClick, 1)
                }
                LazyRow(horizontalArrangement = arrangement, content = rowContent)
            }
            else -> {
                val onSelectAction = remember(onSelect) { { onSelect(2) } }
                val headerTitle = "Próximos"
                val actionLabel = "Calendário / Rodadas"
                sectionHeader(headerTitle, actionLabel, onSelectAction)
                Spacer(Modifier.height(10.dp))
                val arrangement = Arrangement.spacedBy(12.dp)
                // Same layout as the live branch: header, a 10 dp spacer, and a row with 12 dp
                // gaps.
                val rowContent = remember(items, logos, onEventClick) { SportsRowContent(items, logos, onEventClick, 0) }
                LazyRow(horizontalArrangement = arrangement, content = rowContent)
            }
        }
    }
}

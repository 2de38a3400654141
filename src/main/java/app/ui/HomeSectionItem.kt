/*
 * Draws one home-screen section inside a lazy list item, chosen by kind: 0 shows the "Filmes em
 * alta" header, 1 the "Séries em alta" header, and any other value a "Continue Assistindo" section
 * title. Each branch reads the composer and change flags from p2 and p3 and composes only when the
 * composer agrees. It then lays out a horizontal LazyRow whose content is a ChannelRowsContent.
 * That content object is kept in the composer's remembered slot and rebuilt only when items,
 * navigator or actions change. Kinds 0 and 1 show an empty-state message instead of the row when
 * items is empty.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screen.HomeViewModel
import app.tv.ui.TvComponents

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
internal class HomeSectionItem(
    val items: List<*>,
    val navigator: HomeViewModel,
    val actions: FocusRequester,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // In every branch p1 is cast to LazyItemScope but never used afterwards, so a wrong type
        // throws at the cast and nothing else depends on it.
        when (kind) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // shouldCompose is false only when the 0x10 and 0x01 bits of flags read exactly
                // 16. For example, flags 16 gives 16 and so false, while flags 17 or 0 gives true.
                val shouldCompose = (flags and 0x11) != 16
                val forceBit = flags and 1
                val composerImpl = composer
                // The composer decides from shouldCompose and the low flag bit whether to emit
                // this section. When it declines, skipToGroupEnd below skips the group and keeps
                // what was composed before.
                if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                    val rowConstraints = Alignment.CenterVertically
                    val modifier = Modifier
                    val fillMax = modifier.fillMaxWidth(1.0f)
                    val spaceSize = 6f
                    // The top padding is 4 dp here against 6 dp in kind 1. The bottom padding and
                    // the spacer between the icon and the title both use spaceSize of 6 dp.
                    val aligned = fillMax.padding(top = 4f.dp, bottom = spaceSize.dp)
                    val header: @Composable () -> Unit = {
                        Row(aligned, Arrangement.Start, rowConstraints) {
                            Text("\ud83d\udd25", fontSize = 16.sp)
                            Spacer(modifier.width(spaceSize.dp))
                            Text("Filmes em alta", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    (header as (Composer, Int) -> Unit)(composer, 0)
                    val sectionItems = items
                    // An empty list shows only the empty-state message and no LazyRow, so no
                    // ChannelRowsContent is built for it.
                    if (sectionItems.isEmpty()) {
                        // The empty and non-empty paths open replace groups with different keys.
                        // This keeps their slot contents apart in the composer, so switching
                        // between them replaces what was remembered instead of reusing it.
                        composerImpl.startReplaceGroup(-425434961)
                        EmptyStateMessages.EmptyMessage("Nenhum filme encontrado no cat\u00e1logo.", composer, 54)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-425302405)
                        val rowSpacing = Arrangement.spacedBy(10.dp)
                        val spaceModifier = modifier.height(200.dp)
                        // The non-short-circuit or makes all three changed calls run on every
                        // pass, so the composer sees the same sequence of calls each time.
                        val updateCallback = composerImpl.changed(sectionItems)
                        val navigator = this.navigator
                        val dependencies = updateCallback or composerImpl.changed(navigator)
                        val actions = this.actions
                        val changed = dependencies or composerImpl.changed(actions)
                        var rowListener = composerImpl.rememberedValue()
                        // Composer.Empty means nothing has been remembered yet, as on the first
                        // composition. With no change and a stored value, the same
                        // ChannelRowsContent instance is handed to LazyRow again.
                        if (changed || rowListener === Composer.Empty) {
                            // The last argument, 0, matches this branch's kind; the other branches
                            // pass 1 and 2.
                            rowListener = ChannelRowsContent(sectionItems, navigator, actions, 0)
                            composerImpl.updateRememberedValue(rowListener)
                        }
                        val rowContent = rowListener as LazyListScope.() -> Unit
                        // The row is 200 dp tall with 10 dp between entries, and it is invoked
                        // immediately, like the header.
                        val row: @Composable () -> Unit = { LazyRow(spaceModifier, horizontalArrangement = rowSpacing, content = rowContent) }
                        (row as (Composer, Int) -> Unit)(composer, 0)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                // Every branch returns Unit, whether it composed or skipped.
                return Unit
            }
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                val shouldCompose = (flags and 0x11) != 16
                val forceBit = flags and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                    val rowConstraints = Alignment.CenterVertically
                    val modifier = Modifier
                    val fillMax = modifier.fillMaxWidth(1.0f)
                    val spaceSize = 6f
                    // This layout matches kind 0 except for the 6 dp top padding, the header text
                    // and the empty-state text.
                    val aligned = fillMax.padding(top = spaceSize.dp, bottom = spaceSize.dp)
                    val header: @Composable () -> Unit = {
                        Row(aligned, Arrangement.Start, rowConstraints) {
                            Text("\ud83d\udd25", fontSize = 16.sp)
                            Spacer(modifier.width(spaceSize.dp))
                            Text("S\u00e9ries em alta", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    (header as (Composer, Int) -> Unit)(composer, 0)
                    val sectionItems = items
                    if (sectionItems.isEmpty()) {
                        // These group keys differ from kind 0's, so each kind's empty and
                        // non-empty groups stay distinct.
                        composerImpl.startReplaceGroup(-232503729)
                        EmptyStateMessages.EmptyMessage("Nenhuma s\u00e9rie encontrada no cat\u00e1logo.", composer, 54)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-232369747)
                        val rowSpacing = Arrangement.spacedBy(10.dp)
                        val spaceModifier = modifier.height(200.dp)
                        val updateCallback = composerImpl.changed(sectionItems)
                        val navigator = this.navigator
                        val dependencies = updateCallback or composerImpl.changed(navigator)
                        val actions = this.actions
                        val changed = dependencies or composerImpl.changed(actions)
                        var rowListener = composerImpl.rememberedValue()
                        if (changed || rowListener === Composer.Empty) {
                            rowListener = ChannelRowsContent(sectionItems, navigator, actions, 1)
                            composerImpl.updateRememberedValue(rowListener)
                        }
                        val rowContent = rowListener as LazyListScope.() -> Unit
                        val row: @Composable () -> Unit = { LazyRow(spaceModifier, horizontalArrangement = rowSpacing, content = rowContent) }
                        (row as (Composer, Int) -> Unit)(composer, 0)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                val shouldCompose = (flags and 0x11) != 16
                val forceBit = flags and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                    // This section has no empty check: an empty items list still composes the
                    // LazyRow rather than a message.
                    TvComponents.SectionTitle("Continue Assistindo", null, composer, 6, 6)
                    val modifier = Modifier
                    val gap: @Composable () -> Unit = { Spacer(modifier.height(4.dp)) }
                    (gap as (Composer, Int) -> Unit)(composer, 0)
                    val rowSpacing = Arrangement.spacedBy(10.dp)
                    // This row is 126 dp tall, shorter than the 200 dp rows of kinds 0 and 1. It
                    // sits outside any replace group because this branch has only one path.
                    val spaceModifier = modifier.height(126.dp)
                    val sectionItems = items
                    val updateCallback = composerImpl.changed(sectionItems)
                    val navigator = this.navigator
                    val dependencies = updateCallback or composerImpl.changed(navigator)
                    val actions = this.actions
                    val changed = dependencies or composerImpl.changed(actions)
                    var rowListener = composerImpl.rememberedValue()
                    if (changed || rowListener === Composer.Empty) {
                        // Kind 2 is passed here for every kind value other than 0 and 1, since
                        // this else branch covers all of them.
                        rowListener = ChannelRowsContent(sectionItems, navigator, actions, 2)
                        composerImpl.updateRememberedValue(rowListener)
                    }
                    val rowContent = rowListener as LazyListScope.() -> Unit
                        val row: @Composable () -> Unit = { LazyRow(spaceModifier, horizontalArrangement = rowSpacing, content = rowContent) }
                        (row as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

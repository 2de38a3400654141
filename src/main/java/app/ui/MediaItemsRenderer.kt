/*
 * Two function objects stand in for composable lambdas. MediaItemsRenderer shows one MediaCard for
 * a list index, and HistorySection wraps MediaRow with a select handler built from closeDock and
 * two states. Each one casts its four loosely typed arguments and folds change flags into an Int
 * bitmask. It then either runs its body or calls X on the composer.
 */
package app.ui

import com.cyratra.tv.data.MediaItemData

internal class MediaItemsRenderer(
    private val items: List<MediaItemData>,
    private val onSelect: (MediaItemData) -> Unit,
    private val firstCardFocus: r1.u_2?
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = p2 as Int
        val composer = p3 as v0.k_2
        var changed = p4 as Int
        // When bits 0x30 of p4 are clear, f(index) fills them: 32 if it returns true, 16 if it
        // returns false.
        if (changed and 0x30 == 0) {
            changed = changed or (if ((composer as v0.g0_2).f(index)) 32 else 16)
        }
        val composerImpl = composer as v0.g0_2
        // Runs the item body only when its inputs changed, otherwise skips the group.
        if (composerImpl.U(changed and 1, changed and 0x91 != 144)) {
            val item = items[index]
            val invalid = composerImpl.h(onSelect) or composerImpl.j(item)
            var onClick = composerImpl.R()
            // A new handler around the current item is built only when h or j returns true or R
            // returns v0.j_2.a. Otherwise the value R returned is reused as the click handler.
            if (invalid || onClick === v0.j_2.a) {
                onClick = { onSelect(item) }
                composerImpl.m0(onClick)
            }
            val modifier: m1.q_2 = m1.m_2.a
            MediaCard(
                item,
                onClick as () -> Unit,
                if (index == 0 && firstCardFocus != null) {
                    r1.d_2.j(modifier, firstCardFocus)
                } else {
                    modifier
                },
                composer,
                MediaItemData.`$stable`
            )
        } else {
            composerImpl.X()
        }
        return Unit
    }
}

internal class HistorySection(
    private val items: List<MediaItemData>,
    private val primaryState: v0.z0_2<*>,
    private val secondaryState: v0.z0_2<*>
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val firstDockFocus = p1 as r1.u_2
        val closeDock = p2 as () -> Unit
        val composer = p3 as v0.k_2
        val changedIn = p4 as Int
        // Bits 6 are filled from h(firstDockFocus) in the same way: 4 on true, 2 on false. Bits
        // 0x30 come from j(closeDock).
        var changed =
            if (changedIn and 6 == 0) {
                (if ((composer as v0.g0_2).h(firstDockFocus)) 4 else 2) or changedIn
            } else {
                changedIn
            }
        if (changedIn and 0x30 == 0) {
            changed = changed or (if ((composer as v0.g0_2).j(closeDock)) 32 else 16)
        }
        val composerImpl = composer as v0.g0_2
        // Runs the row body only when its inputs changed, otherwise skips the group.
        if (composerImpl.U(changed and 1, changed and 0x93 != 146)) {
            // The mask test is true when the closeDock flag is 32, for example when changedIn is 0
            // and j returns true.
            val invalid = composerImpl.h(primaryState) or (changed and 0x70 == 32)
            var onSelect = composerImpl.R()
            if (invalid || onSelect === v0.j_2.a) {
                onSelect = androidx.media3.ui.compose.g_2(closeDock, primaryState, secondaryState, 13)
                composerImpl.m0(onSelect)
            }
            MediaRow(
                items,
                onSelect as (MediaItemData) -> Unit,
                firstDockFocus,
                composer,
                changed shl 6 and 0x380
            )
        } else {
            composerImpl.X()
        }
        return Unit
    }
}

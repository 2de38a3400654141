/*
 * Draws one row of EPG programs as boxes placed along the time window from startMillis to
 * endMillis, scaled to the maxWidth of the enclosing BoxWithConstraints. invoke keeps the programs
 * that overlap the window, drops repeated start times, sorts them and clips them into a run that
 * does not overlap. Each remaining program becomes a box whose offset and width are its share of
 * the window. A loading flag takes precedence, and when nothing is visible the last program's
 * title is shown.
 */
package app.ui

import com.cyratra.tv.data.EpgProgram

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.sports.ThemeState
import kotlin.math.max
import kotlin.math.min

/**
 * Holds one window's inputs. invoke must run in composition with the slot's
 * BoxWithConstraintsScope, because all widths come from its maxWidth.
 */
private class EpgTimelineContent(
    private val endMillis: Long,
    private val startMillis: Long,
    private val programs: List<EpgProgram>,
    private val isLoading: Boolean,
    private val nowMillis: Long,
) {
    @Composable
    operator fun invoke(slotContext: BoxWithConstraintsScope) {
        // Span is at least 1 ms, so the fraction divisions below never divide by zero when
        // endMillis is not after startMillis.
        val span = max(1L, endMillis - startMillis).toFloat()
        // The overlap test is strict on both sides, so a program that ends exactly at startMillis
        // or starts exactly at endMillis is excluded.
        val inWindow = remember(startMillis, endMillis) {
            { program: EpgProgram -> program.endMillis > startMillis && program.startMillis < endMillis }
        }
        // distinctBy runs before sorting and keeps the first program for each start time in input
        // order, so a later duplicate with a different title or end is dropped.
        val programKey = remember { { program: EpgProgram -> program.startMillis } }
        val candidates = programs.asSequence()
            .filter(inWindow)
            .distinctBy(programKey)
            .sortedBy { it.startMillis }
            .toList()
        // Clips each program to the visible window and skips the parts that overlap the previous one.
        val visible = buildList {
            // Cursor is the end of the last kept program. For a window of 1000–2000, A at 900–1300
            // becomes 1000–1300, and B at 1200–1600 starts at the cursor and becomes 1300–1600. C
            // at 1250–1290 would then start at 1600, after its end, so it is skipped.
            var cursor = startMillis
            for (program in candidates) {
                val clippedStart = max(startMillis, max(program.startMillis, cursor))
                val clippedEnd = min(endMillis, program.endMillis)
                if (clippedEnd > clippedStart) {
                    add(program.copy(startMillis = clippedStart, endMillis = clippedEnd))
                    cursor = clippedEnd
                }
            }
        }

        when {
            isLoading -> Box(
                modifier = Modifier.fillMaxSize().padding(start = 10.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = "Carregando programação…",
                    color = ThemeState.MUTED_TEXT,
                    fontSize = 8.sp,
                )
            }

            visible.isNotEmpty() -> visible.forEach { entry ->
                val adjusted = max(startMillis, entry.startMillis)
                val ending = min(endMillis, entry.endMillis)
                // Worked case for a one-hour window and a width of 400 dp: a program from minute
                // 15 to minute 30 gives left 0.25 and fraction 0.25, so an offset of 100 dp and a
                // width of 100 dp.
                val left = ((adjusted - startMillis) / span).coerceIn(0f, 1f)
                val fraction = ((ending - adjusted) / span).coerceIn(0.001f, 1f)
                val offset = slotContext.maxWidth * left
                val remaining = (slotContext.maxWidth - offset).coerceAtLeast(1.dp)
                // The 0.001 floor and the 2 dp minimum keep very short programs visible. The width
                // is then capped by the space right of the offset, so the box does not run past
                // the right edge.
                val width = (slotContext.maxWidth * fraction).coerceAtLeast(2.dp).coerceAtMost(remaining)
                // Uses the clipped bounds as a half-open interval, so at a boundary instant only
                // the program starting then is highlighted.
                val nowIsInside = nowMillis < entry.endMillis && entry.startMillis <= nowMillis
                Box(
                    modifier = Modifier
                        .offset(x = offset, y = 0.dp)
                        .width(width)
                        .fillMaxHeight()
                        .padding(top = 2.dp, end = 2.dp, bottom = 2.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(if (nowIsInside) ThemeState.selectedColor.copy(alpha = 0.30f) else Color(0xFF172330))
                        .border(
                            width = if (nowIsInside) 1.dp else 0.dp,
                            color = if (nowIsInside) ThemeState.selectedColor.copy(alpha = 0.72f) else Color.Transparent,
                            shape = RoundedCornerShape(4.dp),
                        )
                        .padding(horizontal = 7.dp),
                    contentAlignment = Alignment.CenterStart,
                ) { Text(text = entry.title.ifBlank { "Sem informação" }, color = if (nowIsInside) Color.White else Color(0xFFC8D0DB), fontSize = 7.5.sp, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            }

            else -> Box(
                modifier = Modifier.fillMaxSize().padding(start = 10.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Reached when not loading and nothing falls in the window. It reads the
                // unfiltered list, and the fallback text shows when programs is empty.
                Text(
                    text = programs.lastOrNull()?.title ?: "Sem informação",
                    color = ThemeState.MUTED_TEXT,
                    fontSize = 8.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/*
 * Draws thirty animated visualizer presets on a Compose canvas and shows them in a full-screen
 * dialog controlled by the D-pad and three buttons. VisualizerScreen holds the state: the preset
 * index, a phase in 0..1 advanced once per frame, an auto-cycle flag, a change counter and whether
 * a button has focus. It passes index and phase to PresetVisualizer, whose drawPreset picks one
 * branch by index and derives all geometry from the canvas size and phase, so nothing is kept
 * between frames. stepPreset is shared by the arrow keys and the buttons, and each manual step
 * bumps the counter that restarts the auto-cycle timer.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.tv.ui.FocusCard
import com.cyratra.tv.radio.RadioStation
import kotlinx.coroutines.delay
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Only the size of this list is read here: it sets how many indexes stepPreset and the auto-cycle
 * visit, 0..29 with thirty entries, and drawPreset has a branch for each of those indexes. A name
 * added without a matching branch would show only the background gradient.
 */
val presetNames = listOf(
    "Blazing Colors",
    "Color Cubes",
    "Dungeon",
    "Grind",
    "PictureViz",
    "PictureViz II",
    "Psychedelia",
    "Pulsing Colors",
    "SoftyVis II",
    "T3",
    "Trilogy I",
    "Trilogy II",
    "Trilogy III",
    "TunesVis",
    "Winter Player",
    "Ambience",
    "Battery",
    "Bars & Waves",
    "Blue Flame",
    "Cosmic Belt",
    "Crystal Spectrum",
    "Digital Rain",
    "Electric Bloom",
    "Laser Grid",
    "Liquid Plasma",
    "Neon Galaxy",
    "Pulse Matrix",
    "Radial Storm",
    "Retro Scope",
    "Star Tunnel"
)

/**
 * Six accent colours reached through palette, which wraps the index modulo six, so palette(7) and
 * palette(1) return the same colour.
 */
private val presetColors = listOf(
    Color(0xFF00D9FF),
    Color(0xFF7C4DFF),
    Color(0xFFFF2F92),
    Color(0xFFFFB02E),
    Color(0xFF35E89A),
    Color(0xFFE9F5FF)
)

/**
 * VisualizerScreen recomposes this with every new phase, so the canvas repaints each frame while
 * the phase loop runs.
 */
@Composable
fun PresetVisualizer(index: Int, phase: Float, active: Boolean) {
    Canvas(Modifier.fillMaxSize()) {
        drawPreset(index, phase, active)
    }
}

/**
 * Paints the shared background first, then the single branch chosen by index; an index with no
 * branch leaves only the background.
 */
private fun DrawScope.drawPreset(index: Int, phase: Float, active: Boolean) {
    val w = size.width
    val h = size.height
    val cx = w / 2f
    val cy = h / 2f
    // Shorter canvas side; radial presets size themselves from it so their proportions follow the
    // smaller dimension.
    val min = min(w, h)
    // Music-driven presets multiply their heights by this, so they shrink to 38% when not playing,
    // e.g. a bar of 0.58h becomes about 0.22h.
    val intensity = if (active) 1f else 0.38f
    // One phase cycle is one full turn, so sin(angle) ends where it began when phase wraps to 0;
    // terms with non-integer multipliers such as 2.4f * angle end on a different value than they
    // start.
    val angle = phase * 2f * PI.toFloat()
    // Palette picks two steps apart, so c0 and c1 never match for any index.
    val c0 = palette(index)
    val c1 = palette(index + 2)
    val c2 = palette(index + 4)
    // Dark diagonal gradient tinted with c0 at 10%, giving each preset a faint hue of its own;
    // index 14 paints its own gradient over it.
    val surface = listOf(Color(0xFF010207), c0.copy(alpha = 0.1f), Color(0xFF020107))
    drawRect(brush = Brush.linearGradient(surface, end = Offset(w, h)))

    when (index) {
        0 -> {
            // Each x is the centre of its slot, e.g. bar 0 sits at w/116 and the last one at w -
            // w/116.
            val bars = 58
            repeat(bars) { i ->
                val x = (0.5f + i) * w / bars
                val wave = abs(sin(0.41f * i + 2.4f * angle))
                // wave is 0..1, so bar height runs from 0.1h to 0.58h while playing.
                val barH = (0.48f * wave + 0.1f) * h * intensity
                val color = when (i % 4) {
                    0 -> Color(0xFFFF2A54)
                    1 -> Color(0xFFFF7A1A)
                    2 -> Color(0xFFFFD23B)
                    else -> Color(0xFFFF2FA8)
                }
                drawLine(
                    color.copy(alpha = 0.72f),
                    start = Offset(x, h),
                    end = Offset(sin(angle + i) * 10f + x, h - barH),
                    strokeWidth = max(3f, w / 85f),
                    cap = StrokeCap.Round
                )
                // Glow at the bar tip whose radius follows the wave from 10 to 32 px.
                drawCircle(
                    color.copy(alpha = 0.24f),
                    radius = wave * 22f + 10f,
                    center = Offset(x, h - barH)
                )
            }
        }
        1 -> {
            // Eighteen cubes on a 6-by-3 grid, column i % 6 and row i / 6, e.g. i = 8 sits in
            // column 2, row 1.
            repeat(18) { i ->
                val cell = Offset((i % 6 + 0.5f) * w / 6f, (i / 6 + 0.55f) * h / 3f)
                // Half-size of the front square, between 30 and 48 px.
                val size = abs(sin(0.47f * i + angle)) * 18f + 30f
                // Offset of the back face; the four edges from each front corner to its shifted
                // copy make the wireframe read as a turning cube.
                val rot = Offset(cos(0.7f * angle + i) * size * 0.42f, sin(0.6f * angle + i) * size * 0.3f)
                val col = palette(i).copy(alpha = 0.62f)
                val topLeft = Offset(cell.x - size, cell.y - size)
                val topRight = Offset(cell.x + size, cell.y - size)
                val bottomLeft = Offset(cell.x - size, cell.y + size)
                val bottomRight = Offset(cell.x + size, cell.y + size)
                val side = size * 2f
                drawRect(col, topLeft = topLeft, size = Size(side, side), style = Stroke(2.4f))
                drawRect(col.copy(alpha = 0.36f), topLeft = topLeft + rot, size = Size(side, side), style = Stroke(2.1f))
                drawLine(col, topLeft, topLeft + rot, 2f)
                drawLine(col, topRight, topRight + rot, 2f)
                drawLine(col, bottomLeft, bottomLeft + rot, 2f)
                drawLine(col, bottomRight, bottomRight + rot, 2f)
            }
        }
        2 -> {
            repeat(22) { i ->
                val phaseOffset = (0.58f * phase + i / 22f) % 1f
                // Scale runs from 0.05 to 1.07, so the largest frames slightly overflow the
                // canvas; alpha drops and the stroke thickens as phaseOffset grows.
                val scale = 1.02f * phaseOffset + 0.05f
                val w2 = w * scale
                val h2 = scale * h
                drawRect(
                    color = (if (i % 2 == 0) Color(0xFF7A3CFF) else Color(0xFF00C9A7)).copy(alpha = (1f - phaseOffset) * 0.72f),
                    topLeft = Offset(sin(angle + i) * 8f + (cx - w2 / 2f), cy - h2 / 2f),
                    size = Size(w2, h2),
                    style = Stroke(phaseOffset * 4f + 2f)
                )
            }
            // Eight faint spokes 45 degrees apart; the end uses the full width and height as
            // length, so every spoke runs past the canvas edge.
            repeat(8) { i ->
                val start = Offset(cx, cy)
                val a = i * PI.toFloat() / 4f
                val end = Offset(cos(a) * w + cx, sin(a) * h + cy)
                drawLine(Color.White.copy(alpha = 0.09f), start, end, 1.5f)
            }
        }
        3 -> {
            // Forty bars mirrored about cy; the fixed 26 px keeps each bar visible even when beat
            // is zero.
            repeat(40) { i ->
                val x = (0.5f + i) * w / 40
                val beat = abs(sin(i * 0.63f + 3.2f * angle)) * intensity
                val height = 0.27f * h * beat + 26f
                drawLine(
                    (if (i % 3 == 0) Color(0xFFFF4E2B) else Color(0xFFB9F227)).copy(alpha = 0.68f),
                    start = Offset(x, cy - height),
                    end = Offset(x, cy + height),
                    strokeWidth = max(3f, w / 110f),
                    cap = StrokeCap.Square
                )
            }
            // A trace of 120 points across the width; i / 119f puts the last point exactly on the
            // right edge.
            val path = Path()
            repeat(120) { i ->
                val x = i / 119f * w
                val swing = sin(3.2f * angle + 0.72f * i)
                // The envelope sin(...) * 22 + 42 stays between 20 and 64 px and swing flips its
                // sign, so the line wobbles up to 64 px either side of cy.
                val y = (sin(i * 0.15f + angle) * 22f + 42f) * swing + cy
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            drawPath(path, Color.White.copy(alpha = 0.82f), style = Stroke(3f, cap = StrokeCap.Round))
        }
        4 -> {
            // Sixteen frames move outward from the centre; p is how far along its path each one
            // is, and a frame starts again near the centre when p wraps.
            repeat(16) { i ->
                val p = (0.42f * phase + i / 16f) % 1f
                // Distance from the centre grows from 0.12 to 0.50 of min as p goes from 0 to 1.
                val radius = (p * 0.38f + 0.12f) * min
                // Consecutive frames are 2.399 rad apart, which scatters them around the centre
                // instead of lining them up.
                val a = 0.15f * angle + i * 2.399f
                // The vertical offset is scaled by 0.65, flattening the path into an ellipse.
                val center = Offset(cos(a) * radius + cx, sin(a) * radius * 0.65f + cy)
                // Width grows from 62 to 158 px with height at 0.64 of it, and alpha rises from
                // 0.18 to 0.48 as frames move out.
                val size = 96f * p + 62f
                val height = size * 0.64f
                val base = palette(i)
                val color = base.copy(alpha = p * 0.3f + 0.18f)
                val topLeft = Offset(center.x - size / 2f, center.y - height / 2f)
                drawRect(color, topLeft = topLeft, size = Size(size, height))
                drawRect(Color.White.copy(alpha = 0.30f), topLeft = topLeft, size = Size(size, height), style = Stroke(2f))
                // Two lines form a peak inside each frame, its apex armY above the centre.
                val armX = size * 0.35f
                val armY = height * 0.18f
                drawLine(base.copy(alpha = 0.55f), Offset(center.x - armX, center.y + armY), Offset(center.x, center.y - armY), 2f)
                drawLine(base.copy(alpha = 0.55f), Offset(center.x, center.y - armY), Offset(center.x + armX, center.y + armY), 2f)
            }
        }
        5 -> {
            // On a 12-by-7 grid each tile is inset on every side by size; max(1f, ...) keeps the
            // size positive if the inset would use up the whole cell.
            val cols = 12
            val rows = 7
            val cellW = w / cols
            val cellH = h / rows
            repeat(cols) { x ->
                repeat(rows) { y ->
                    val wave = (sin(0.31f * y + (0.55f * x + 1.4f * angle)) + 1f) / 2f
                    val size = 12f * wave + 4f
                    drawRect(
                        palette(x * 3 + y).copy(alpha = wave * 0.4f + 0.1f),
                        topLeft = Offset(x * cellW + size, y * cellH + size),
                        size = Size(max(1f, cellW - size * 2f), max(1f, cellH - size * 2f)),
                        style = if ((x + y) % 3 == 0) Stroke(2f) else Fill
                    )
                }
            }
        }
        6 -> {
            // Six spiral arms start 60 degrees apart (PI * band / 3); even bands turn with angle
            // and odd ones against it.
            repeat(6) { band ->
                val path = Path()
                repeat(180) { i ->
                    val t = i / 179f
                    // Over the 180 points the spin covers 7 PI, three and a half turns, while the
                    // radius grows linearly to 0.46 of min, scaled by a factor that varies between
                    // 0.72 and 1.0.
                    val spin = 7f * t * PI.toFloat()
                    val angleTwist = if (band % 2 == 0) 1f else -1f
                    val a = PI.toFloat() * band / 3f + (angleTwist * angle + spin)
                    val spread = t * min * 0.46f
                    val r = (sin(angle * 2f + band) * 0.14f + 0.86f) * spread
                    val x = cos(a) * r + cx
                    val y = sin(a) * r + cy
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                drawPath(path, palette(band).copy(alpha = 0.68f), style = Stroke(4f, cap = StrokeCap.Round))
            }
        }
        7 -> {
            // Eighteen staggered rings expand from 0.04 to 0.69 of min while fading and thinning,
            // so the outer ones pass the edges of the shorter side.
            repeat(18) { i ->
                val p = (0.65f * phase + i / 18f) % 1f
                val radius = (p * 0.65f + 0.04f) * min
                val fade = 1f - p
                drawCircle(palette(i).copy(alpha = 0.6f * fade), radius, Offset(cx, cy), style = Stroke(fade * 8f + 4f))
            }
        }
        8 -> {
            // Each layer raises the baseline 0.11h above 0.18h, the amplitude by 7 px from 28 and
            // narrows the stroke by 2 px from 26, e.g. layer 6 sits at 0.84h with 70 px amplitude
            // and a 14 px stroke.
            repeat(7) { layer ->
                val path = Path()
                repeat(100) { i ->
                    val x = i / 99f * w
                    val baseY = (layer * 0.11f + 0.18f) * h
                    val y = (layer * 7f + 28f) * sin((0.06f * layer + 0.55f) * angle + i * 0.12f) + baseY
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                drawPath(path, palette(layer).copy(alpha = 0.04f * layer + 0.18f), style = Stroke(26f - layer * 2f, cap = StrokeCap.Round))
            }
        }
        9 -> {
            // Seventeen triangles grow from 0.06 to 0.76 of min and fade out, each turned 0.08 rad
            // from the one before.
            repeat(17) { i ->
                val p = (0.6f * phase + i / 17f) % 1f
                val radius = (p * 0.7f + 0.06f) * min
                val a = i * 0.08f + 0.18f * angle
                val halfPi = (PI / 2).toFloat()
                // Vertices are 120 degrees apart; subtracting halfPi places the first vertex
                // straight above the centre when a is 0, because y grows downward.
                val points = listOf(
                    Offset(cos(a - halfPi) * radius + cx, sin(a - halfPi) * radius + cy),
                    Offset(cos((2 * PI / 3).toFloat() + a - halfPi) * radius + cx, sin((2 * PI / 3).toFloat() + a - halfPi) * radius + cy),
                    Offset(cos(a + (4 * PI / 3).toFloat() - halfPi) * radius + cx, sin(a + (4 * PI / 3).toFloat() - halfPi) * radius + cy)
                )
                val color = palette(i).copy(alpha = (1f - p) * 0.68f)
                drawLine(color, points[0], points[1], 3f)
                drawLine(color, points[1], points[2], 3f)
                drawLine(color, points[2], points[0], 3f)
            }
        }
        10 -> {
            // Three rings at 0.18, 0.28 and 0.38 of min, each with 18 lines; outer rings turn
            // faster.
            repeat(3) { layer ->
                val radius = (layer * 0.1f + 0.18f) * min
                repeat(18) { i ->
                    val a = (0.05f * layer + 0.2f) * angle + i * 2f * PI.toFloat() / 18f
                    val center = Offset(cos(a) * radius + cx, sin(a) * radius + cy)
                    // Each line runs from a point on the ring to a point 42 px further out and 0.3
                    // rad ahead, so the lines lean like blades.
                    val reach = 42f + radius
                    drawLine(
                        palette(i + layer).copy(alpha = 0.5f),
                        center,
                        Offset(cos(a + 0.3f) * reach + cx, sin(a + 0.3f) * reach + cy),
                        2.5f
                    )
                }
            }
        }
        11 -> {
            // Two spirals offset by PI, each of 260 points winding five turns (10 PI) out to 0.48
            // of min; scaling y by 0.72 makes them elliptical.
            repeat(2) { side ->
                val path = Path()
                repeat(260) { i ->
                    val t = i / 259f
                    val radius = t * min * 0.48f
                    val a = side * PI.toFloat() + (10f * t * PI.toFloat() + angle)
                    val x = cos(a) * radius + cx
                    val y = sin(a) * radius * 0.72f + cy
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                drawPath(path, palette(side * 3).copy(alpha = 0.72f), style = Stroke(4f, cap = StrokeCap.Round))
            }
        }
        12 -> {
            // Thirty petals reach from a small ring at 0.1 of min out to 0.25 to 0.41 of min, each
            // tip jittered by up to 0.1 rad; every second petal ends in a dot coloured c1.
            repeat(30) { i ->
                val theta = 0.16f * angle + i * 2f * PI.toFloat() / 30
                val ringRadius = min * 0.1f
                val bloom = (sin(0.4f * i + 1.8f * angle) * 0.08f + 0.33f) * min
                val center = Offset(cos(theta) * ringRadius + cx, sin(theta) * ringRadius + cy)
                val petal = Offset(
                    cos(sin(angle + i) * 0.1f + theta) * bloom + cx,
                    sin(sin(angle + i) * 0.1f + theta) * bloom + cy
                )
                drawLine(palette(i).copy(alpha = 0.58f), center, petal, 3f, cap = StrokeCap.Round)
                if (i % 2 == 0) drawCircle(c1.copy(alpha = 0.28f), 6f, petal)
            }
        }
        13 -> {
            // Fifty-two bars rise from 24 px above the bottom edge, between 0.034h and 0.34h tall
            // while playing.
            val bars = 52
            repeat(bars) { i ->
                val x = (0.5f + i) * w / bars
                val wave = (abs(sin(i * 0.37f + 2.2f * angle)) * 0.9f + 0.1f) * intensity
                val height = 0.34f * h * wave
                val baseY = h - 24f
                drawLine(
                    palette(i).copy(alpha = 0.74f),
                    Offset(x, baseY),
                    Offset(x, baseY - height),
                    strokeWidth = max(2.5f, w / 130f),
                    cap = StrokeCap.Round
                )
            }
            val wave = Path()
            repeat(160) { i ->
                val t = i / 159f
                val x = t * w
                // sin(t * PI) is 0 at both ends and 1 in the middle, pinning the wave to cy at the
                // edges; coerceAtLeast drops the tiny negative value float rounding gives at t =
                // 1.
                val y = sin(2.7f * angle + i * 0.31f) * h * 0.15f * sin(t * PI.toFloat()).coerceAtLeast(0f) * intensity + cy
                if (i == 0) wave.moveTo(x, y) else wave.lineTo(x, y)
            }
            drawPath(wave, Color.White.copy(alpha = 0.84f), style = Stroke(3.5f, cap = StrokeCap.Round))
        }
        14 -> {
            // Paints its own gradient over the tinted background before the stars are drawn.
            drawRect(Brush.linearGradient(listOf(Color(0xFF03152D), Color(0xFF07102B), Color(0xFF02040B))))
            repeat(150) { i ->
                val baseX = (i * 73 % 997) / 997f
                val baseY = (i * 47 % 991) / 991f
                val drift = sin(0.45f * angle + i) * 18f
                val twinkle = (i % 5).toFloat()
                // Stars fall at one of seven speeds and drift sideways, both wrapped with % 1;
                // drift is added after the x wrap, so a star can sit up to 18 px past either edge.
                val y = ((i % 7 * 0.008f + 0.08f) * phase + baseY) % 1f * h
                val x = ((0.002f * twinkle + 0.012f) * phase + baseX) % 1f * w + drift
                // Radius runs from 1.2 to 4.0 px by i % 5 and alpha from 0.3 to 0.69 by i % 4.
                drawCircle(Color.White.copy(alpha = i % 4 * 0.13f + 0.3f), twinkle * 0.7f + 1.2f, Offset(x, y))
            }
            // Five faint rings around the centre from 0.12 to 0.44 of min, each breathing by 1.5%
            // of min.
            repeat(5) { ring ->
                drawCircle(
                    Color(0xFF67C7FF).copy(alpha = 0.02f * ring + 0.08f),
                    (sin(angle + ring) * 0.015f + (0.08f * ring + 0.12f)) * min,
                    Offset(cx, cy),
                    style = Stroke(2f)
                )
            }
        }
        15 -> {
            repeat(18) { i ->
                val p = ((i % 4 * 0.025f + 0.22f) * phase + i / 18f) % 1f
                val a = 0.18f * angle + i * 2.399f
                val r = (p * 0.52f + 0.08f) * min
                // Using 1.17 times a for y makes each blob trace a wobbling loop rather than a
                // circle.
                val center = Offset(cos(a) * r + cx, sin(a * 1.17f) * r * 0.72f + cy)
                drawCircle(palette(i + 1).copy(alpha = (1f - p) * 0.22f + 0.08f), 92f * p + 34f, center)
                drawCircle(Color.White.copy(alpha = 0.1f), p * 34f + 12f, center, style = Stroke(1.5f))
            }
        }
        16 -> {
            // Thirty-four columns of twelve cells form a level meter; level is held to 1..12 so
            // the bottom cell is always lit, e.g. raw 0.5 gives level 6 and lights rows 0 to 5.
            repeat(34) { col ->
                val raw = (abs(sin(0.37f * col + 2.15f * angle)) * 0.85f + 0.15f) * intensity
                val level = (raw * 12f).toInt().coerceIn(1, 12)
                repeat(12) { row ->
                    val x = col * w / 34f + 3f
                    val cellW = w / 34f - 6f
                    val cellH = 0.46f * h / 12f - 3f
                    // Rows stack upward from 30 px above the bottom with row 0 lowest; rows 10 to
                    // 11, 7 to 9 and 0 to 6 get the three colours.
                    val y = h - 30f - (3f + cellH) * (row + 1)
                    val color = when {
                        row > 9 -> Color(0xFFFF475D)
                        row > 6 -> Color(0xFFFFB72E)
                        else -> Color(0xFF43F28D)
                    }
                    // Cells above the level stay faintly visible at alpha 0.10.
                    drawRect(
                        color.copy(alpha = if (row < level) 0.82f else 0.10f),
                        topLeft = Offset(x, y),
                        size = Size(max(1f, cellW), max(1f, cellH))
                    )
                }
            }
        }
        17 -> {
            // Forty-eight bars mirrored about cy, each reaching at least 12 px above and below it.
            repeat(48) { i ->
                val x = (0.5f + i) * w / 48
                val beat = abs(sin(i * 0.29f + 2.6f * angle)) * intensity
                val barH = 0.22f * h * beat + 12f
                drawLine(
                    palette(i).copy(alpha = 0.55f),
                    Offset(x, cy - barH),
                    Offset(x, cy + barH),
                    strokeWidth = max(2.5f, w / 145f),
                    cap = StrokeCap.Round
                )
            }
            // Two waves; side 1 is shifted by PI, moves faster and swings 0.135h against 0.1h for
            // side 0.
            repeat(2) { side ->
                val path = Path()
                repeat(180) { i ->
                    val x = i / 179f * w
                    val y = (side * 0.035f + 0.1f) *
                        (sin(PI.toFloat() * side + ((0.45f * side + 2f) * angle + i * 0.19f)) * h) * intensity + cy
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                drawPath(path, palette(side * 3 + 1).copy(alpha = 0.86f), style = Stroke(3.2f, cap = StrokeCap.Round))
            }
        }
        18 -> {
            // Built like index 0 with 72 bars; stroke widens from 3 to 8 px with amp, and tip and
            // glow share the drift offset.
            repeat(72) { i ->
                val x = (0.5f + i) * w / 72f
                val amp = abs(sin(0.47f * i + 3.1f * angle))
                val h2 = (0.45f * amp + 0.08f) * h * intensity
                val drift = sin(i * 0.31f + 1.7f * angle) * 18f
                val base = if (i % 3 == 0) Color(0xFF7B61FF) else Color(0xFF00D9FF)
                drawLine(
                    base.copy(alpha = 0.6f),
                    start = Offset(x, h),
                    end = Offset(x + drift, h - h2),
                    strokeWidth = 3f + 5f * amp,
                    cap = StrokeCap.Round
                )
                drawCircle(
                    base.copy(alpha = 0.16f),
                    radius = amp * 20f + 8f,
                    center = Offset(x + drift, h - h2)
                )
            }
        }
        19 -> {
            // Four elliptical rings of 46 dots, stretched by 1.45 horizontally and 0.58
            // vertically; skew moves each dot's radius by up to 10%.
            repeat(4) { ring ->
                val radius = (ring * 0.085f + 0.16f) * min
                repeat(46) { i ->
                    val skew = sin(i * 0.23f + 1.4f * angle) * 0.1f + 1f
                    val a = (0.035f * ring + 0.12f) * angle + i * 2f * PI.toFloat() / 46f
                    val center = Offset(cos(a) * radius * skew * 1.45f + cx, sin(a) * radius * skew * 0.58f + cy)
                    // Dot radius cycles from 2.5 to 6.5 px by i % 5, and outer rings are more
                    // opaque.
                    drawCircle(palette(i + ring).copy(alpha = 0.08f * ring + 0.24f), radius = 2.5f + i % 5, center = center)
                }
            }
        }
        20 -> {
            // Forty-two rays; pulse is 0.22 to 1.0 times intensity, so while playing each ray runs
            // from 0.08 of min out to between 0.18 and 0.46 of min.
            repeat(42) { i ->
                val a = angle * 0.1f + i * 2f * PI.toFloat() / 42
                val pulse = (abs(sin(i * 0.33f + 2.1f * angle)) * 0.78f + 0.22f) * intensity
                val r1 = 0.08f * min
                val r2 = (pulse * 0.28f + 0.18f) * min
                val p1 = Offset(cos(a) * r1 + cx, sin(a) * r1 + cy)
                val p2 = Offset(cos(a) * r2 + cx, sin(a) * r2 + cy)
                // A faint tick from the tip back to 82% of the length, 0.045 rad ahead, adds a
                // highlight beside each ray.
                val tip = r2 * 0.82f
                val p3 = Offset(cos(a + 0.045f) * tip + cx, sin(a + 0.045f) * tip + cy)
                drawLine(palette(i).copy(alpha = 0.68f), p1, p2, 3f, cap = StrokeCap.Round)
                drawLine(Color.White.copy(alpha = 0.18f), p2, p3, 1.5f)
            }
        }
        21 -> {
            // Fifty-two falling columns at seven speeds; the head runs to 1.15h before wrapping,
            // so for a stretch only its trailing segments show near the bottom.
            repeat(52) { i ->
                val speed = i % 7 * 0.035f + 0.22f
                // Example: i = 3 moves at 0.325, so its head advances 1.3h per phase cycle from a
                // start offset of 0.213, wrapped at 1.15h.
                val head = (speed * phase * 4f + 0.071f * i) % 1.15f * h
                repeat(10) { t ->
                    val y = head - 22f * t
                    // Segments outside the canvas are skipped; each sits 22 px above the previous
                    // one and fades by 0.065 per step down to 0.06.
                    if (y in 0f..h) {
                        val alpha = (0.72f - t * 0.065f).coerceAtLeast(0.06f)
                        drawRect(
                            (if (i % 5 == 0) Color(0xFF6DEBFF) else Color(0xFF48FF91)).copy(alpha = alpha),
                            topLeft = Offset(i * w / 52f + 3f, y),
                            size = Size(max(2f, w / 52f - 6f), 10f)
                        )
                    }
                }
            }
        }
        22 -> {
            // Seven loops of 260 points over a full turn; base radius grows 0.032 of min per
            // strand from 0.1, and the sine term adds 4 + strand lobes that swell by up to 34%.
            repeat(7) { strand ->
                val path = Path()
                repeat(260) { i ->
                    val t = i / 259f * 2f * PI.toFloat()
                    val baseRadius = (strand * 0.032f + 0.1f) * min
                    val r = (sin((0.08f * strand + 1.2f) * angle + (4f + strand) * t) * 0.34f + 1f) * baseRadius
                    // Strand 0 does not rotate; higher strands rotate faster with angle.
                    val local = 0.05f * angle * strand + t
                    val x = cos(local) * r + cx
                    val y = sin(local) * r + cy
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                drawPath(path, palette(strand).copy(alpha = 0.05f * strand + 0.38f), style = Stroke(strand * 0.25f + 2.2f, cap = StrokeCap.Round))
            }
        }
        23 -> {
            // Horizon at 0.39 of the height, that is 0.78 of cy.
            val horizon = cy * 0.78f
            repeat(18) { i ->
                val t = i / 17f
                // t * t packs the lines near the horizon and spreads them towards the bottom, like
                // receding floor lines.
                val y = (h - horizon) * (t * t) + horizon
                val lineColor = if (i % 2 == 0) Color(0xFF00D9FF).copy(alpha = 0.32f) else Color(0xFFFF2F92).copy(alpha = 0.24f)
                drawLine(lineColor, Offset(0f, y), Offset(w, y), 2f)
            }
            repeat(25) { i ->
                val t = i / 24f
                val x = t * w
                // Each line runs from the bottom edge to a horizon point pulled towards cx by 0.86
                // of its offset, giving the converging grid, with up to 3 px of sway.
                val vx = sin(angle + i) * 3f + ((x - cx) * 0.14f + cx)
                drawLine(Color(0xFF8A5CFF).copy(alpha = 0.28f), Offset(vx, horizon), Offset(x, h), 2f)
            }
            // Glow on the horizon pulsing between 34 and 78 px.
            drawCircle(Color(0xFF00D9FF).copy(alpha = 0.25f), 56f + sin(1.6f * angle) * 22f, Offset(cx, horizon))
        }
        24 -> {
            val points = mutableListOf<Offset>()
            // Twenty-two nodes, whose positions are kept so the second loop can join them.
            repeat(22) { i ->
                val ring = (i % 3) * 0.02f + 0.06f
                val a = ring * angle + i * 2f * PI.toFloat() / 22
                val radius = (abs(sin(i * 0.51f + 0.75f * angle)) * 0.26f + 0.16f) * min
                // Odd nodes use 1.08 times a for x, so their paths differ slightly from the even
                // ones.
                val p = Offset(cos(((i % 2) * 0.08f + 1f) * a) * radius * 1.35f + cx, sin(a) * radius * 0.82f + cy)
                points.add(p)
                drawCircle(palette(i).copy(alpha = 0.16f), 24f + i % 6 * 6f, p)
                drawCircle(Color.White.copy(alpha = 0.24f), radius = 3.5f + i % 4, center = p)
            }
            // Each node links to the node three ahead, wrapping with % points.size, giving 22
            // links.
            for (i in points.indices) {
                drawLine(c0.copy(alpha = 0.12f), points[i], points[(i + 3) % points.size], 1.4f)
            }
        }
        25 -> {
            // 190 dots on a spiral of four and a half turns (9 PI) out to 0.5 of min, stretched
            // 1.25 horizontally and 0.78 vertically; inner dots are more opaque.
            repeat(190) { i ->
                val t = i / 189f
                val r = t * min * 0.5f
                val a = 0.34f * angle + 9f * t * PI.toFloat()
                val center = Offset(cos(a) * r * 1.25f + cx, sin(a) * r * 0.78f + cy)
                drawCircle(palette(i).copy(alpha = (1f - t) * 0.45f + 0.18f), radius = i % 5 * 0.7f + 2f, center = center)
            }
            // Central glow of 0.07 of min pulsing by up to 18%.
            drawCircle(Color.White.copy(alpha = 0.22f), (sin(1.8f * angle) * 0.18f + 1f) * (0.07f * min), Offset(cx, cy))
        }
        26 -> {
            // Laid out like index 5 on an 18-by-10 grid, but here the inset shrinks as wave grows,
            // so the brightest tiles are also the largest; tiles where (x + y) % 4 == 0 are
            // outlined.
            val cols = 18
            val rows = 10
            val cellW = w / cols
            val cellH = h / rows
            repeat(cols) { x ->
                repeat(rows) { y ->
                    val wave = (sin(0.57f * y + (0.42f * x + angle * 2f)) + 1f) / 2f
                    val size = (1f - wave) * 9f + 5f
                    drawRect(
                        palette(y * 2 + x).copy(alpha = 0.34f * wave + 0.06f),
                        topLeft = Offset(x * cellW + size, y * cellH + size),
                        size = Size(max(1f, cellW - size * 2f), max(1f, cellH - size * 2f)),
                        style = if ((x + y) % 4 == 0) Stroke(wave * 1.5f + 1.5f) else Fill
                    )
                }
            }
        }
        27 -> {
            // Ninety-six lines; charge (0..1) moves the inner end from 0.05 to 0.13 of min and the
            // outer from 0.26 to 0.54 of min while raising width and alpha.
            repeat(96) { i ->
                val a = 0.22f * angle + i * 2f * PI.toFloat() / 96
                val charge = abs(sin(0.19f * i + 2.3f * angle))
                val r = (charge * 0.08f + 0.05f) * min
                val tail = (charge * 0.28f + 0.26f) * min
                val p1 = Offset(cos(a) * r + cx, sin(a) * r + cy)
                val p2 = Offset(cos(sin(angle + i) * 0.02f + a) * tail + cx, sin(sin(angle + i) * 0.02f + a) * tail + cy)
                drawLine(palette(i).copy(alpha = 0.46f * charge + 0.2f), p1, p2, charge * 2f + 1.5f, StrokeCap.Round)
            }
        }
        28 -> {
            // Thirty-six faint scanlines from the top edge to the bottom edge.
            repeat(36) { i ->
                val y = i / 35f * h
                drawLine(Color.White.copy(alpha = 0.018f), Offset(0f, y), Offset(w, y), 1f)
            }
            // Three waves pinned to cy at both ends by sin(t * PI); each later wave has more
            // amplitude and frequency, a thinner stroke and lower alpha.
            repeat(3) { wave ->
                val path = Path()
                repeat(220) { i ->
                    val t = i / 219f
                    val x = t * w
                    val local = sin(t * PI.toFloat()).coerceAtLeast(0f)
                    val y = (wave * 0.035f + 0.1f) *
                        (sin((0.28f * wave + 2f) * angle + (wave * 0.025f + 0.12f) * i) * h) * local * intensity + cy
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                drawPath(
                    path,
                    (if (wave == 0) Color(0xFF54FF9A) else if (wave == 1) Color(0xFF00D9FF) else Color(0xFFFF4DB8)).copy(alpha = 0.76f - 0.12f * wave),
                    style = Stroke(3.3f - wave * 0.45f, cap = StrokeCap.Round)
                )
            }
        }
        29 -> {
            // The same fixed scatter as index 14, shifted by -0.5 so stars spread on both sides of
            // the centre.
            repeat(180) { i ->
                val x = (i * 73 % 997) / 997f - 0.5f
                val y = (i * 47 % 991) / 991f - 0.5f
                // Each star's depth grows with phase and wraps at 1; the floor of 0.035 caps the
                // scale 1 / depth at about 28.6.
                val depth = ((0.72f * phase + i / 180f) % 1f).coerceAtLeast(0.035f)
                // Example: a star 50 px from the centre at depth 0.5 projects to 100 px; as depth
                // grows it moves in towards the centre, and after the wrap it is thrown far out.
                val scale = 1f / depth
                val offX = x * min * 0.55f
                val sx = offX * scale + cx
                val offY = y * min * 0.55f
                val sy = scale * offY + cy
                // Stars projected outside the canvas are not drawn at all.
                if (sx in 0f..w && sy in 0f..h) {
                    // Streak from a slightly nearer depth towards the star's current position
                    val trail = 1f / (0.025f + depth)
                    // Smaller depth means brighter and thicker: alpha is held to 0.12..0.82 and
                    // width runs from 1 to 4 px.
                    val fade = 1f - depth
                    // With depth 0.5 the trail scale is 1/0.525, about 1.905, so the streak for
                    // the 50 px star runs from about 95 px to 100 px.
                    drawLine(
                        Color.White.copy(alpha = fade.coerceIn(0.12f, 0.82f)),
                        Offset(offX * trail + cx, offY * trail + cy),
                        Offset(sx, sy),
                        fade * 3f + 1f,
                        cap = StrokeCap.Round
                    )
                }
            }
        }
    }
}

/**
 * Wraps the index into the six colours; the index must be non-negative because Kotlin's % keeps
 * the sign of the dividend.
 */
private fun palette(index: Int): Color = presetColors[index % presetColors.size]

@Composable
fun VisualizerScreen(station: RadioStation?, isPlaying: Boolean, isBuffering: Boolean, onBack: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // presetIndex picks the branch, phase drives the animation, changeCount is read only as a key
    // that restarts the auto-cycle effect, and controlsFocused tells the key handler whether a
    // button has focus.
    val presetIndex = remember { mutableIntStateOf(0) }
    val phase = remember { mutableFloatStateOf(0f) }
    val autoCycle = remember { mutableStateOf(true) }
    val changeCount = remember { mutableIntStateOf(0) }
    val controlsFocused = remember { mutableStateOf(false) }
    // Runs once; after 100 ms it requests focus for the Box so it receives key events.
    LaunchedEffect(Unit) {
        delay(100)
        focusRequester.requestFocus()
    }
    // A manual preset change restarts the auto-advance timer
    LaunchedEffect(autoCycle.value, changeCount.intValue) {
        // Moves one preset forward every 15 s, wrapping at presetNames.size; turning AUTO off
        // cancels this effect, and turning it back on starts a fresh 15 s wait.
        while (autoCycle.value) {
            delay(15_000)
            presetIndex.intValue = (presetIndex.intValue + 1) % presetNames.size
        }
    }
    // Restarts whenever isPlaying changes, so the loop always uses the step for the current state.
    LaunchedEffect(isPlaying) {
        while (true) {
            withFrameNanos { }
            // Each frame phase grows by 0.002 while playing, 500 frames per cycle or about 8.3 s
            // at 60 fps, and by 0.0005 otherwise, 2000 frames; % 1 keeps it in 0..1.
            phase.floatValue = (phase.floatValue + if (isPlaying) 0.002f else 0.0005f) % 1f
        }
    }
    // Back press and outside clicks do not dismiss the dialog on their own; Back goes through the
    // key handler, which calls onBack, and usePlatformDefaultWidth = false lets the content fill
    // the screen.
    Dialog(
        onDismissRequest = onBack,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .focusRequester(focusRequester)
                .focusable()
                .onPreviewKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                    // Back is checked before the focus flag so it always exits; Left and Right
                    // change presets only when no button has focus, and otherwise pass through so
                    // focus can move between buttons. Only KeyDown is handled, so each press acts
                    // once.
                    when {
                        event.key == Key.Back -> {
                            onBack()
                            true
                        }
                        controlsFocused.value -> false
                        event.key == Key.DirectionLeft -> {
                            stepPreset(-1, presetIndex, changeCount)
                            true
                        }
                        event.key == Key.DirectionRight -> {
                            stepPreset(1, presetIndex, changeCount)
                            true
                        }
                        else -> false
                    }
                }
        ) {
            // isPlaying is passed as active, dimming the music-driven presets while paused.
            PresetVisualizer(presetIndex.intValue, phase.floatValue, isPlaying)
            Row(
                Modifier.align(Alignment.BottomCenter).padding(24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // All three buttons report focus into the same flag that the key handler reads.
                LabelButton("<", { controlsFocused.value = it }) { stepPreset(-1, presetIndex, changeCount) }
                // Flipping the flag re-keys the auto-cycle effect, which starts or stops the
                // timer.
                LabelButton("AUTO", { controlsFocused.value = it }) { autoCycle.value = !autoCycle.value }
                LabelButton(">", { controlsFocused.value = it }) { stepPreset(1, presetIndex, changeCount) }
            }
        }
    }
}

// Moves through the presets with wrap-around in both directions and counts the manual change
fun stepPreset(delta: Int, presetIndex: MutableIntState, changeCount: MutableIntState) {
    // Adding count before % keeps the result non-negative for any delta down to -count, e.g. 0 +
    // (-1) + 30 gives 29.
    val count = presetNames.size
    presetIndex.intValue = (presetIndex.intValue + delta + count) % count
    // Only the change in value matters: it re-keys the auto-cycle effect so the 15 s wait starts
    // over.
    changeCount.intValue = changeCount.intValue + 1
}

/**
 * Focusable card holding a text label; it reports its focus changes out so the caller can tell
 * when the controls hold focus.
 */
@Composable
fun LabelButton(text: String, onFocusChange: (Boolean) -> Unit, onClick: () -> Unit) {
    // A label starting with AUTO gets a 92 dp width and any other label 48 dp, all 38 dp tall.
    FocusCard(
        onClick = onClick,
        modifier = Modifier
            .width((if (text.startsWith("AUTO")) 92 else 48).dp)
            .height(38.dp)
            .onFocusChanged { onFocusChange(it.isFocused) },
        cornerRadius = 19,
        focusedScale = 1.06f,
        selected = false
    ) {
        Text(text)
    }
}

/*
 * Turns the dp stroke width and corner radius into pixel geometry for the current draw size, then
 * returns a draw step that hands all painting to SweepGlowDrawer. The rotation State is passed on
 * unread, so it is read only while drawing. One Matrix is made per cache build, and the drawer
 * reuses it.
 */
package app.tv.ui

import android.graphics.Matrix
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/** Desenha o glow e a borda animados ao redor do card. */
class GlowBorderDrawer(
    val strokeWidthDp: Float,
    val cornerRadiusDp: Float,
    val isFocused: Boolean,
    val colorStart: Color,
    val colorEnd: Color,
    val rotationProvider: State<Float>,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        val density = drawScope.density
        // Espessura do traço: no mínimo 1,5 dp.
        val requestedStrokePx = density * strokeWidthDp
        var strokeWidthPx = density * 1.5f
        // Example: 1 dp at density 2 asks for 2 px, which is below the 3 px floor, so the stroke
        // is 3 px and the glow spread is 8.4 px.
        if (!(requestedStrokePx < strokeWidthPx)) {
            strokeWidthPx = requestedStrokePx
        }
        val spreadPx = strokeWidthPx * 2.8f
        // Raio do canto limitado à metade do menor lado e nunca negativo.
        var cornerRadiusPx = minOf(density * cornerRadiusDp, drawScope.size.minDimension / 2.0f)
        if (cornerRadiusPx < 0.0f) {
            cornerRadiusPx = 0.0f
        }
        val cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
        // The ring is inset by half a stroke and shrunk by one whole stroke, so the outer edge of
        // the centred base stroke meets the bounds.
        val halfStroke = strokeWidthPx / 2.0f
        val ringWidth = when {
            drawScope.size.width - strokeWidthPx < 1.0f -> 1.0f
            else -> drawScope.size.width - strokeWidthPx
        }
        val ringHeight = when {
            drawScope.size.height - strokeWidthPx < 1.0f -> 1.0f
            else -> drawScope.size.height - strokeWidthPx
        }
        // These half-size values, floored at 1 px, later scale and centre the sweep gradient, so
        // the scale never drops to zero.
        val midX = when {
            drawScope.size.width / 2.0f < 1.0f -> 1.0f
            else -> drawScope.size.width / 2.0f
        }
        val midY = when {
            drawScope.size.height / 2.0f < 1.0f -> 1.0f
            else -> drawScope.size.height / 2.0f
        }
        val matrix = Matrix()
        return drawScope.onDrawWithContent(
            SweepGlowDrawer(
                isFocused, halfStroke, Size(ringWidth, ringHeight), cornerRadius, strokeWidthPx,
                matrix, midX, midY, colorStart, colorEnd, spreadPx, rotationProvider,
            ),
        )
    }
}

/*
 * Paints an animated border over a card after drawing its content, driven by a value read from
 * rotationProvider on each draw. When focused, it draws a dark base ring and then three
 * sweep-gradient rings that rotate about the card centre. Otherwise, a linear gradient band slides
 * diagonally across the card and is drawn as one soft wide ring plus one sharp ring. All rings
 * share the inset rounded rectangle computed by GlowBorderDrawer.
 */
package app.tv.ui

import android.graphics.Matrix
import android.graphics.SweepGradient
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class SweepGlowDrawer(
    val isFocused: Boolean,
    val inset: Float,
    val ringSize: Size,
    val cornerRadius: CornerRadius,
    val strokeWidth: Float,
    val matrix: Matrix,
    val midX: Float,
    val midY: Float,
    val colorStart: Color,
    val colorEnd: Color,
    val glowSpread: Float,
    val rotationProvider: State<Float>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so every ring lands on top of it.
        drawScope.drawContent()
        val glowTopLeft = Offset(inset, inset)
        if (isFocused) {
            // Anel escuro de base sob o gradiente.
            drawScope.drawRoundRect(
                color = Color(0xFF282E3D),
                topLeft = glowTopLeft,
                size = ringSize,
                cornerRadius = cornerRadius,
                style = Stroke(width = strokeWidth * 0.9f),
            )
            // Gradiente circular que gira com a animação, centrado no card.
            val rotation = rotationProvider.value * 360f
            // The matrix is shared across frames, so it is reset before each use. It then rotates
            // at the origin, stretches by half the card size and moves to the centre. Example: a
            // value of 0.25 turns the sweep by 90 degrees.
            matrix.reset()
            matrix.postRotate(rotation)
            matrix.postScale(midX, midY)
            matrix.postTranslate(midX, midY)
            // The colours and stop positions come from FocusClickable, and SweepGradient requires
            // the two arrays to be the same length.
            val shader = SweepGradient(0f, 0f, FocusClickable.borderMasks, FocusClickable.gradientStops)
            shader.setLocalMatrix(matrix)
            val paletteBrush = ShaderBrush(shader)
            // Three passes go from wide and faint to narrow and opaque, drawn in that order so the
            // sharpest ring ends up on top.
            drawSweepRing(drawScope, paletteBrush, glowTopLeft, ringSize, cornerRadius, 0.16f, strokeWidth * 3.8f)
            drawSweepRing(drawScope, paletteBrush, glowTopLeft, ringSize, cornerRadius, 0.34f, strokeWidth * 2.1f)
            drawSweepRing(drawScope, paletteBrush, glowTopLeft, ringSize, cornerRadius, 1.0f, strokeWidth * 1.15f)
        } else {
            // Faixa de gradiente linear que atravessa o card conforme a animação.
            val start = (rotationProvider.value * (drawScope.size.width + 840f)) - 420f
            // Example: on a 200 px card, a value of 0 starts the band at -420 px, 0.5 starts it at
            // 100 px and 1 starts it at 620 px, so the band enters and leaves fully off the card.
            // The gradient runs 480 px to the right from the top edge to the bottom edge.
            val hoverBrush = Brush.linearGradient(
                colors = listOf(
                    Color(0xFF6D28D9),
                    colorStart,
                    colorEnd,
                    Color(0xFFF5E9FF),
                    colorStart,
                ),
                start = Offset(start, 0f),
                end = Offset(start + 480f, drawScope.size.height),
            )
            drawSweepRing(
                drawScope = drawScope,
                brush = hoverBrush,
                topLeft = glowTopLeft,
                size = ringSize,
                cornerRadius = cornerRadius,
                alpha = 0.28f,
                width = glowSpread,
            )
            drawSweepRing(
                drawScope = drawScope,
                brush = hoverBrush,
                topLeft = glowTopLeft,
                size = ringSize,
                cornerRadius = cornerRadius,
                alpha = 1.0f,
                width = strokeWidth,
            )
        }
    }

    /** Contorno arredondado com o pincel, a opacidade e a espessura dadas. */
    private fun drawSweepRing(
        drawScope: ContentDrawScope,
        brush: Brush,
        topLeft: Offset,
        size: Size,
        cornerRadius: CornerRadius,
        alpha: Float,
        width: Float,
    ) {
        // Strokes are centred on the path, so a ring of width w reaches w/2 on each side of it.
        // With the half-stroke inset, the focused ring at 3.8 strokes reaches 1.4 strokes past the
        // card edge.
        drawScope.drawRoundRect(
            brush = brush,
            topLeft = topLeft,
            size = size,
            cornerRadius = cornerRadius,
            alpha = alpha,
            style = Stroke(width = width),
        )
    }
}

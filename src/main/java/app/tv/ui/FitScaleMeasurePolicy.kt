/*
 * Lays out its children at a fixed design size and scales them uniformly to fit the available
 * space, centered. This policy computes the scale and offsets, and PlaceablesLayoutBlock then
 * places each child on a layer scaled from its top-left corner.
 */
package app.tv.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

object FitScaleMeasurePolicy : MeasurePolicy {
	override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
		val maxW = constraints.maxWidth
		val maxH = constraints.maxHeight
		// Zero space gives an empty 0x0 layout, and no child is measured.
		if (maxW <= 0 || maxH <= 0) return layout(0, 0) {}

		val designW = BackgroundScreen.DesignWidth.dp.roundToPx()
		val designH = BackgroundScreen.DesignHeight.dp.roundToPx()

		// Small safe padding (0.5% so it's minimal but not 0).
		val paddingX = (maxW * 0.005f).roundToInt()
		val paddingY = (maxH * 0.005f).roundToInt()
		val effectiveW = (maxW - paddingX * 2).coerceAtLeast(1)
		val effectiveH = (maxH - paddingY * 2).coerceAtLeast(1)

		// Fit the fixed design canvas into the available space (uniform scale, letterboxed).
		val sX = effectiveW.toFloat() / designW
		val sY = effectiveH.toFloat() / designH
		// Never scale below 5%.
		val scale = minOf(sX, sY).coerceAtLeast(0.05f)

		val scaledW = (designW * scale).roundToInt()
		val scaledH = (designH * scale).roundToInt()

		// Centered in the full space rather than the padded area, and clamped to 0 when the 5%
		// floor makes the canvas larger than the space.
		val xOff = ((maxW - scaledW) / 2).coerceAtLeast(0)
		val yOff = ((maxH - scaledH) / 2).coerceAtLeast(0)

		// Children are measured at the unscaled design size, and the shrinking happens only at
		// placement.
		val childConstraints = Constraints.fixed(designW, designH)
		val placeables = measurables.map { it.measure(childConstraints) }

		return layout(maxW, maxH, emptyMap(), PlaceablesLayoutBlock(placeables, xOff, yOff, scale))
	}
}

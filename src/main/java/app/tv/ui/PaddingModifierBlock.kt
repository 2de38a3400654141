/*
 * Block over one float: mode 0 scales a graphics layer by it on both axes from the top-left corner
 * without clipping, and other modes report it to inspector info as dp "padding".
 */
package app.tv.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

class PaddingModifierBlock(
	val padding: Float,
	val mode: Int,
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (mode) {
			0 -> {
				val layerScope = p1 as GraphicsLayerScope
				layerScope.scaleX = padding
				layerScope.scaleY = padding
				// Scale from the top-left corner.
				layerScope.transformOrigin = TransformOrigin(0f, 0f)
				layerScope.clip = false
			}
			else -> {
				val inspectorInfo = p1 as InspectorInfo
				inspectorInfo.name = "padding"
				inspectorInfo.value = Dp(padding)
			}
		}
	}
}

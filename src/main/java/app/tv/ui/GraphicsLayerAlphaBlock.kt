/*
 * Graphics-layer block driven by one float state: mode 0 writes the value to both scale axes, and
 * any other mode writes it to alpha.
 */
package app.tv.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlphaBlock(
	val alphaState: State<Float>,
	val mode: Int,
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (mode) {
			0 -> {
				val layerScope = p1 as GraphicsLayerScope
				layerScope.scaleX = alphaState.value
				layerScope.scaleY = alphaState.value
			}
			else -> {
				val layerScope = p1 as GraphicsLayerScope
				layerScope.alpha = alphaState.value
			}
		}
	}
}

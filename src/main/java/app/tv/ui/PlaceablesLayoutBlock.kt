/*
 * Placement block that puts every placeable at the same offset on a layer scaled through
 * PaddingModifierBlock mode 0, so the children overlap.
 */
package app.tv.ui

import androidx.compose.ui.layout.Placeable

class PlaceablesLayoutBlock(
	val placeables: List<Placeable>,
	val offsetX: Int,
	val offsetY: Int,
	val padding: Float,
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		val layoutScope = p1 as Placeable.PlacementScope
		for (placeable in placeables) {
			with(layoutScope) {
				placeable.placeWithLayer(offsetX, offsetY, layerBlock = PaddingModifierBlock(padding, 0))
			}
		}
	}
}

/*
 * Describes a layout modifier that bounds a node's height by a minimum and a maximum line count
 * for a given text style. create builds a fresh node from the three values. update copies them
 * into an existing node only when one differs; it then resolves the style again against the node's
 * layout direction, flags the change and asks for remeasurement. equals and hashCode use the same
 * three values.
 */
package app.input

import modifier.NodeBase
import node.FocusNodes
import node.NodeElement
import platform.PropertyInspector
import text.TextBlock
import text.TextRangeUtils

internal class HeightInLinesElement(
    val textStyle: TextBlock,
    val minLines: Int,
    val maxLines: Int,
) : NodeElement() {
    override fun create(): NodeBase {
        return HeightInLinesNode().apply {
            textStyle = this@HeightInLinesElement.textStyle
            minLines = this@HeightInLinesElement.minLines
            maxLines = this@HeightInLinesElement.maxLines
            // Both cached heights start at -1. create sets neither resolvedStyle nor styleChanged;
            // only update fills those in.
            lastMinHeight = -1
            lastMaxHeight = -1
        }
    }

    override fun update(node: NodeBase) {
        val heightNode = node as HeightInLinesNode
        val sameStyle = heightNode.textStyle == this.textStyle
        // Returning early when the style and both bounds match skips the style resolution and the
        // remeasure pass.
        if (sameStyle && heightNode.minLines == this.minLines && heightNode.maxLines == this.maxLines) {
            return
        }
        heightNode.textStyle = this.textStyle
        heightNode.minLines = this.minLines
        heightNode.maxLines = this.maxLines
        heightNode.resolvedStyle = TextRangeUtils.resolveStyle(this.textStyle, FocusNodes.requireLayoutNode(heightNode).layoutDirection)
        heightNode.styleChanged = true
        FocusNodes.requireLayoutNode(heightNode).invalidateMeasurement()
    }

    /**
     * Mixes the same fields that equals compares. For example, a style hash of 5 with minLines 1
     * and maxLines 3 gives 31*(31*5+1)+3 = 4839.
     */
    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        result = 31 * result + this.minLines
        result = 31 * result + this.maxLines
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is HeightInLinesElement -> false
            this.textStyle != other.textStyle -> false
            minLines != other.minLines -> false
            this.maxLines != other.maxLines -> false
            else -> true
        }
    }

    override fun inspectableProperties(info: PropertyInspector) {
        info.name = "heightInLines"
        val properties = info.properties
        properties.put(this.minLines, "minLines")
        properties.put(this.maxLines, "maxLines")
        properties.put(this.textStyle, "textStyle")
    }
}

/*
 * Node element that carries a service adapter, text field state and selection manager into a
 * LegacyTextInputNode. create builds a fresh node from the three values. update moves an existing
 * node onto new values and re-registers it with the new adapter while it is attached. equals and
 * hashCode compare exactly these three fields.
 */
package ui.input

import app.errors.Checks

import app.input.TextFieldState

import app.inspect.InspectorData

import app.node.NodeElement

import app.runtime.ScrollController

import app.tv.tasks.ResourceReleaser

internal class LegacyTextInputModifier(
    val serviceAdapter: LegacyServiceAdapter,
    val legacyState: TextFieldState,
    val selectionManager: ScrollController
) : NodeElement() {

    override fun create(): ResourceReleaser {
        return LegacyTextInputNode(serviceAdapter, legacyState, selectionManager)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LegacyTextInputModifier) {
            return false
        }
        if (serviceAdapter != other.serviceAdapter) {
            return false
        }
        if (legacyState != other.legacyState) {
            return false
        }
        if (selectionManager != other.selectionManager) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (serviceAdapter.hashCode() * 31 + legacyState.hashCode()) * 31 + selectionManager.hashCode()
    }

    override fun inspectableProperties(info: InspectorData) {}

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + serviceAdapter + ", legacyTextFieldState=" + legacyState + ", textFieldSelectionManager=" + selectionManager + ")"
    }

    /**
     * For an attached node, input is stopped and the node is unregistered from its old adapter
     * before the adapter is swapped. The new adapter must not already hold a node, otherwise
     * Checks.fail is called before the node is linked to it.
     */
    override fun update(node: ResourceReleaser) {
        val inputNode = node as LegacyTextInputNode
        if (inputNode.isAttached) {
            inputNode.serviceAdapter.stopInput()
            inputNode.serviceAdapter.unregister(inputNode)
        }
        inputNode.serviceAdapter = serviceAdapter
        if (inputNode.isAttached) {
            val adapter = inputNode.serviceAdapter
            if (adapter.inputNode != null) {
                Checks.fail("Expected textInputModifierNode to be null")
            }
            adapter.inputNode = inputNode
        }
        inputNode.legacyState = legacyState
        inputNode.selectionManager = selectionManager
    }
}

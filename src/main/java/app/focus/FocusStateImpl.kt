/*
 * Mutable holder for focus options: a focused flag, a key input handler, enter and exit callbacks,
 * and eight public nullable FocusRequester slots. The setters only write fields, and of the
 * settings they write, only the focused flag is read back here, through isFocused. All values
 * start as false or null.
 */
package app.focus

/**
 * Holds the focus settings set through [FocusOptions].
 */
internal class FocusStateImpl : FocusOptions {
    override fun isFocused(): Boolean = focused

    private var focused: Boolean = false

    var focusRequesterB: FocusRequester? = null
    var focusRequesterD: FocusRequester? = null
    var focusRequesterC: FocusRequester? = null
    var focusRequesterE: FocusRequester? = null

    private var keyInputHandler: ClickShape? = null

    var focusRequesterF: FocusRequester? = null
    var focusRequesterG: FocusRequester? = null

    private var onEnter: ((FocusRequester) -> Unit)? = null
    private var onExit: ((FocusRequester) -> Unit)? = null

    var focusRequesterH: FocusRequester? = null
    var focusRequesterI: FocusRequester? = null

    override fun setOnEnter(value: ((FocusRequester) -> Unit)?) {
        this.onEnter = value
    }

    override fun setKeyInputHandler(value: ClickShape?) {
        this.keyInputHandler = value
    }

    override fun setFocused(value: Boolean) {
        this.focused = value
    }

    override fun setOnExit(value: ((FocusRequester) -> Unit)?) {
        this.onExit = value
    }
}

/*
 * Appends a BringIntoViewRequesterElement, built from the given c_2, to the end of a modifier
 * chain.
 */
package app.layout;

import androidx.compose.ui.Modifier;

public abstract class ModifierChains {
    public static final Modifier chainWith(Modifier modifier, c_2 node) {
        return modifier.then(new BringIntoViewRequesterElement(node));
    }
}

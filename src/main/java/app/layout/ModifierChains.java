package app.layout;

import app.tv.tasks.q_2;

public abstract class ModifierChains {
    /**
     * Returns a new chain with a BringIntoViewRequesterElement for node after the given modifier.
     */
    public static final q_2 chainWith(q_2 modifier, BringIntoViewRequesterNode node) {
        return modifier.then(new BringIntoViewRequesterElement(node));
    }
}

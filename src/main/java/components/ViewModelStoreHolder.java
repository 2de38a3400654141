package components;

import androidx.lifecycle.s0;

/**
 * store stays null until something assigns it.
 */
public final class ViewModelStoreHolder {
    public s0 store;
}

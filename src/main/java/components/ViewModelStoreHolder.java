/*
 * Mutable holder for one ViewModelStore reference, null until a caller assigns it.
 */
package components;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreHolder {
    public ViewModelStore store;
}

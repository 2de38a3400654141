/*
 * Contract for types that expose an OnBackPressedHelper through getBackHandler.
 */
package components;

public interface BackHandlerOwner extends androidx.lifecycle.u_2 {
    OnBackPressedHelper getBackHandler();
}

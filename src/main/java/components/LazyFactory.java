/*
 * Creates one object per invoke, chosen by kind. Kind 0 builds a q4.a_2 and hands it to
 * owner.b().d before returning it; other kinds return an OnBackPressedHelper whose Runnable wraps
 * the owner.
 */
package components;

import androidx.lifecycle.z_2;

public final class LazyFactory implements l6.a_2 {
    public final int kind;
    public final n3.w_2 owner;

    public LazyFactory(n3.w_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                q4.a_2 handle = new q4.a_2();
                owner.b().d(handle);
                return handle;
            }
            default: {
                return new OnBackPressedHelper(new z_2(6, owner));
            }
        }
    }
}

/*
 * When invoked, passes a fixed or computed number to h on the stored object, cast to v0.f1_2; kind
 * selects the number.
 */
package app.ui;

public final class IndexStepAction implements l6.a_2 {
    public final int kind;
    public final v0.x0_2 pager;

    public IndexStepAction(v0.x0_2 pager, int kind) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pass -1, kind 2 passes 4, kind 3 passes 2, and any other kind passes g()
        // plus one. A pager that is not a v0.f1_2 fails the cast.
        switch (kind) {
            case 0:
                ((v0.f1_2) this.pager).h(-1);
                break;
            case 1:
                ((v0.f1_2) this.pager).h(-1);
                break;
            case 2:
                ((v0.f1_2) this.pager).h(4);
                break;
            case 3:
                ((v0.f1_2) this.pager).h(2);
                break;
            default:
                {
                    v0.f1_2 pager = (v0.f1_2) this.pager;
                    pager.h(pager.g() + 1);
                    break;
                }
        }
        return w5.n_2.a;
    }
}

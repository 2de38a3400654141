/*
 * Wraps a list and an integer kind as a one-argument function that takes an index. Every branch of
 * invoke does the same work: it reads the argument as an int, calls get on the list with it, drops
 * the element and returns null. The kind only chooses among these identical branches, so it never
 * changes the outcome. The call's only visible effect is an exception when the argument or the
 * index is bad.
 */
package app.tv.ui;

import java.util.List;

public final class IndexedListGetter implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Any int is accepted. Values 0 to 28 reach their own case and all others, including
     * negatives, reach the default branch, with the same behaviour either way.
     */
    public final int kind;
    /**
     * Held by the reference the constructor was given, so later changes to that list are seen by
     * invoke.
     */
    public final List items;


    public IndexedListGetter(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // intValue narrows the number: Long 7 gives 7 and Double 2.9 gives 2. With a
                // three-element list, index 2 reads the last element and index 3 throws
                // IndexOutOfBoundsException from get, as the List contract requires.
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.items.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                this.items.get(intValue4);
                return null;
            case 4:
                int intValue5 = ((Number) obj).intValue();
                this.items.get(intValue5);
                return null;
            case 5:
                int intValue6 = ((Number) obj).intValue();
                this.items.get(intValue6);
                return null;
            case 6:
                int intValue7 = ((Number) obj).intValue();
                this.items.get(intValue7);
                return null;
            case 7:
                int intValue8 = ((Number) obj).intValue();
                this.items.get(intValue8);
                return null;
            case 8:
                int intValue9 = ((Number) obj).intValue();
                this.items.get(intValue9);
                return null;
            case 9:
                int intValue10 = ((Number) obj).intValue();
                this.items.get(intValue10);
                return null;
            case 10:
                int intValue11 = ((Number) obj).intValue();
                this.items.get(intValue11);
                return null;
            case 11:
                int intValue12 = ((Number) obj).intValue();
                this.items.get(intValue12);
                return null;
            case 12:
                int intValue13 = ((Number) obj).intValue();
                this.items.get(intValue13);
                return null;
            case 13:
                int intValue14 = ((Number) obj).intValue();
                this.items.get(intValue14);
                return null;
            case 14:
                int intValue15 = ((Number) obj).intValue();
                this.items.get(intValue15);
                return null;
            case 15:
                int intValue16 = ((Number) obj).intValue();
                this.items.get(intValue16);
                return null;
            case 16:
                int intValue17 = ((Number) obj).intValue();
                this.items.get(intValue17);
                return null;
            case 17:
                int intValue18 = ((Number) obj).intValue();
                this.items.get(intValue18);
                return null;
            case 18:
                int intValue19 = ((Number) obj).intValue();
                this.items.get(intValue19);
                return null;
            case 19:
                int intValue20 = ((Number) obj).intValue();
                this.items.get(intValue20);
                return null;
            case 20:
                int intValue21 = ((Number) obj).intValue();
                this.items.get(intValue21);
                return null;
            case 21:
                int intValue22 = ((Number) obj).intValue();
                this.items.get(intValue22);
                return null;
            case 22:
                int intValue23 = ((Number) obj).intValue();
                this.items.get(intValue23);
                return null;
            case 23:
                int intValue24 = ((Number) obj).intValue();
                this.items.get(intValue24);
                return null;
            case 24:
                int intValue25 = ((Number) obj).intValue();
                this.items.get(intValue25);
                return null;
            case 25:
                int intValue26 = ((Number) obj).intValue();
                this.items.get(intValue26);
                return null;
            case 26:
                int intValue27 = ((Number) obj).intValue();
                this.items.get(intValue27);
                return null;
            case 27:
                int intValue28 = ((Number) obj).intValue();
                this.items.get(intValue28);
                return null;
            case 28:
                int intValue29 = ((Number) obj).intValue();
                this.items.get(intValue29);
                return null;
            // Covers every kind above 28 and below 0, with the same steps as the numbered cases.
            default:
                int intValue30 = ((Number) obj).intValue();
                this.items.get(intValue30);
                return null;
        }
    }
}

/*
 * A single stateless Screen value named Sports: any two SportsDestination objects compare equal,
 * share one constant hash code and print as Sports.
 */
package app.screen;

public final class SportsDestination implements Screen {
    public static final SportsDestination INSTANCE = new SportsDestination();

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof SportsDestination)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 448645907;
    }

    @Override
    public final String toString() {
        return "Sports";
    }
}

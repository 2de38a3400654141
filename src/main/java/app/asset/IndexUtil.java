package app.asset;

public abstract class IndexUtil {

    // Zero is not a valid value here
    public static int toZeroBased(int nullable) {
        // throw null raises NullPointerException. Otherwise a 1-based value becomes 0-based, so 3
        // gives 2.
        if (nullable == 0) throw null;
        return nullable - 1;
    }
}

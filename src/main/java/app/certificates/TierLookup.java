package app.certificates;

@com.google.errorprone.annotations.CheckReturnValue
public final class TierLookup {
    // Maps a zero-based index to its one-based value, falling back to 1.
    public static int lookup(int index) {
        // Example: index 2 returns 3; index 3 or -1 returns 1, same as index 0.
        int[] iArr = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int value = iArr[i];
            if ((value != 0 ? value - 1 : null) == index) {
                return value;
            }
        }
        return 1;
    }
}

package app.certificates;

public final class LevelLookup {
    // Maps a zero-based index to its one-based value, falling back to 1.
    public static int forIndex(int index) {
        // Example: index 4 returns 5; index 6 or -1 returns 1, same as index 0.
        int[] iArr = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = iArr[i];
            if ((value != 0 ? value - 1 : null) == index) {
                return value;
            }
        }
        return 1;
    }
}

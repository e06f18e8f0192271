package mediation;

import ads.AdSize;

/**
 * A class used to initialize ad sizes.
 */
@Deprecated
@SuppressWarnings("unused")
public final class LegacyAdSize extends AdSize {

    /**
     * Passes width, height and sizeHashCode to AdSize unchanged and adds nothing.
     */
    public LegacyAdSize(int width, int height, int sizeHashCode) {
        super(width, height, sizeHashCode);
    }
}

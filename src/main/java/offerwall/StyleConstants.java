package offerwall;

/**
 * Colour values of the offerwall style. DEFAULT_COLOR is the offerwall's own main colour, which a
 * server colour may replace; a preview point equal to PREVIEW_OFFER_POINT_VALUE means no colour of
 * its own was chosen.
 */
public class StyleConstants {

    public static final int DEFAULT_COLOR = 0xFF39C5C0;

    public static final int PREVIEW_OFFER_POINT_VALUE = DEFAULT_COLOR;
}

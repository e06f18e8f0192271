package common;

/**
 * Stand-in for the transit-card (HCE) SDK's service constants: the release code the card
 * receiver sends when it releases a postpaid (deferred payment) service.
 */
public final class ServiceConstants {
    /** Release code of a postpaid service release request. */
    public static final String POSTPAID_RELEASE_CODE = "01";

    private ServiceConstants() {
    }
}

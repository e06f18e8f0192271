package hmac;

/**
 * Stand-in for the API gateway's URL-signing library (hmac.HMACEncryptor). The gateway that checks the
 * signature and the signing key can't be had, so the stand-in hands each URL back unsigned; the app's
 * stand-in server takes requests without a signature.
 */
public final class HMACEncryptor {

	private HMACEncryptor() {
	}

	public static String getEncryptUrl(String url) {
		return url;
	}
}

package com.dalleria.ksw;

import android.content.Context;

import java.util.Arrays;

/**
 * State the certificate classes share: the application context and the certificate password mode,
 * which says how a password handed to the library was entered and so how it is turned into the
 * private key's password (preparePassword).
 * - DEFAULT: the password bytes as given.
 * - MTRANSKEY, SECUREKEYPAD, BIOPIN_SECUREKEYPAD: the secure keypad's encrypted input, decrypted with
 *   the keypad random given to setCertPwdModeMTranskey (transkeyContext).
 * - BIOPIN, LOCALBIO*: keys protected for a PIN or a local authenticator (ids are the authenticator
 *   OIDs, KSPkcs5.PKCS5OID_BIOMETRIC_*); pinValue holds the authenticator's key data.
 * - MULTIAUTHNR*: a key file per authenticator (RSKSWCertManager.MULTI_AUTHNR_KEY_FILE).
 */
public abstract class RSKSWShared {

    public enum RSKSWConstCertPwdMode {
        DEFAULT(0),
        MTRANSKEY(1),
        SECUREKEYPAD(2),
        RSSECUREDATA(3),
        NFILTER(4),
        BIOPIN(5),
        BIOPIN_SECUREKEYPAD(6),
        MULTIAUTHNR(0x100),
        MULTIAUTHNR_FINGER(0x100 + 2),
        MULTIAUTHNR_PIN(0x100 + 9),
        MULTIAUTHNR_PATTERN(0x100 + 10),
        LOCALBIO(25856);

        private final int id;

        RSKSWConstCertPwdMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /** First and last authenticator OID (KSPkcs5.PKCS5OID_BIOMETRIC .. PKCS5OID_BIOMETRIC_PATTERN). */
    private static final int AUTHNR_FIRST = 25856;
    private static final int AUTHNR_LAST = 25866;
    private static final int AUTHNR_PIN = 25865;

    public static Context context;
    public static RSKSWConstCertPwdMode certPwdMode = RSKSWConstCertPwdMode.DEFAULT;
    /** The secure keypad's random (key material for its encrypted input). */
    public static byte[] transkeyContext;
    /** Key data of the PIN or local authenticator in the PIN and local authenticator modes. */
    protected byte[] pinValue;

    public static RSKSWConstCertPwdMode getCertPwdMode() {
        return certPwdMode;
    }

    public static boolean isPinMode(int id) {
        return id == RSKSWConstCertPwdMode.BIOPIN.getId() || id == RSKSWConstCertPwdMode.BIOPIN_SECUREKEYPAD.getId();
    }

    public static boolean isLocalAuthnrMode(int id) {
        return id >= AUTHNR_FIRST && id <= AUTHNR_LAST;
    }

    public static boolean isMultiAuthnrMode(int id) {
        return id >= RSKSWConstCertPwdMode.MULTIAUTHNR.getId() && id <= RSKSWConstCertPwdMode.MULTIAUTHNR_PATTERN.getId();
    }

    /** Modes whose key is one of several in a key container, picked by the authenticator OID. */
    public static boolean isOidKeyMode(int id) {
        return isLocalAuthnrMode(id) || isPinMode(id);
    }

    /** The authenticator OID whose key the mode uses, 0 when the mode has none. */
    public static int getOidByCertPwdMode(RSKSWConstCertPwdMode mode) {
        if (isPinMode(mode.getId())) {
            return AUTHNR_PIN;
        }
        return isLocalAuthnrMode(mode.getId()) ? mode.getId() : 0;
    }

    private static boolean isKeypadMode(int id) {
        return id == RSKSWConstCertPwdMode.MTRANSKEY.getId() || id == RSKSWConstCertPwdMode.SECUREKEYPAD.getId()
                || id == RSKSWConstCertPwdMode.BIOPIN_SECUREKEYPAD.getId();
    }

    /** Passwords are taken as given. */
    public void setCertPwdModeDefault() {
        certPwdMode = RSKSWConstCertPwdMode.DEFAULT;
        transkeyContext = null;
    }

    /** Passwords come encrypted from the secure keypad that was given this random. */
    public void setCertPwdModeMTranskey(byte[] random) {
        certPwdMode = RSKSWConstCertPwdMode.MTRANSKEY;
        transkeyContext = random == null ? null : Arrays.copyOf(random, random.length);
    }

    /** Keys protected for the local authenticator; keyData is the authenticator's key data, if known. */
    public void setCertPwdModeLocalBio(byte[] keyData) {
        certPwdMode = RSKSWConstCertPwdMode.LOCALBIO;
        pinValue = keyData;
    }

    /** A key file per authenticator; type is the authenticator OID, 0 for the base key file. */
    public void setCertPwdModeMultiAuthnr(int type) {
        int id = RSKSWConstCertPwdMode.MULTIAUTHNR.getId() + (type == 0 ? 0 : type - AUTHNR_FIRST);
        certPwdMode = RSKSWConstCertPwdMode.MULTIAUTHNR;
        for (RSKSWConstCertPwdMode mode : RSKSWConstCertPwdMode.values()) {
            if (mode.getId() == id) {
                certPwdMode = mode;
            }
        }
    }

    /** The private key's password for what the caller handed in, by the current password mode. */
    protected byte[] preparePassword(RSKSWCertificate cert, byte[] keyValue) throws RSKSWException {
        if (keyValue == null || keyValue.length == 0) {
            throw new RSKSWException(-8501);
        }
        int id = certPwdMode.getId();
        if (isKeypadMode(id)) {
            return RSKSWUtils.getPasswdFromTranskeyEncData(transkeyContext, keyValue, id);
        }
        return Arrays.copyOf(keyValue, keyValue.length);
    }

    /** As preparePassword; type names the authenticator the value was entered for. */
    protected byte[] preparePassword(RSKSWCertificate cert, byte[] keyValue, int type) throws RSKSWException {
        return preparePassword(cert, keyValue);
    }
}

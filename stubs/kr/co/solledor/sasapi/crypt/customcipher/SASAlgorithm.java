package kr.co.solledor.sasapi.crypt.customcipher;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the scraping engine's algorithm name table (the vendor SDK is not served by any
 * public registry): the codes its cipher helper asks for, mapped to JCA names. An unknown code
 * gives the code itself.
 */
public final class SASAlgorithm {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("SAS_AL_001", "RSA");
        NAMES.put("SAS_AL_002", "AES");
        NAMES.put("SAS_AL_009", "ECB");
        NAMES.put("SAS_AL_010", "CBC");
        NAMES.put("SAS_AL_011", "PKCS5Padding");
        NAMES.put("SAS_AL_012", "NoPadding");
        NAMES.put("SAS_AL_017", "RSA/ECB/PKCS1Padding");
        NAMES.put("SAS_AL_023", "RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        NAMES.put("SAS_AL_024", "RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
    }

    private SASAlgorithm() {
    }

    public static String getName(String code) {
        String name = NAMES.get(code);
        return name != null ? name : code;
    }
}

package kr.co.solledor.sasapi.common;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the vendor scraping engine's settings table (kr.co.solledor.sasapi.common.SASEnvironment):
 * string settings by key, kept in memory. Unknown keys read as "".
 */
public final class SASEnvironment {

    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    static {
        values.put("_SAS_CONFIG_LOCATION_OF_CERTIFICATE", "/sdcard/NPKI/");
    }

    private SASEnvironment() {
    }

    public static String getString(String key) throws SASException {
        String value = values.get(key);
        return value != null ? value : "";
    }

    public static void setString(String key, String value) throws SASException {
        if (key == null || value == null) {
            throw new SASException("SASEnvironment key and value must not be null");
        }
        values.put(key, value);
    }
}

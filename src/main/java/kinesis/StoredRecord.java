/*
 * Converts a keyed byte record to and from one text line: the key, a comma, then the data in
 * Base64.
 */
package kinesis;

import com.amazonaws.util.Base64;

public class StoredRecord {
    public static final String SEPARATOR = ",";

    public String key;
    public byte[] data;

    public StoredRecord() {
    }

    public static String encodeLine(String key, byte[] data) {
        return key + SEPARATOR + Base64.encodeAsString(data);
    }

    public void decodeLine(String line) {
        String[] parts = line.split(SEPARATOR, 2);
        // A line with no comma gives one part and is rejected.
        if (parts.length < 2) {
            throw new IllegalArgumentException("Invalid line: " + line);
        }
        key = parts[0];
        data = Base64.decode(parts[1]);
    }

    @Override
    public String toString() {
        return encodeLine(key, data);
    }
}

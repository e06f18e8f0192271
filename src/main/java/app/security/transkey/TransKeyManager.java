/*
 * Wraps one TransKeyCMVP object behind a shared, eagerly built instance and passes the static mode
 * and keySize into every encrypt and decrypt call. initModule stores its outcome in initialized,
 * which isInitialized returns. Random bytes from TransKeyCMVP also feed nextRandomInt through
 * bytesToInt. The static helpers turn bytes into a hex-and-text log dump and return at once when
 * g_2.a is false; the one exception is that logBytes logs a null array before that check.
 */
package app.security.transkey;

import android.content.Context;
import android.util.Log;

import com.quarira.transkey.cmvp.TransKeyCMVP;
import com.quarira.transkey.g_2;
import com.quarira.transkey.util.a_2;
import support.LogWriter;

public class TransKeyManager {
    /**
     * Static, so changing it affects every later encrypt and decrypt call on any instance.
     */
    public static int keySize = 16;
    public static int mode = 2;
    /**
     * Built when the class loads, so the constructor and its TransKeyCMVP run on first use of the
     * class; the constructor is public, so more instances can still be created.
     */
    public static TransKeyManager instance = new TransKeyManager();
    public TransKeyCMVP transKey = null;
    public Boolean initialized = false;

    public TransKeyManager() {
        LogWriter.log(a_2.d(""), a_2.d(""));
        this.transKey = new TransKeyCMVP();
    }

    public static TransKeyManager getInstance() {
        return instance;
    }

    public byte[] generateSeedKey() {
        LogWriter.log(a_2.d(""), a_2.d(""));
        return this.transKey.GenerateSeedKey();
    }

    // Big-endian int from 4 or 2 bytes; 0 for any other length.
    public int bytesToInt(byte[] buf) {
        // Example: {0x00,0x00,0x01,0x02} gives 258. The first byte is not masked, but the shift
        // drops its sign bits, so {0xFF,0,0,1} gives -16777215.
        if (buf.length == 4) {
            return (buf[0] << 24) | ((buf[1] & 255) << 16) | ((buf[2] & 255) << 8) | (buf[3] & 255);
        }
        if (buf.length == 2) {
            return ((buf[0] & 255) << 8) | (buf[1] & 255);
        }
        return 0;
    }

    public byte[] decryptData(byte[] encryptedData, int encryptedOffset, byte[] iv) {
        LogWriter.log(a_2.d(""), a_2.d(""));
        return this.transKey.decryptData(encryptedData, encryptedOffset, mode, iv, keySize);
    }

    public byte[] encryptData(byte[] data, int offset, byte[] iv) throws NullPointerException {
        LogWriter.log(a_2.d(""), a_2.d(""));
        LogWriter.log(a_2.d(""), a_2.d(""));
        LogWriter.log(a_2.d(""), new StringBuilder().insert(0, a_2.d("")).append(data).toString());
        // Only the plaintext's length reaches the log, never its bytes.
        LogWriter.log(a_2.d(""), new StringBuilder().insert(0, a_2.d("")).append(data.length).toString());
        logBytes(a_2.d(""), iv);
        LogWriter.log(a_2.d(""), new StringBuilder().insert(0, a_2.d("")).append(offset).toString());
        LogWriter.log(a_2.d(""), new StringBuilder().insert(0, a_2.d("")).append(iv).toString());
        LogWriter.log(a_2.d(""), new StringBuilder().insert(0, a_2.d("")).append(keySize).toString());
        byte[] encryptData = this.transKey.encryptData(data, offset, mode, iv, keySize);
        LogWriter.log(a_2.d(""), a_2.d(""));
        return encryptData;
    }

    public byte[] getRandomBytes(int size) {
        return this.transKey.getRandom(size);
    }

    public int nextRandomInt(int maxRand) {
        LogWriter.log(a_2.d(""), a_2.d(""));
        // Example: a random int of -7 with maxRand 5 gives abs 7, then 7 % 5 = 2; a maxRand of 0
        // throws ArithmeticException.
        return Math.abs(bytesToInt(this.transKey.getRandom(4))) % maxRand;
    }

    public Boolean initModule(Context context) {
        String licenseKey = this.transKey.a(context);
        LogWriter.log(a_2.d(""), new StringBuilder().insert(0, a_2.d("")).append(licenseKey).toString());
        // Only a return of 1 counts as success; any other value sets initialized back to false,
        // even after an earlier success.
        if (this.transKey.InitModule(licenseKey) == 1) {
            this.initialized = true;
        } else {
            this.initialized = false;
        }
        return this.initialized;
    }

    public Boolean isInitialized() {
        return this.initialized;
    }

    // Digit character of a value in the given radix, or 0 when out of range.
    public static char toDigit(int nibble, int index) {
        // index is the radix and must lie in 2..36, with nibble in 0..index-1.
        if (nibble >= index || nibble < 0 || index < 2 || index > 36) {
            return (char) 0;
        }
        // 48 is '0' and adding 87 maps 10 to 'a', so 11 in radix 16 becomes 'b'; hexDump then
        // upper-cases it.
        return (char) (nibble < 10 ? nibble + 48 : nibble + 87);
    }

    // Logs the data as hex and text, 16 bytes a row, when debug logging is on.
    public static void hexDump(byte[] data) {
        char shown;
        if (!g_2.a) {
            return;
        }
        int length = data.length;
        int rows = length / 16;
        Log.i(a_2.d(""), a_2.d(""));
        Log.i(a_2.d(""), a_2.d(""));
        // Example: 20 bytes give rows = 1, so row 0 holds bytes 0-15 and row 1 holds bytes 16-19
        // with count 4.
        for (int i = 0; i <= rows; i++) {
            StringBuffer buffer = new StringBuffer(83);
            int start = i * 16;
            int count = Math.min(16, length - start);
            for (int j = 0; j < count; j++) {
                char highDigit = toDigit((data[start + j] >> 4) & 15, 16);
                char lowDigit = toDigit(data[start + j] & 15, 16);
                buffer.append(Character.toUpperCase(highDigit));
                buffer.append(Character.toUpperCase(lowDigit));
                if (j < 16) {
                    buffer.append(':');
                }
            }
            // Appends the padding string 17 - count times, which is once for a full row of 16.
            for (int j2 = 16; j2 >= count; j2--) {
                buffer.append(a_2.d(""));
            }
            for (int j3 = 0; j3 < count; j3++) {
                if (j3 < 16) {
                    // Bytes that isNonPrintable flags appear as '.' in the text column.
                    if (isNonPrintable((char) data[start + j3])) {
                        shown = '.';
                    } else {
                        shown = (char) data[start + j3];
                    }
                    buffer.append(shown);
                }
            }
            String tag = a_2.d("");
            StringBuilder sb = new StringBuilder();
            sb.insert(0, a_2.d(""));
            Log.i(tag, sb.append((Object) buffer).toString());
        }
    }

    public static boolean isNonPrintable(char c) {
        // True for 0-31 and 127-159, the ASCII and C1 control ranges.
        return c <= 159 && (c <= 31 || c >= 127);
    }

    public static void logBytes(String name, byte[] bytes) {
        // A null array is logged before the g_2.a check, so it appears even when dumping is off;
        // nothing is dumped for it afterwards.
        if (bytes == null) {
            Log.i(a_2.d(""), new StringBuilder().insert(0, a_2.d(""))
                    .append(name)
                    .append(a_2.d(""))
                    .toString());
        }
        if (!g_2.a) {
            return;
        }
        // The length line and the hex dump need both name and bytes to be non-null.
        if (name != null) {
            if (bytes != null) {
                Log.i(a_2.d(""), new StringBuilder().insert(0, a_2.d("")).append(name).append(a_2.d("")).append(bytes.length).append(a_2.d("")).toString());
                hexDump(bytes);
            }
        }
    }
}

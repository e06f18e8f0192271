package kr.co.solledor.sasapi.crypt;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.util.Arrays;

/**
 * Stand-in for the scraping engine's SEED-CBC cipher (the vendor SDK is not served by any public
 * registry), on BouncyCastle's SEED engine with PKCS#7 padding: data, the 16-byte key, and the IV
 * taken from iv[ivOffset .. ivOffset + ivLength). Failures give an empty array.
 */
public final class KISA_SEED_CBC {
    private KISA_SEED_CBC() {
    }

    public static byte[] SEED_CBC_Encrypt(byte[] data, byte[] key, byte[] iv, int ivOffset, int ivLength) {
        return run(true, data, key, iv, ivOffset, ivLength);
    }

    public static byte[] SEED_CBC_Decrypt(byte[] data, byte[] key, byte[] iv, int ivOffset, int ivLength) {
        return run(false, data, key, iv, ivOffset, ivLength);
    }

    private static byte[] run(boolean encrypt, byte[] data, byte[] key, byte[] iv, int ivOffset, int ivLength) {
        try {
            BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()));
            cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv, ivOffset, ivLength));
            byte[] out = new byte[cipher.getOutputSize(data.length)];
            int n = cipher.processBytes(data, 0, data.length, out, 0);
            n += cipher.doFinal(out, n);
            return Arrays.copyOf(out, n);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}

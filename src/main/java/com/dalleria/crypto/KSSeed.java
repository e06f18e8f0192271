/*
 * Encrypts and decrypts with SEED in CBC mode using Bouncy Castle: both directions go through cbc
 * with a new engine on each call, which accepts only whole 16-byte blocks and reports bad input as
 * error -8002. CBCDecryptPKCS decrypts and then strips the PKCS #5 padding named by the last byte.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.util.Arrays;

/** SEED (KISA, 128-bit block and key) in CBC mode; CBCEncrypt/CBCDecrypt take and give whole blocks. */
public final class KSSeed {
    public byte[] CBCEncrypt(byte[] data, byte[] iv, byte[] key) throws RSKSWException {
        return cbc(new SEEDEngine(), true, data, iv, key);
    }

    public byte[] CBCDecrypt(byte[] data, byte[] iv, byte[] key) throws RSKSWException {
        return cbc(new SEEDEngine(), false, data, iv, key);
    }

    /** CBCDecrypt, then the PKCS #5 padding removed. */
    public byte[] CBCDecryptPKCS(byte[] data, byte[] iv, byte[] key) throws RSKSWException {
        byte[] plain = CBCDecrypt(data, iv, key);
        // The last byte is the pad length: 32 plain bytes ending in 0x04 give 28 bytes, and empty
        // input gives 0, which is rejected below.
        int pad = plain.length == 0 ? 0 : plain[plain.length - 1] & 0xFF;
        if (pad < 1 || pad > 16 || pad > plain.length) {
            throw new RSKSWException(-8002);
        }
        byte[] out = Arrays.copyOf(plain, plain.length - pad);
        // Wipes the padded plain-text copy once the result has been taken from it.
        Arrays.fill(plain, (byte) 0);
        return out;
    }

    /** CBC over the engine; the data must be whole blocks. */
    static byte[] cbc(BlockCipher engine, boolean encrypt, byte[] data, byte[] iv, byte[] key) throws RSKSWException {
        BlockCipher cbc = CBCBlockCipher.newInstance(engine);
        int size = cbc.getBlockSize();
        if (data == null || key == null || data.length % size != 0) {
            throw new RSKSWException(-8002);
        }
        // A missing IV gives all zeros, a short one is zero-filled at the end, and a long one is
        // cut to the block size.
        byte[] blockIv = new byte[size];
        if (iv != null) {
            System.arraycopy(iv, 0, blockIv, 0, Math.min(iv.length, size));
        }
        try {
            cbc.init(encrypt, new ParametersWithIV(new KeyParameter(key), blockIv));
        } catch (IllegalArgumentException e) {
            throw new RSKSWException(-8002);
        }
        byte[] out = new byte[data.length];
        // Blocks must be processed in order, since CBC chains each one through the cipher's state.
        for (int off = 0; off < out.length; off += size) {
            cbc.processBlock(data, off, out, off);
        }
        return out;
    }
}

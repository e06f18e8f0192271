package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Triple DES (three keys, 24 bytes) in CBC mode, without padding; the IV is the first 8 bytes given. */
public final class KSTdes {
    public byte[] decryptCBC(byte[] data, byte[] iv, byte[] key) throws RSKSWException {
        try {
            byte[] blockIv = new byte[8];
            System.arraycopy(iv, 0, blockIv, 0, Math.min(iv.length, 8));
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(blockIv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new RSKSWException(-8002);
        }
    }
}

/*
 * Encrypts strings with an embedded RSA public key for the front API and returns Base64 text. The
 * key is parsed from its X.509 block once, lazily, on the first encrypt call, and each call builds
 * a new PKCS#1 v1.5 cipher.
 */
package com.pririnor.welritec.auth.core.util

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object FrontApiSecureUtil {
    private val publicKey: PublicKey by lazy {
        // Base64.DEFAULT decoding skips the line breaks inside the block.
        val frontApiPublicKey = X509EncodedKeySpec(
            Base64.decode(
                """MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoDqYE4Ktj95g2DJYiLao
biqJzbki6B2Xi8IiulGCIg8zw+7IUg3eoYpNK4VS0OWK1DSKb7zOl+YmozW2k3GS
lLElnC/rpOqjcS5OMPAZqAV0gaJYKrH/E8XAafnaPTuSXlSAmD2bVf1I0hwjDSSi
kGH5NPsEuP73TlyQmI0R3Yd78YmHAATQnWJWdvVpg8qqJPnNHTQCup3KChSQmV6K
51l3PMTxUlsvTt3uzNjjzbSaxxxb8gUOur8DNEsOqEZ/wSTHFPCdtJobRRurY9he
MxQ8XkgJu8hgRGrqrTa76Dt0/aLkFpcyegEqwZ0nKPfzJ0A7DE+cGAJdxGe+fz8e
0QIDAQAB""".trimMargin(), Base64.DEFAULT
            )
        )

        KeyFactory.getInstance("RSA").generatePublic(frontApiPublicKey)
    }

    fun encrypt(plainText: String): String {
        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // toByteArray encodes the text as UTF-8, and flag 0 equals Base64.DEFAULT, so long output
        // gets line breaks. Input longer than the key size minus 11 bytes makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(plainText.toByteArray()), 0)
    }
}

/*
 * Registers an in-memory security provider under the name "AndroidKeyStore", so that asking the
 * standard crypto APIs for that keystore, an AES key generator or an EC key-pair generator reaches
 * the classes below. Each generator stores the key it makes in the shared maps under the spec's
 * keystoreAlias, and FakeKeyStoreSpi reads those same maps, so a key generated and later loaded by
 * alias is the same object. install must run before the first lookup of these services. The maps
 * live as long as the process.
 */
package com.pririnor.payapp.core.auth.provider.nlogin

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The "AndroidKeyStore" provider for tests (Robolectric has none): AES keys and EC key pairs made
 * with a KeyGenParameterSpec are kept in memory under their alias (a pair's public key in a
 * certificate, as the platform keeps it).
 */
object FakeAndroidKeyStore {
    /**
     * Shared by both generators and FakeKeyStoreSpi. It is wrapped in synchronizedMap so that
     * single puts and reads from different threads do not interleave.
     */
    internal val keys = Collections.synchronizedMap(mutableMapOf<String, Key>())
    /**
     * Only EC pairs get an entry here; an AES alias has none, so engineGetCertificate returns null
     * for it.
     */
    internal val certificates = Collections.synchronizedMap(mutableMapOf<String, Certificate>())

    fun install() {
        // Replaces one installed from another sandbox (its classes come from another class loader).
        Security.removeProvider("AndroidKeyStore")
        // Removing the provider first means any earlier registration under this name is gone, so
        // this one is the only "AndroidKeyStore" provider.
        Security.addProvider(object : Provider("AndroidKeyStore", 1.0, "AndroidKeyStore for tests") {
            init {
                // The provider builds each class from its name by reflection, so every SPI here
                // needs a public no-argument constructor.
                put("KeyStore.AndroidKeyStore", FakeKeyStoreSpi::class.java.name)
                put("KeyGenerator.AES", FakeAesKeyGeneratorSpi::class.java.name)
                put("KeyPairGenerator.EC", FakeEcKeyPairGeneratorSpi::class.java.name)
            }
        })
    }
}

class FakeKeyStoreSpi : KeyStoreSpi() {
    private val keys = FakeAndroidKeyStore.keys
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = FakeAndroidKeyStore.certificates[alias]?.let { arrayOf(it) }
    override fun engineGetCertificate(alias: String): Certificate? = FakeAndroidKeyStore.certificates[alias]
    /**
     * A private key comes back with its one-certificate chain. Any other key, such as an AES
     * SecretKeySpec, goes to KeyStoreSpi's default handling.
     */
    override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
        (keys[alias] as? PrivateKey)?.let { KeyStore.PrivateKeyEntry(it, engineGetCertificateChain(alias)) } ?: super.engineGetEntry(alias, protParam)
    /**
     * The date is the time of this call, not the time the key was made.
     */
    override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
    /**
     * The chain is ignored, so a key set this way has no certificate.
     */
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) { keys.remove(alias); FakeAndroidKeyStore.certificates.remove(alias) }
    /**
     * The alias list is copied first, so keys added later do not change an enumeration already
     * handed out.
     */
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String): Boolean = alias in keys
    override fun engineSize(): Int = keys.size
    override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
    override fun engineIsCertificateEntry(alias: String): Boolean = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    /**
     * Store and both load overloads do nothing, but the KeyStore wrapper still needs load called
     * once before other calls.
     */
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
}

class FakeAesKeyGeneratorSpi : KeyGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null
    private var random = SecureRandom()
    /**
     * A null random keeps the SecureRandom already held.
     */
    override fun engineInit(random: SecureRandom?) { random?.let { this.random = it } }
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        spec = params as KeyGenParameterSpec
        random?.let { this.random = it }
    }
    /**
     * The requested size is dropped; the size comes from the spec, or the 256-bit default.
     */
    override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)
    override fun engineGenerateKey(): SecretKey {
        // For example, a keySize of 128 gives 16 random bytes, while no spec or a non-positive
        // size gives 256 bits, which is 32 bytes.
        val size = spec?.keySize?.takeIf { it > 0 } ?: 256
        val key = SecretKeySpec(ByteArray(size / 8).also(random::nextBytes), "AES")
        // With no spec there is no alias, so the key is returned but never stored.
        spec?.let { FakeAndroidKeyStore.keys[it.keystoreAlias] = key }
        return key
    }
}

/** EC key pairs on the spec's curve (P-256 when it names none), made in software. */
class FakeEcKeyPairGeneratorSpi : KeyPairGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null
    override fun initialize(keysize: Int, random: SecureRandom?) = Unit
    override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
    override fun generateKeyPair(): KeyPair {
        // generateKeyPair fails here unless initialize was first given a KeyGenParameterSpec.
        val spec = checkNotNull(spec) { "no KeyGenParameterSpec" }
        // The first other provider offering EC pairs does the work, which avoids calling back into
        // this class.
        val pair = KeyPairGenerator.getInstance("EC", Security.getProviders("KeyPairGenerator.EC").first { it.name != "AndroidKeyStore" }).apply { initialize(spec.algorithmParameterSpec ?: ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        FakeAndroidKeyStore.keys[spec.keystoreAlias] = pair.private
        // Wrapping the public key lets getCertificate(alias).publicKey return it.
        FakeAndroidKeyStore.certificates[spec.keystoreAlias] = PublicKeyCertificate(pair.public)
        return pair
    }
}

/** The certificate the platform keeps a generated pair's public key in (only its key is read). */
class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
    /**
     * These bytes are only the key's encoding, and verify accepts any key without checking.
     */
    override fun getEncoded(): ByteArray = key.encoded
    override fun verify(key: PublicKey) = Unit
    override fun verify(key: PublicKey, sigProvider: String) = Unit
    override fun toString(): String = "certificate of $key"
    override fun getPublicKey(): PublicKey = key
}

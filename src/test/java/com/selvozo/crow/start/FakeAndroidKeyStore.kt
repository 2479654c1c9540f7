/*
 * Registers a JCA provider named "AndroidKeyStore" whose KeyStore, AES KeyGenerator and RSA
 * KeyPairGenerator all share one in-memory map from alias to entry. A generator learns its alias
 * and key size from a KeyGenParameterSpec at init, makes real keys with SunJCE or SunRsaSign, and
 * files the result under that alias. Store then reads, lists and deletes those same entries.
 * [install] must run before any getInstance call for this type. A generator must be initialised
 * with a spec before it generates. Entries live as long as the object does, not per test.
 */
package com.selvozo.crow.start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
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
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The phone's "AndroidKeyStore", which the JVM under Robolectric lacks: an in-memory key store with
 * its AES and RSA key generators, so that the graph's encrypted preferences (MasterKeys, Tink) and
 * auth0's credentials manager get and keep their keys as on a phone. [install] once per JVM.
 */
object FakeAndroidKeyStore {
    /**
     * Serves as both the provider name and the KeyStore type, so
     * KeyStore.getInstance("AndroidKeyStore") resolves to Store.
     */
    private const val NAME = "AndroidKeyStore"
    /**
     * The generators write this map and Store reads it; LinkedHashMap keeps insertion order for
     * engineAliases.
     */
    private val entries = Collections.synchronizedMap(LinkedHashMap<String, KeyStore.Entry>())

    fun install() {
        // Repeated @Before calls register the provider only once, because the lookup by name finds
        // the first registration.
        if (Security.getProvider(NAME) != null) return
        Security.addProvider(object : Provider(NAME, "1.0", "in-memory AndroidKeyStore for tests") {
            init {
                // JCA maps "Type.Algorithm" to a class name and builds that class reflectively,
                // which is why the three engine classes are public with no-argument constructors.
                put("KeyStore.$NAME", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
                put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
            }
        })
    }

    /**
     * Only a KeyGenParameterSpec carries an alias; a null or any other spec throws
     * IllegalStateException.
     */
    private fun alias(spec: AlgorithmParameterSpec?): String =
        (spec as? KeyGenParameterSpec)?.keystoreAlias ?: error("no KeyGenParameterSpec: $spec")

    /** A certificate that only carries its public key (auth0 reads the key pair's certificate). */
    private class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey?) = Unit
        override fun verify(key: PublicKey?, sigProvider: String?) = Unit
        override fun toString() = "KeyCertificate($key)"
        override fun getPublicKey(): PublicKey = key
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = alias(params)
            // A spec without an explicit size reports a non-positive keySize, which falls back
            // here, e.g. -1 becomes 256.
            size = (params as KeyGenParameterSpec).keySize.takeIf { it > 0 } ?: 256
        }
        /**
         * A size-only init keeps any alias from an earlier spec init; with none, engineGenerateKey
         * throws.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            // Generating again under an existing alias replaces its entry.
            entries[alias ?: error("not initialised")] = KeyStore.SecretKeyEntry(key)
            return key
        }
    }

    class RsaGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var size = 2048
        override fun initialize(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = alias(params)
            // As for AES: a non-positive spec size becomes 2048.
            size = (params as KeyGenParameterSpec).keySize.takeIf { it > 0 } ?: 2048
        }
        override fun generateKeyPair(): KeyPair {
            val pair = java.security.KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(size) }.generateKeyPair()
            // The chain holds one KeyCertificate around the public key, so
            // getCertificate(alias).publicKey gives back the pair's public key.
            entries[alias ?: error("not initialised")] = KeyStore.PrivateKeyEntry(pair.private, arrayOf(KeyCertificate(pair.public)))
            return pair
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = when (val e = entries[alias]) {
            is KeyStore.SecretKeyEntry -> e.secretKey
            is KeyStore.PrivateKeyEntry -> e.privateKey
            else -> null
        }
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? = entries[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = (entries[alias] as? KeyStore.PrivateKeyEntry)?.certificateChain
        /**
         * Secret-key entries have no chain, so this gives null for them.
         */
        override fun engineGetCertificate(alias: String): Certificate? = engineGetCertificateChain(alias)?.firstOrNull()
        /**
         * The date is the time of this call, not a stored one.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in entries) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = when (key) {
                is SecretKey -> KeyStore.SecretKeyEntry(key)
                is PrivateKey -> KeyStore.PrivateKeyEntry(key, chain!!.map { it }.toTypedArray())
                else -> error("unsupported key $key")
            }
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = error("not supported")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = error("not supported")
        /**
         * Removing an unknown alias does nothing.
         */
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        /**
         * The keys are copied, so later changes to the map don't affect the returned enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in entries
        override fun engineSize() = entries.size
        /**
         * Every stored entry is a key entry, since certificate entries are refused.
         */
        override fun engineIsKeyEntry(alias: String) = alias in entries
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Load and store do nothing: the usual KeyStore.load(null) before use succeeds, and
         * nothing reaches disk.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}

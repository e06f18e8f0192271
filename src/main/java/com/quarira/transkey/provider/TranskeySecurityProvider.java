/*
 * Builds a JCA security provider whose property entries are filled in at construction, and
 * installs it in the process-wide Security provider list. The constructor runs initialize inside a
 * privileged block, and initialize calls registerServices to put each key/value pair produced by
 * the decode and decrypt helpers. register holds the class lock and checks the registered flag, so
 * installation is attempted only while the flag is false. It places the new provider relative to
 * the first installed provider whose name matches a decoded name, or appends it when none matches.
 */
package com.quarira.transkey.provider;

import com.quarira.transkey.StringCipher;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.security.Security;

import codec.TextDecoder;

public final class TranskeySecurityProvider extends Provider {

    public static final String INFO = "";

    public static final String NAME = "";

    /**
     * Set only after an insert or add returns; it stays false when installation throws
     * SecurityException, so a later register call tries again.
     */
    public static boolean registered;

    public TranskeySecurityProvider() {
        super("", 0.1, "");
        // Registration runs under doPrivileged so that put, which may need provider permissions
        // when a SecurityManager is active, is checked against this class's protection domain
        // rather than the caller's.
        AccessController.doPrivileged(new PrivilegedAction<Void>() {
            public Void run() {
                TranskeySecurityProvider.initialize(TranskeySecurityProvider.this);
                return null;
            }
        });
    }

    public final void registerServices() {

        // Provider is a Properties map, so a later put with an equal key replaces the earlier
        // value.
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));

        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
        put(TextDecoder.decode(""), StringCipher.decrypt(""));
    }

    public static void register() {
        // Locking on the class object keeps two concurrent callers from both passing the flag
        // check and installing twice.
        synchronized (TranskeySecurityProvider.class) {
            if (registered) {
                return;
            }
            try {
                TranskeySecurityProvider provider = new TranskeySecurityProvider();
                Provider[] providers = Security.getProviders();
                // Insert ahead of the matching existing provider, otherwise append
                for (int i = 0; i < providers.length; i++) {
                    if (providers[i].getName().equals(TextDecoder.decode(""))) {
                        // insertProviderAt counts positions from 1 while i counts from 0: a match
                        // at index 2, which sits at position 3, gives position 2, and a match at
                        // index 0 gives position 0, which the JDK treats as out of range and
                        // appends.
                        Security.insertProviderAt(provider, i);
                        registered = true;
                        return;
                    }
                }
                // Appending gives the provider the lowest preference.
                Security.addProvider(provider);
                registered = true;
            } catch (SecurityException e) {

                // The failure is only printed; registered stays false.
                System.out.println(StringCipher.decrypt("") + e);
            }
        }
    }

    public static void initialize(TranskeySecurityProvider provider) {
        provider.registerServices();
    }

}

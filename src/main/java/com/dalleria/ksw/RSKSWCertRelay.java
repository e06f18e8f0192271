package com.dalleria.ksw;

/**
 * Settings of the certificate relay (copying certificates between devices through a relay server):
 * the hash the relay's key exchange uses.
 */
public class RSKSWCertRelay {
    public static final int RSKSWConstCRSecLevel_SHA1 = 1;
    public static final int RSKSWConstCRSecLevel_SHA256 = 2;

    public static int securityLevel = RSKSWConstCRSecLevel_SHA1;
}

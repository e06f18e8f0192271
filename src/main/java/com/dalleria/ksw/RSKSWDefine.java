package com.dalleria.ksw;

/** Certificate issuing modes of the CMP client: a new certificate or the recovery of an issued one. */
public final class RSKSWDefine {
    public static final int CERT_NEW = 1;
    public static final int CERT_RECOVERY = 2;
    public static final int RSKSWConstCertMode_DEFAULT = CERT_NEW;

    private RSKSWDefine() {
    }
}

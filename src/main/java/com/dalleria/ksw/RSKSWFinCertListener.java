package com.dalleria.ksw;

/**
 * Results of RSKSWFinCertManager's requests: one call per finished request, or fail with the error.
 */
public interface RSKSWFinCertListener {
    void successInit();

    void successSign();

    void successMyDataSign();

    void successGetCertFromSign();

    void successGetCertInfo();

    void successRegSimpleKeyToken();

    void successMakeAutoConnInfo();

    void successSetAutoConnInfo();

    void fail(RSKSWException error);
}

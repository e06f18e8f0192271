/*
 * Immutable holder of a package name with its ordered test and production certificate lists; the
 * constructor keeps only those three values.
 */
package app.certificates;

import com.google.android.gms.internal.common.zzah;

public final class Allowlist {
    public final String packageName;
    public final zzah orderedTestCerts;
    public final zzah orderedProdCerts;

    public Allowlist(String str, long j, zzah testCerts, zzah prodCerts, byte[] bArr) {
        this.packageName = str;
        this.orderedTestCerts = testCerts;
        this.orderedProdCerts = prodCerts;
    }
}

// Stand-in for androidx.appsearch.app.PackageIdentifier (AppSearch, not served by the registry here):
// a package name with the SHA-256 of its signing certificate.
package androidx.appsearch.app;

public final class PackageIdentifier {
    private final String packageName;
    private final byte[] sha256Certificate;

    public PackageIdentifier(String packageName, byte[] sha256Certificate) {
        this.packageName = packageName;
        this.sha256Certificate = sha256Certificate;
    }

    public String getPackageName() { return packageName; }

    public byte[] getSha256Certificate() { return sha256Certificate; }
}

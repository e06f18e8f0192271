/*
 * Collects a package name, a minimum stamped version and two ordered certificate lists through
 * chained setters, then checks them in build() to produce an Allowlist. The setters can be called
 * in any order, and build() must come last. build() throws IllegalStateException when any rule
 * fails.
 */
package app.certificates;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.common.zzah;

import java.util.List;

public final class AllowlistBuilder {
    @Nullable
    public String packageName = null;
    /**
     * -1 means not set, and build() rejects any negative value, so this must be set to 0 or more
     * before building.
     */
    public long minimumStampedVersionNumber = -1;
    /**
     * Both lists start empty, and build() needs at least one of them to be non-empty.
     */
    public zzah orderedTestCerts = zzah.zzj();
    public zzah orderedProdCerts = zzah.zzj();

    public final AllowlistBuilder setPackageName(String str) {
        this.packageName = str;
        return this;
    }

    public final AllowlistBuilder setMinimumStampedVersionNumber(long j) {
        this.minimumStampedVersionNumber = j;
        return this;
    }

    public final AllowlistBuilder setOrderedTestCerts(List list) {
        // Rejects a null list before it is converted.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(list);
        this.orderedTestCerts = zzah.zzp(list);
        return this;
    }

    public final AllowlistBuilder setOrderedProdCerts(List list) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(list);
        this.orderedProdCerts = zzah.zzp(list);
        return this;
    }

    public final Allowlist build() {
        if (this.packageName == null) {
            throw new IllegalStateException("packageName must be defined");
        }
        if (this.minimumStampedVersionNumber < 0) {
            throw new IllegalStateException("minimumStampedVersionNumber must be greater than or equal to 0");
        }
        // For example, one production cert with no test certs passes, while leaving both lists
        // unset fails.
        if (this.orderedTestCerts.isEmpty() && this.orderedProdCerts.isEmpty()) {
            throw new IllegalStateException("Either orderedTestCerts or orderedProdCerts must have at least one cert");
        }
        return new Allowlist(this.packageName, this.minimumStampedVersionNumber, this.orderedTestCerts, this.orderedProdCerts, null);
    }
}

/*
 * Parcelable metadata holding an optional h_2 and a boolean O, built through the nested builder
 * a_2. It also keeps a flag P that is not a parcel field. When P is set, writeToParcel writes
 * nothing and takes back the preceding int. Otherwise it writes a marker int followed by a
 * SafeParcel object, and h0_2 checks that marker when reading. equals and hashCode cover P, but
 * toString shows only N.
 */
package kinesis2;

import androidx.annotation.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

@rl.a_2
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "ApiMetadataCreator")
public final class b_2 extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    /**
     * Built from an empty builder, so N is null and O and P are false; u5() returns it and h0_2
     * falls back to it.
     */
    public static final b_2 Q = v5().a();

    @NonNull
    public static final b_2 R;

    @Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getComplianceOptions", id = 1)
    public final h_2 N;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "isCallbackSupportEnabled", id = 2)
    public final boolean O;

    /**
     * Set only through x5, which the builder's a() calls, so it can change after construction.
     */
    public boolean P;

    @rl.a_2
    public static final class a_2 {

        public boolean c;

        @Nullable
        public h_2 a;

        public boolean b = false;

        @NonNull
        @rl.a_2
        public b_2 a() {
            // The constructor takes only the two parcel fields, so P is applied afterwards through
            // x5.
            b_2 metadata = new b_2(a, b);
            metadata.x5(c);
            return metadata;
        }

        @NonNull
        @rl.a_2
        public a_2 b(boolean enabled) {
            b = enabled;
            return this;
        }

        @NonNull
        @rl.a_2
        public a_2 c(@Nullable h_2 options) {
            a = options;
            return this;
        }

        public final a_2 d(boolean isHeaderless) {
            c = isHeaderless;
            return this;
        }
    }

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public b_2(@Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) h_2 complianceOptions,
                @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) boolean callbackSupportEnabled) {
        this.N = complianceOptions;
        this.O = callbackSupportEnabled;
    }

    @NonNull
    @rl.a_2
    public static final b_2 t5(@NonNull h_2 complianceOptions) {
        a_2 builder = v5();
        builder.c(complianceOptions);
        return builder.a();
    }

    @NonNull
    @rl.a_2
    public static final b_2 u5() {
        return Q;
    }

    @NonNull
    @rl.a_2
    public static a_2 v5() {
        return new a_2();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 metadata = (b_2) other;
        // P is compared too, so Q and R are unequal even though both have a null N and O false.
        return com.google.android.gms.common.internal.Objects.equal(this.N, metadata.N)
                && this.P == metadata.P
                && this.O == metadata.O;
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(this.N, this.P, this.O);
    }

    @Override
    @NonNull
    public final String toString() {
        // String.valueOf turns a null N into "null" instead of throwing.
        String options = String.valueOf(this.N);
        int length = options.length();
        // 31 is the 30 characters of "ApiMetadata(complianceOptions=" plus the closing ")", so the
        // builder needs no resize.
        StringBuilder sb = new StringBuilder(length + 31);
        sb.append("ApiMetadata(complianceOptions=");
        sb.append(options);
        sb.append(")");
        return sb.toString();
    }

    @NonNull
    @rl.a_2
    public a_2 w5() {
        // Copies all three values, P included, into a new builder so a changed copy can be built.
        a_2 builder = v5();
        builder.c(this.N);
        builder.b(this.O);
        builder.d(this.P);
        return builder;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // A headerless instance writes nothing and takes back the 4 bytes before it.
        if (P) {
            // Shrinking both the position and the size leaves the parcel as if the preceding int
            // had never been written.
            dest.setDataPosition(dest.dataPosition() - 4);
            dest.setDataSize(dest.dataSize() - 4);
            return;
        }
        // Marker that h0_2 checks when reading back.
        dest.writeInt(-204102970);
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        // Passing false means a null N is skipped rather than written as an empty field.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 1, N, flags, false);
        // The header from com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader is closed only after both fields are written.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 2, O);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, header);
    }

    /**
     * Changing P after the object is put in a hash-based collection changes its hashCode.
     */
    public final void x5(boolean isHeaderless) {
        this.P = isHeaderless;
    }
    @NonNull
    public static final Parcelable.Creator<b_2> CREATOR = h0_2.a();

    static {
        // Runs after the field initializers above, and builds R the same way as Q but with
        // d(true).
        a_2 builder = v5();
        builder.d(true);
        R = builder.a();
    }
}

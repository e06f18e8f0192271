/*
 * Declares read-only accessors: two String and two ByteString values, a long, a
 * UsageReport.UsageType and four boolean queries.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface i2_2 extends MessageLiteOrBuilder {
    long Ac();

    String Gj();

    boolean Jf();

    UsageReport.UsageType Lc();

    String O8();

    boolean Se();

    ByteString Z7();

    ByteString zg();

    boolean zh();

    boolean zi();
}

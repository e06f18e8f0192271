package app.index;

import com.google.android.icing.protobuf.h2_2;

/**
 * Adds no members; h2_2 alone defines what implementations must provide.
 */
public interface EmptyOrBuilder2 extends h2_2 {}

package app.index;

import com.google.android.icing.protobuf.h2_2;

/**
 * No members of its own beyond those required by h2_2.
 */
public interface EmptyOrBuilder3 extends h2_2 {}

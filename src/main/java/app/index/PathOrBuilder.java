package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.h2_2;

/**
 * Check hasWeight before trusting getWeight as a set value.
 */
public interface PathOrBuilder extends h2_2 {
    ByteString getPathBytes();

    String getPath();

    boolean hasWeight();

    double getWeight();

    boolean hasPath();
}

package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.h2_2;

import java.util.List;

/**
 * getPaths(int) is bounded by getPathsCount(). The paths list has no has-method.
 */
public interface PathsOrBuilder extends h2_2 {
    String getName();

    ByteString getNameBytes();

    boolean hasName();

    String getPaths(int index);

    ByteString getPathsBytes(int index);

    int getPathsCount();

    List<String> getPathsList();
}

package app.index;

import com.google.android.icing.proto.r_2;
import com.google.android.icing.protobuf.h2_2;

/**
 * Check hasSchemaType before using getSchemaType.
 */
public interface SchemaTypeOrBuilder extends h2_2 {
    boolean hasSchemaType();

    r_2 getSchemaType();
}

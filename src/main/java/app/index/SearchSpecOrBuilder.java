/*
 * Reads three optional message fields, an o_2 query, an h0_2 namespace filter and a j1_2 schema
 * filter, each with its own has-check.
 */
package app.index;

import com.google.android.icing.proto.h0_2;
import com.google.android.icing.proto.j1_2;
import com.google.android.icing.proto.o_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface SearchSpecOrBuilder extends MessageLiteOrBuilder {

    boolean hasNamespaceFilter();

    boolean hasQuery();

    h0_2 getNamespaceFilter();

    o_2 getQuery();

    j1_2 getSchemaFilter();

    boolean hasSchemaFilter();
}

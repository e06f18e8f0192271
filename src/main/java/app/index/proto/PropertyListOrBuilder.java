/*
 * Read accessors shared by PropertyList and its Builder, so callers can read either one the same
 * way.
 */
package app.index.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PropertyListOrBuilder extends MessageLiteOrBuilder {
    PropertyValues getProperties(int i);

    int getPropertiesCount();

    List<PropertyValues> getPropertiesList();
}

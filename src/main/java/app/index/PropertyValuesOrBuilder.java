/*
 * Reads one optional value and a repeated list of values; each is available as String or
 * ByteString, and the list also by count or whole.
 */
package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PropertyValuesOrBuilder extends MessageLiteOrBuilder {
    List<String> getValuesList();

    String getValues(int index);

    ByteString getValuesBytes(int index);

    int getValuesCount();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();
}

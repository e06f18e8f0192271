package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.h2_2;

import java.util.List;

/**
 * getValue reads a single field, while getValues(int) indexes the repeated list.
 */
public interface PropertyValuesOrBuilder extends h2_2 {
    List<String> getValuesList();

    String getValues(int index);

    ByteString getValuesBytes(int index);

    int getValuesCount();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();
}

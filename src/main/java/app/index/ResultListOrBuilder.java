/*
 * Reads an optional status, an optional int total count, and six repeated string fields: names,
 * values, and second through fifth names. Each repeated field can be read by index as String or
 * ByteString, counted, or taken as a whole list. Every list has its own count method, so a caller
 * indexing one list must bound the index by that list's own count, not another's.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ResultListOrBuilder extends MessageLiteOrBuilder {
    List<String> getNamesList();

    ByteString getNamesBytes(int index);

    String getNames(int index);

    String getValues(int index);

    int getNamesCount();

    int getValuesCount();

    int getSecondNamesCount();

    List<String> getValuesList();

    String getSecondNames(int index);

    String getThirdNames(int index);

    List<String> getSecondNamesList();

    ByteString getValuesBytes(int index);

    ByteString getSecondNamesBytes(int index);

    List<String> getThirdNamesList();

    String getFourthNames(int index);

    String getFifthNames(int index);

    int getThirdNamesCount();

    boolean hasStatus();

    int getFourthNamesCount();

    StatusProto getStatus();

    ByteString getThirdNamesBytes(int index);

    ByteString getFourthNamesBytes(int index);

    ByteString getFifthNamesBytes(int index);

    int getFifthNamesCount();

    List<String> getFourthNamesList();

    /**
     * Total count is read from its own field, with hasTotalCount reporting whether it was set.
     */
    int getTotalCount();

    List<String> getFifthNamesList();

    boolean hasTotalCount();
}

/*
 * Reads an optional namespace and a repeated list of suggestion strings; both come as String or
 * ByteString, and the list also by count or whole.
 */
package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SuggestionOrBuilder extends MessageLiteOrBuilder {
    List<String> getSuggestionsList();

    boolean hasNamespace();

    String getSuggestions(int i);

    ByteString getSuggestionsBytes(int i);

    int getSuggestionsCount();

    String getNamespace();

    ByteString getNamespaceBytes();
}

/*
 * Reads a repeated list of name strings by index, by count or as a whole list, and reports
 * presence of enabled and namespace-count fields.
 */
package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface TypeOrBuilder extends MessageLiteOrBuilder {
  boolean hasEnabled();

  boolean hasNamespaceCount();

  List<String> getNamesList();

  ByteString getNamesBytes(int index);

  int getNamesCount();

  String getNames(int index);
}

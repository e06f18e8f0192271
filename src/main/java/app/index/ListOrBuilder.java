/*
 * Reads one repeated field of n1_2 namespace storage entries by index, by count or as the full
 * list.
 */
package app.index;

import com.google.android.icing.proto.n1_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ListOrBuilder extends MessageLiteOrBuilder {
  int getNamespaceStorageInfoCount();

  List<n1_2> getNamespaceStorageInfoList();

  n1_2 getNamespaceStorageInfo(int index);
}

package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.b1_2;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.h2_2;

/**
 * hasPutResult and hasWasReplacement report presence only. No matching getters are declared here.
 */
public interface ResultStatusOrBuilder extends h2_2 {
  boolean hasStatus();

  StatusProto getStatus();

  String getUri();

  boolean hasUri();

  ByteString getUriBytes();

  b1_2 getDocument();

  boolean hasDocument();

  boolean hasPutResult();

  boolean hasWasReplacement();
}

/*
 * Reads an optional status, an optional URI as String or ByteString, and an optional b1_2
 * document; it also reports presence of a put result and of a replacement flag.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.proto.b1_2;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface ResultStatusOrBuilder extends MessageLiteOrBuilder {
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

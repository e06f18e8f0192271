/*
 * Reads three optional long millisecond latencies (general, document store and index) and an
 * optional status, each with a presence check.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface PutStatsOrBuilder extends MessageLiteOrBuilder {
  boolean hasLatencyMs();

  long getLatencyMs();

  boolean hasDocumentStoreLatencyMs();

  long getDocumentStoreLatencyMs();

  boolean hasIndexLatencyMs();

  long getIndexLatencyMs();

  boolean hasStatus();

  StatusProto getStatus();
}

package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.h2_2;

/**
 * All three latencies are longs, each with its own has-method.
 */
public interface PutStatsOrBuilder extends h2_2 {
  boolean hasLatencyMs();

  long getLatencyMs();

  boolean hasDocumentStoreLatencyMs();

  long getDocumentStoreLatencyMs();

  boolean hasIndexLatencyMs();

  long getIndexLatencyMs();

  boolean hasStatus();

  StatusProto getStatus();
}

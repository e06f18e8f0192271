/*
 * Read-only accessor contract for optimize statistics: latencies, document, namespace, tombstone
 * and storage counts, and a restoration-mode enum.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface OptimizeStatsProtoOrBuilder extends MessageLiteOrBuilder {
  /**
   * Each value comes with a has method, so callers can tell a value that was set from one that was
   * not.
   */
  boolean hasOverallLatencyMs();

  long getOverallLatencyMs();

  boolean hasIndexRestorationLatencyMs();

  long getIndexRestorationLatencyMs();

  boolean hasDocumentStoreOptimizeLatencyMs();

  long getDocumentStoreOptimizeLatencyMs();

  boolean hasIndexRestorationMode();

  OptimizeStatsProto.IndexRestorationMode getIndexRestorationMode();

  int getNumOriginalDocuments();

  boolean hasNumOriginalDocuments();

  int getNumDeletedDocuments();

  boolean hasNumDeletedDocuments();

  int getNumExpiredDocuments();

  boolean hasNumExpiredDocuments();

  boolean hasStorageSizeBeforeBytes();

  int getStorageSizeBeforeBytes();

  boolean hasStorageSizeAfterBytes();

  long getStorageSizeAfterBytes();

  int getNumOriginalNamespaces();

  boolean hasNumOriginalNamespaces();

  int getNumDeletedNamespaces();

  boolean hasNumDeletedNamespaces();

  int getNumIndexDocuments();

  boolean hasNumIndexDocuments();

  int getNumDeletedTombstones();

  boolean hasNumDeletedTombstones();
}

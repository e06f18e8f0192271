/*
 * Reads mostly optional scalars: start and end time, page size and offset as longs, rank-by and
 * order-by as raw int values, term and namespace counts, and long millisecond latencies for query,
 * scoring, ranking, fetch and snippet stages plus a total. A repeated q0_2 results field is read
 * by index, by count or as a list.
 */
package app.index;

import com.google.android.icing.proto.q0_2;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ScoringSpecOrBuilder extends MessageLiteOrBuilder {
  q0_2 getResults(int index);

  boolean hasStartTime();

  boolean hasRankBy();

  boolean hasEndTime();

  boolean hasPageSize();

  boolean hasOrderBy();

  boolean hasNumTerms();

  long getStartTime();

  int getResultsCount();

  boolean hasOffset();

  int getRankByValue();

  boolean hasQueryLatencyMs();

  long getEndTime();

  boolean hasScoringLatencyMs();

  long getPageSize();

  int getOrderByValue();

  int getNumTerms();

  long getOffset();

  long getQueryLatencyMs();

  boolean hasRankingLatencyMs();

  boolean hasFetchLatencyMs();

  boolean hasNumNamespaces();

  boolean hasSnippetLatencyMs();

  long getScoringLatencyMs();

  List<q0_2> getResultsList();

  long getRankingLatencyMs();

  long getFetchLatencyMs();

  int getNumNamespaces();

  long getSnippetLatencyMs();

  long getTotalLatencyMs();

  boolean hasTotalLatencyMs();
}

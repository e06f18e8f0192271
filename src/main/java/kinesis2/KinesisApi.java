/*
 * Declares the client operations for the Amazon Kinesis streaming service: creating, describing
 * and deleting streams, listing, splitting, merging and resizing shards, reading and writing
 * records, and managing retention, tags, encryption and enhanced monitoring. Most operations take
 * a request object, and several also have shorthand overloads that take the stream name and a few
 * plain values instead. Reading follows the Kinesis order: obtain a shard iterator first, then
 * pass it in a GetRecordsRequest. Every method except shutdown, setEndpoint, setRegion and
 * withClientConfiguration declares both AmazonClientException and AmazonServiceException.
 */
package kinesis2;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.b_2;
import com.amazonaws.i_2;
import com.amazonaws.services.kinesis.model.AddTagsToStreamRequest;
import com.amazonaws.services.kinesis.model.CreateStreamRequest;
import com.amazonaws.services.kinesis.model.DecreaseStreamRetentionPeriodRequest;
import com.amazonaws.services.kinesis.model.DeleteStreamRequest;
import com.amazonaws.services.kinesis.model.DescribeLimitsRequest;
import com.amazonaws.services.kinesis.model.DescribeLimitsResult;
import com.amazonaws.services.kinesis.model.DescribeStreamRequest;
import com.amazonaws.services.kinesis.model.DescribeStreamResult;
import com.amazonaws.services.kinesis.model.DescribeStreamSummaryRequest;
import com.amazonaws.services.kinesis.model.DescribeStreamSummaryResult;
import com.amazonaws.services.kinesis.model.DisableEnhancedMonitoringRequest;
import com.amazonaws.services.kinesis.model.DisableEnhancedMonitoringResult;
import com.amazonaws.services.kinesis.model.EnableEnhancedMonitoringRequest;
import com.amazonaws.services.kinesis.model.EnableEnhancedMonitoringResult;
import com.amazonaws.services.kinesis.model.GetRecordsRequest;
import com.amazonaws.services.kinesis.model.GetRecordsResult;
import com.amazonaws.services.kinesis.model.GetShardIteratorRequest;
import com.amazonaws.services.kinesis.model.GetShardIteratorResult;
import com.amazonaws.services.kinesis.model.IncreaseStreamRetentionPeriodRequest;
import com.amazonaws.services.kinesis.model.ListShardsRequest;
import com.amazonaws.services.kinesis.model.ListShardsResult;
import com.amazonaws.services.kinesis.model.ListStreamsRequest;
import com.amazonaws.services.kinesis.model.ListStreamsResult;
import com.amazonaws.services.kinesis.model.ListTagsForStreamRequest;
import com.amazonaws.services.kinesis.model.ListTagsForStreamResult;
import com.amazonaws.services.kinesis.model.MergeShardsRequest;
import com.amazonaws.services.kinesis.model.PutRecordRequest;
import com.amazonaws.services.kinesis.model.PutRecordResult;
import com.amazonaws.services.kinesis.model.PutRecordsRequest;
import com.amazonaws.services.kinesis.model.PutRecordsResult;
import com.amazonaws.services.kinesis.model.RemoveTagsFromStreamRequest;
import com.amazonaws.services.kinesis.model.SplitShardRequest;
import com.amazonaws.services.kinesis.model.StartStreamEncryptionRequest;
import com.amazonaws.services.kinesis.model.StopStreamEncryptionRequest;
import com.amazonaws.services.kinesis.model.UpdateShardCountRequest;
import com.amazonaws.services.kinesis.model.UpdateShardCountResult;

import java.nio.ByteBuffer;

import regions.Region;

public interface KinesisApi {
	void addTagsToStream(AddTagsToStreamRequest addTagsToStreamRequest) throws AmazonClientException, AmazonServiceException;

	void createStream(CreateStreamRequest createStreamRequest) throws AmazonClientException, AmazonServiceException;

	/**
	 * Shorthand form that takes the stream name and the initial shard count as plain values
	 * instead of a CreateStreamRequest.
	 */
	void createStream(String streamName, Integer shardCount) throws AmazonClientException, AmazonServiceException;

	/**
	 * Lowering and raising retention are separate operations, so a caller must pick this one or
	 * increaseStreamRetentionPeriod depending on the direction of the change.
	 */
	void decreaseStreamRetentionPeriod(DecreaseStreamRetentionPeriodRequest decreaseStreamRetentionPeriodRequest) throws AmazonClientException, AmazonServiceException;

	void deleteStream(DeleteStreamRequest deleteStreamRequest) throws AmazonClientException, AmazonServiceException;

	void deleteStream(String streamName) throws AmazonClientException, AmazonServiceException;

	/**
	 * Reports account-level shard limits rather than anything about a single stream, so it takes
	 * no stream name.
	 */
	DescribeLimitsResult describeLimits(DescribeLimitsRequest describeLimitsRequest) throws AmazonClientException, AmazonServiceException;

	DescribeStreamResult describeStream(DescribeStreamRequest describeStreamRequest) throws AmazonClientException, AmazonServiceException;

	DescribeStreamResult describeStream(String streamName) throws AmazonClientException, AmazonServiceException;

	/**
	 * Pages through a stream's shard list: limit caps how many shards come back, and
	 * exclusiveStartShardId resumes the listing after that shard, usually the last shard id of the
	 * previous page.
	 */
	DescribeStreamResult describeStream(String streamName, Integer limit, String exclusiveStartShardId) throws AmazonClientException, AmazonServiceException;

	/**
	 * Takes only a stream name and a shard id, with no page limit, unlike the three-argument
	 * describeStream.
	 */
	DescribeStreamResult describeStreamFromShard(String streamName, String shardId) throws AmazonClientException, AmazonServiceException;

	/**
	 * Returns a stream summary without the per-shard listing, which avoids paging through shards
	 * when only stream-level details are needed.
	 */
	DescribeStreamSummaryResult describeStreamSummary(DescribeStreamSummaryRequest describeStreamSummaryRequest) throws AmazonClientException, AmazonServiceException;

	DisableEnhancedMonitoringResult disableEnhancedMonitoring(DisableEnhancedMonitoringRequest disableEnhancedMonitoringRequest) throws AmazonClientException, AmazonServiceException;

	EnableEnhancedMonitoringResult enableEnhancedMonitoring(EnableEnhancedMonitoringRequest enableEnhancedMonitoringRequest) throws AmazonClientException, AmazonServiceException;

	/**
	 * Reads one batch from one shard at the iterator given in the request; the result carries the
	 * next iterator, which the next call must use to continue.
	 */
	GetRecordsResult getRecords(GetRecordsRequest getRecordsRequest) throws AmazonClientException, AmazonServiceException;

	GetShardIteratorResult getShardIterator(GetShardIteratorRequest getShardIteratorRequest) throws AmazonClientException, AmazonServiceException;

	/**
	 * The iterator type is passed as a string, for example TRIM_HORIZON to start at the oldest
	 * record or LATEST to start after the newest one.
	 */
	GetShardIteratorResult getShardIterator(String streamName, String shardId, String shardIteratorType) throws AmazonClientException, AmazonServiceException;

	/**
	 * Needed for the AT_SEQUENCE_NUMBER and AFTER_SEQUENCE_NUMBER iterator types, which start
	 * reading relative to startingSequenceNumber.
	 */
	GetShardIteratorResult getShardIterator(String streamName, String shardId, String shardIteratorType, String startingSequenceNumber) throws AmazonClientException, AmazonServiceException;

	void increaseStreamRetentionPeriod(IncreaseStreamRetentionPeriodRequest increaseStreamRetentionPeriodRequest) throws AmazonClientException, AmazonServiceException;

	ListShardsResult listShards(ListShardsRequest listShardsRequest) throws AmazonClientException, AmazonServiceException;

	ListStreamsResult listStreams() throws AmazonClientException, AmazonServiceException;

	/**
	 * Passing the last stream name of one page as exclusiveStartStreamName fetches the next page,
	 * and limit caps the number of names returned.
	 */
	ListStreamsResult listStreams(Integer limit, String exclusiveStartStreamName) throws AmazonClientException, AmazonServiceException;

	ListStreamsResult listStreams(String exclusiveStartStreamName) throws AmazonClientException, AmazonServiceException;

	ListStreamsResult listStreams(ListStreamsRequest listStreamsRequest) throws AmazonClientException, AmazonServiceException;

	ListTagsForStreamResult listTagsForStream(ListTagsForStreamRequest listTagsForStreamRequest) throws AmazonClientException, AmazonServiceException;

	void mergeShards(MergeShardsRequest mergeShardsRequest) throws AmazonClientException, AmazonServiceException;

	/**
	 * Both shard ids must name adjacent shards of the same stream.
	 */
	void mergeShards(String streamName, String shardToMerge, String adjacentShardToMerge) throws AmazonClientException, AmazonServiceException;

	PutRecordResult putRecord(PutRecordRequest putRecordRequest) throws AmazonClientException, AmazonServiceException;

	/**
	 * Kinesis hashes the partition key to choose a shard, so records sent with the same key, for
	 * example "user-7", land in the same shard.
	 */
	PutRecordResult putRecord(String streamName, ByteBuffer data, String partitionKey) throws AmazonClientException, AmazonServiceException;

	/**
	 * explicitHashKey sets the hash value directly and overrides the one derived from partitionKey
	 * when choosing the shard.
	 */
	PutRecordResult putRecord(String streamName, ByteBuffer data, String partitionKey, String explicitHashKey) throws AmazonClientException, AmazonServiceException;

	/**
	 * Sends a batch in one call; a record that fails inside the batch is reported in the result's
	 * per-record entries and failed count rather than through an exception, so callers must check
	 * the result.
	 */
	PutRecordsResult putRecords(PutRecordsRequest putRecordsRequest) throws AmazonClientException, AmazonServiceException;

	void removeTagsFromStream(RemoveTagsFromStreamRequest removeTagsFromStreamRequest) throws AmazonClientException, AmazonServiceException;

	/**
	 * Declares no exceptions, unlike the stream operations above it.
	 */
	void shutdown();

	void splitShard(SplitShardRequest splitShardRequest) throws AmazonClientException, AmazonServiceException;

	/**
	 * newStartingHashKey is the split point and must fall inside the hash key range of
	 * shardToSplit.
	 */
	void splitShard(String streamName, String shardToSplit, String newStartingHashKey) throws AmazonClientException, AmazonServiceException;

	void startStreamEncryption(StartStreamEncryptionRequest startStreamEncryptionRequest) throws AmazonClientException, AmazonServiceException;

	void stopStreamEncryption(StopStreamEncryptionRequest stopStreamEncryptionRequest) throws AmazonClientException, AmazonServiceException;

	UpdateShardCountResult updateShardCount(UpdateShardCountRequest updateShardCountRequest) throws AmazonClientException, AmazonServiceException;

	/**
	 * Both setEndpoint and setRegion declare IllegalArgumentException and neither declares the
	 * Amazon client or service exceptions.
	 */
	void setEndpoint(String endpoint) throws IllegalArgumentException;

	void setRegion(Region region) throws IllegalArgumentException;

	/**
	 * Takes a b_2 and returns an i_2, not this interface.
	 */
	i_2 withClientConfiguration(b_2 clientConfiguration);
}

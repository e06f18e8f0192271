/*
 * Unlike the SDK class, this stub has no getters for its fields.
 */
package com.amazonaws.services.kinesis.model;

import java.nio.ByteBuffer;

/** Stand-in for the AWS SDK for Android's Kinesis put-record request (see AmazonKinesisClient). */
public class PutRecordRequest {
    private String streamName;
    private String partitionKey;
    private ByteBuffer data;

    public PutRecordRequest withStreamName(String streamName) {
        this.streamName = streamName;
        return this;
    }

    public PutRecordRequest withPartitionKey(String partitionKey) {
        this.partitionKey = partitionKey;
        return this;
    }

    public PutRecordRequest withData(ByteBuffer data) {
        this.data = data;
        return this;
    }
}

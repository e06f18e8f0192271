package com.amazonaws.services.kinesis;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.kinesis.model.PutRecordRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AWS SDK for Android's Kinesis client (the SDK is not served by the registry
 * here, and its streams can't be reached): records put are kept in memory, in order.
 */
public class AmazonKinesisClient implements AmazonKinesis {
    private final AWSCredentialsProvider credentialsProvider;
    private final List<PutRecordRequest> records = new ArrayList<>();
    private Region region;

    public AmazonKinesisClient(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public void setRegion(Region region) {
        this.region = region;
    }

    @Override
    public synchronized void putRecord(PutRecordRequest putRecordRequest) {
        records.add(putRecordRequest);
    }
}

package com.amazonaws.services.kinesis;

import com.amazonaws.regions.Region;
import com.amazonaws.services.kinesis.model.PutRecordRequest;

/** Stand-in for the AWS SDK for Android's Kinesis client interface (see AmazonKinesisClient). */
public interface AmazonKinesis {
    void setRegion(Region region);

    void putRecord(PutRecordRequest putRecordRequest);
}

package com.amazonaws.auth;

/** Stand-in for the AWS SDK for Android's credentials source (see CognitoCredentialsProvider). */
public interface AWSCredentialsProvider {
}

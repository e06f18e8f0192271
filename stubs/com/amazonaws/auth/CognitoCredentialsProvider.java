package com.amazonaws.auth;

import com.amazonaws.regions.Regions;

/**
 * Stand-in for the AWS SDK for Android's Cognito credentials provider. The Cognito identity
 * service can't be reached from here, so no identity is ever issued: getIdentityId fails as the
 * SDK does when the service doesn't answer.
 */
public class CognitoCredentialsProvider implements AWSCredentialsProvider {
    private final String identityPoolId;
    private final Regions region;

    public CognitoCredentialsProvider(String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    public String getIdentityId() {
        throw new IllegalStateException("Cognito identity service unreachable (" + region.getName() + ", " + identityPoolId + ")");
    }
}

/*
 * Names the two connection modes and pairs each with a lowercase name that callers read through
 * the getter.
 */
package com.naver.gfpsdk.internal.services.adcall;

public enum ConnectionType {

    /**
     * C2S(Client To Server)
     */
    C2S("c2s"),

    /**
     * S2S(Server To Server)
     */
    S2S("s2s");

    private final String connectionTypeName;

    ConnectionType(String connectionTypeName) {
        this.connectionTypeName = connectionTypeName;
    }

    /**
     * Builds a new array on each call, so a caller that changes it leaves other callers
     * unaffected.
     */
    public static ConnectionType[] getAll() {
        return new ConnectionType[]{C2S, S2S};
    }

    public String getConnectionTypeName() {
        return connectionTypeName;
    }
}

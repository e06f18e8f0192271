/*
 * Declares one getter per boxed value type: Float, String, Integer, Boolean and Long.
 */
package app.gservices;

public interface GservicesValueSource {
    Float getFloat();

    String getString();

    Integer getInteger();

    Boolean getBoolean();

    Long getLong();
}

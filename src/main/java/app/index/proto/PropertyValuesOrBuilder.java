/*
 * Read accessors shared by PropertyValues and its Builder for the three repeated fields. The
 * indexed getters return primitives, while the list getters return boxed element lists.
 */
package app.index.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PropertyValuesOrBuilder extends MessageLiteOrBuilder {
    boolean getBooleanValues(int i);

    int getBooleanValuesCount();

    List<Boolean> getBooleanValuesList();

    double getDoubleValues(int i);

    int getDoubleValuesCount();

    List<Double> getDoubleValuesList();

    long getInt64Values(int i);

    int getInt64ValuesCount();

    List<Long> getInt64ValuesList();
}

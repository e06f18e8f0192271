/*
 * Reads one Kinesis Record from the JSON value at the reader's current position. Each known field
 * name is sent to a shared string, date or byte-buffer unmarshaller that reads from the same
 * context, and any other name is skipped.
 */
package app.kinesis;

import json2.JsonReader2;
import app.transform.JsonUnmarshallerContext;
import app.transform.JsonUnmarshallers;
import app.transform.Unmarshaller;

import com.amazonaws.services.kinesis.model.Record;

public class KinesisRecordUnmarshaller implements Unmarshaller<Record, JsonUnmarshallerContext> {
    public static KinesisRecordUnmarshaller instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static KinesisRecordUnmarshaller getInstance() {
        if (instance == null) instance = new KinesisRecordUnmarshaller();
        return instance;
    }

    @Override
    public Record parse(JsonUnmarshallerContext context) throws Exception {
        JsonReader2 reader = context.getReader();
        // When the current value is not a container, it is consumed and null is returned instead
        // of a Record, so the reader still moves past it.
        if (!reader.isContainer()) {
            reader.skipValue();
            return null;
        }

        Record record = new Record();
        reader.beginObject();
        // Each pass must consume one name and its value. The field unmarshallers read that value
        // from the shared reader, and the final skip covers unknown names, so the stream stays
        // aligned for the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched case-sensitively, so "sequenceNumber" falls through to the skip.
            if (name.equals("SequenceNumber")) {
                record.setSequenceNumber(JsonUnmarshallers.StringJsonUnmarshaller.getInstance().parse(context));
            } else if (name.equals("ApproximateArrivalTimestamp")) {
                record.setApproximateArrivalTimestamp(JsonUnmarshallers.DateJsonUnmarshaller.getInstance().parse(context));
            } else if (name.equals("Data")) {
                record.setData(JsonUnmarshallers.ByteBufferJsonUnmarshaller.getInstance().parse(context));
            } else if (name.equals("PartitionKey")) {
                record.setPartitionKey(JsonUnmarshallers.StringJsonUnmarshaller.getInstance().parse(context));
            } else if (name.equals("EncryptionType")) {
                record.setEncryptionType(JsonUnmarshallers.StringJsonUnmarshaller.getInstance().parse(context));
            } else {
                reader.skipValue();
            }
        }
        // Closing the object leaves the reader just after it for the caller.
        reader.endObject();
        return record;
    }
}

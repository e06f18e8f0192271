package kinesis;

import java.util.List;

/**
 * Defines listener to receive the batches of Amazon Kinesis records.
 */
public interface BatchListener {
    /**
     * Called with a batch of records.
     *
     * @param recorderName
     *          The recorder name associated with the records.
     * @param records
     *          The payload of the records.
     */
    void onBatch(String recorderName, List<byte[]> records);
}

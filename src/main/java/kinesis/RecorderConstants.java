package kinesis;

/**
 * Constants naming the Recorder and its stored records.
 */
public final class RecorderConstants {

    /**
     * The name of the recorder.
     */
    public static final String RECORDER_NAME = "KinesisRecorder";

    /**
     * The name of the stored Kinesis Records.
     */
    public static final String RECORDS_NAME = "KinesisRecords";

    // Maximum number of records
    public static final int MAX_RECORDS = 100;
}

package metrics;

/**
 * A provider that, in addition to its name, provides the service name.
 */
public interface ServiceProvider extends ProviderIdentity{
    /**
     * One throughput name and one byte-count name for each of upload and download.
     */
    public static final String
            UPLOAD_THROUGHPUT = "UploadThroughput",
            UPLOAD_BYTE_COUNT = "UploadByteCount",
            DOWNLOAD_THROUGHPUT = "DownloadThroughput",
            DOWNLOAD_BYTE_COUNT = "DownloadByteCount";
    /**
     * Returns the identifier for the service.
     */
    String getServiceName();
}

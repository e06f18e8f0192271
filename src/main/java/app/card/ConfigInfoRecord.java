/*
 * Keeps the card's configuration strings as final fields set once by the constructor and read
 * through getters.
 */
package app.card;

/** The card's stored configuration: its info, the DF and EF headers and when it was written. */
public class ConfigInfoRecord {
    private final String configInfo;
    private final String dfHeader;
    private final String efHeader;
    private final String writeDate;
    private final String updateDate;
    /**
     * dfAid is not a constructor argument and is not reassigned here, so getDfAid returns an empty
     * string; writeDate and updateDate are stored without a getter.
     */
    private String dfAid = "";

    public ConfigInfoRecord(String configInfo, String dfHeader, String efHeader, String writeDate, String updateDate) {
        this.configInfo = configInfo;
        this.dfHeader = dfHeader;
        this.efHeader = efHeader;
        this.writeDate = writeDate;
        this.updateDate = updateDate;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public String getDfHeader() {
        return dfHeader;
    }

    public String getEfHeader() {
        return efHeader;
    }

    public String getDfAid() {
        return dfAid;
    }
}

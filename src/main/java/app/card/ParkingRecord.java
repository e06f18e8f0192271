/*
 * Keeps one parking log entry as three final strings; getNtep and getParkingData return the same
 * values as getTrNo and getLogParking.
 */
package app.card;

/** One parking log record: its transaction number, the record and the account record beside it. */
public class ParkingRecord {
    private final String trNo;
    private final String logParking;
    private final String accFare;

    /**
     * Record-only form: the transaction number and the account record default to empty strings
     * rather than null.
     */
    public ParkingRecord(String logParking) {
        this("", logParking, "");
    }

    public ParkingRecord(String trNo, String logParking, String accFare) {
        this.trNo = trNo;
        this.logParking = logParking;
        this.accFare = accFare;
    }

    public String getTrNo() {
        return trNo;
    }

    public String getNtep() {
        return trNo;
    }

    public String getLogParking() {
        return logParking;
    }

    public String getParkingData() {
        return logParking;
    }

    public String getAccFare() {
        return accFare;
    }
}

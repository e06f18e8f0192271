package history;

/**
 * One row of a point history: its title and date, the reward (as text for the offer history, as a
 * number for the ticket history), the status text and point type of a ticket entry, and its
 * expiry date.
 */
public class HistoryItem {

    private String title;
    private String date;
    private String coin;
    private int point;
    private String status;
    private int pointType;
    private int periodType;
    private String expireDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}

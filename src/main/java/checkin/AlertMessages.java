package checkin;

/**
 * Messages of a check-in event: shown before it starts (ready), once checked in (complete), after
 * it ended (finish), and the result message of the last check-in request (extra).
 */
public class AlertMessages {

    private String readyMessage;
    private String completeMessage;
    private String finishMessage;
    private String extraMessage;

    public String getReadyMessage() {
        return readyMessage;
    }

    public void setReadyMessage(String readyMessage) {
        this.readyMessage = readyMessage;
    }

    public String getCompleteMessage() {
        return completeMessage;
    }

    public void setCompleteMessage(String completeMessage) {
        this.completeMessage = completeMessage;
    }

    public String getFinishMessage() {
        return finishMessage;
    }

    public void setFinishMessage(String finishMessage) {
        this.finishMessage = finishMessage;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }
}

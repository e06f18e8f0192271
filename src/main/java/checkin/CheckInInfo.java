package checkin;

/**
 * The check-in event shown in the simple tab header: its event code, title, button text and icon,
 * its status (1 done, 2 open for check-in, 3 not started, 4 closed; 0 hides the button), whether
 * the button has a border, and the messages shown for each state.
 */
public class CheckInInfo {

    private String code;
    private String title;
    private String buttonText;
    private int status;
    private String iconUrl;
    private boolean border;
    private AlertMessages messages = new AlertMessages();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean hasBorder() {
        return border;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public AlertMessages getMessages() {
        return messages;
    }

    public void setMessages(AlertMessages messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "CheckInInfo{code=" + code + ", title=" + title + ", status=" + status + '}';
    }
}

package contact;

/**
 * An inquiry as the user filled it in: its type, the app it is about (may be empty), and the
 * sender's name, phone, e-mail and question.
 */
public class ContactForm {

    private final String category;
    private final String appKey;
    private final String userName;
    private final String phone;
    private final String email;
    private final String content;

    public ContactForm(String category, String appKey, String userName, String phone, String email, String content) {
        this.category = category;
        this.appKey = appKey;
        this.userName = userName;
        this.phone = phone;
        this.email = email;
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getContent() {
        return content;
    }
}

package contact;

/**
 * A row of the contact dialog: an advertised app (its app key and name), or an inquiry type, which
 * has a name only.
 */
public class ContactItem {

    private final String id;
    private final String name;

    public ContactItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ContactItem(String name) {
        this(null, name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** True for an inquiry type row, which carries no app key. */
    public boolean isType() {
        return id == null;
    }
}

package xm;

/** One data row of a contact (a phone number, ...): its value and its type (ContactsContract's TYPE_* kind). */
public class ContactRow<T> {
    public final int id;
    public T value;
    public int type;

    public ContactRow(int id) {
        this.id = id;
    }
}

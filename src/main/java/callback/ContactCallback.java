package callback;

import contact.ContactItem;

/**
 * Choice made in the contact dialog: an inquiry type, or the advertised app the inquiry is about.
 */
public interface ContactCallback {
    void onTypeSelected(String type);

    void onAdSelected(ContactItem item);
}

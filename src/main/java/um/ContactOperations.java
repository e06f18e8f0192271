package um;

import android.content.ContentProviderOperation;
import friends.model.BatchOperationFactory;
import java.util.ArrayList;
import java.util.List;
import phone.PhoneNumberEntry;
import xm.ContactRow;

/** Builds the contacts-provider operations that insert one contact with its phone rows; one builder is kept in instance. */
public class ContactOperations {
    public static Builder instance;

    public static class Builder {
        public ArrayList<ContentProviderOperation> buildOperations(String name, List<ContactRow<String>> rows) {
            ArrayList<PhoneNumberEntry> phones = new ArrayList<>();
            for (ContactRow<String> row : rows) {
                phones.add(new PhoneNumberEntry(row.value, row.type));
            }
            return BatchOperationFactory.Companion.getInstance().buildInsertOperations(null, null, name, null, null, phones, null, null, null, null);
        }
    }
}

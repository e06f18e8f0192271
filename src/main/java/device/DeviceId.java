package device;

import java.util.UUID;

/**
 * Makes the id an offerwall session is reported under.
 */
public class DeviceId {

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}

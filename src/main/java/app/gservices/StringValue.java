/*
 * String flavour of GservicesValue, made by createString; the base class keeps name and default
 * and calls readFlag from get().
 */
package app.gservices;

import util.Checks;

public final class StringValue extends GservicesValue<String> {
    public StringValue(String name, String defaultValue) {
        super(name, defaultValue);
    }

    @Override
    public final Object readFlag(String name) {
        Checks.check(null);
        String defaultValue = (String) this.defaultValue;
        throw null;
    }
}

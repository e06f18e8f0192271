/*
 * Long flavour of GservicesValue, made by createLong; the base class keeps name and default and
 * calls readFlag from get().
 */
package app.gservices;

import util.Checks;

public final class LongValue extends GservicesValue<Long> {
    public LongValue(String name, Long defaultValue) {
        super(name, defaultValue);
    }

    @Override
    public final Object readFlag(String name) {
        Checks.check(null);
        Long defaultValue = (Long) this.defaultValue;
        throw null;
    }
}

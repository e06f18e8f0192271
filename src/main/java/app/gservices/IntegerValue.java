/*
 * Integer flavour of GservicesValue, made by createInteger; the base class keeps name and default
 * and calls readFlag from get().
 */
package app.gservices;

import util.Checks;

public final class IntegerValue extends GservicesValue<Integer> {
    public IntegerValue(String name, Integer defaultValue) {
        super(name, defaultValue);
    }

    @Override
    public final Object readFlag(String name) {
        Checks.check(null);
        Integer defaultValue = (Integer) this.defaultValue;
        throw null;
    }
}

/*
 * Boolean flavour of GservicesValue: the constructor passes name and default to the base class,
 * whose get() calls readFlag.
 */
package app.gservices;

import util.Checks;

public final class BooleanValue extends GservicesValue<Boolean> {
    public BooleanValue(String name, Boolean defaultValue) {
        super(name, (Object)defaultValue);
    }

    @Override
    public final Object readFlag(String name) {
        Checks.check(null);
        Boolean defaultValue = (Boolean) this.defaultValue;
        throw null;
    }
}

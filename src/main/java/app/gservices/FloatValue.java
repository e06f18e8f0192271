/*
 * Float flavour of GservicesValue, made by createFloat; the base class stores name and default and
 * calls readFlag from get().
 */
package app.gservices;

import util.Checks;

public final class FloatValue extends GservicesValue<Float> {
    public FloatValue(String name, Float defaultValue) {
        super(name, defaultValue);
    }

    @Override
    public final Object readFlag(String name) {
        Checks.check(null);
        Float defaultValue = (Float) this.defaultValue;
        throw null;
    }
}

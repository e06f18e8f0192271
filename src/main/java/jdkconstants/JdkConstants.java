/*
 * Deprecated holder for seventeen empty annotation types. None has elements, @Retention or
 * @Target, so they default to class-file retention and are not visible to reflection at runtime.
 * The constructor throws AssertionError, so no instance can be created.
 */
package jdkconstants;

@Deprecated
public final class JdkConstants {
    public @interface Lima {
    }

    public @interface Mike {
    }

    public @interface Oscar {
    }

    public @interface November {
    }

    public @interface Foxtrot {
    }

    public @interface Papa {
    }

    public @interface Juliet {
    }

    public @interface Bravo {
    }

    public @interface Kilo {
    }

    public @interface Charlie {
    }

    public @interface Hotel {
    }

    public @interface Quebec {
    }

    public @interface Alpha {
    }

    public @interface India {
    }

    public @interface Delta {
    }

    public @interface Echo {
    }

    public @interface Golf {
    }

    public JdkConstants() {
        throw new AssertionError("JdkConstants should not be instantiated");
    }

}

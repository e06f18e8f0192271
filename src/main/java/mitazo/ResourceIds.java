/*
 * Holds one mutable int resource id inside a nested StringIds holder.
 */
package mitazo;

public final class ResourceIds {

    public static final class StringIds{
        public static int resId = 2131886111;
    }
}

package com.pririnor.welritec.auth.bio;

/**
 * Resource ids of the auth bio module, named after their numeric values.
 */
public final class AuthResources {

    /**
     * Each name is its value in hex: 0x7f130081 is 2131951745.
     */
    public static final class StringIds {
        public static int string_7f130081 = 2131951745;
        public static int string_7f130083 = 2131951747;
    }
}

package com.navercorp.nid.login

/**
 * The login SDK's shrunk resource names that the simple-login modal's row reads (drawables f_2,
 * strings j_2), on this build's resources.
 */
internal object a_2 {
    object f_2 {
        val x0 = R.drawable.bg_simple_login_current
        val y0 = R.drawable.bg_simple_login_item
        val u = R.drawable.ic_more_pressed
        val t = R.drawable.ic_more
    }

    object j_2 {
        val f1 = R.string.simple_login_current_id_description
        val g1 = R.string.simple_login_more_description
        val h1 = R.string.simple_login_more_description
        val d1 = R.string.simple_login_delete_description
    }
}

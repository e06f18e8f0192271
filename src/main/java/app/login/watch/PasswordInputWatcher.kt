/*
 * Works like IdInputWatcher except for its first call: after each edit it calls DorvoTecFormView.q
 * on the held view, then calls r with the current texts of o(view).g and o(view).j.
 */
package app.login.watch

import android.text.Editable
import android.text.TextWatcher
import com.navercorp.nid.login.ui.widget.DorvoTecFormView

class PasswordInputWatcher(val view: DorvoTecFormView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        DorvoTecFormView.q(view)
        // The s argument is ignored, because both texts are read from the view itself on every
        // edit.
        DorvoTecFormView.r(
            view,
            DorvoTecFormView.o(view).g.text.toString(),
            DorvoTecFormView.o(view).j.text.toString(),
        )
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }
}

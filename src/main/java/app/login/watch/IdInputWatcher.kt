/*
 * A TextWatcher that, after each edit, calls DorvoTecFormView.p on the held view, then calls r
 * with the current texts of o(view).g and o(view).j.
 */
package app.login.watch

import android.text.Editable
import android.text.TextWatcher
import com.navercorp.nid.login.ui.widget.DorvoTecFormView

class IdInputWatcher(val view: DorvoTecFormView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        DorvoTecFormView.p(view)
        DorvoTecFormView.r(
            view,
            DorvoTecFormView.o(view).g.text.toString(),
            DorvoTecFormView.o(view).j.text.toString(),
        )
    }

    /**
     * Both pre-change callbacks are empty, so only afterTextChanged does any work.
     */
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

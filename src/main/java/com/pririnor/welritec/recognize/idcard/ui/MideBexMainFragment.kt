package com.pririnor.welritec.recognize.idcard.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** The ID-card scan screen [MideBexMainActivity] hosts; it carries the session it was started for. */
internal class MideBexMainFragment : Fragment() {

    companion object {
        private const val ARG_USE_CASE = "argUseCase"
        private const val ARG_SESSION_NAME = "argSessionName"
        private const val ARG_SESSION_TOKEN = "argSessionToken"

        fun newInstance(useCase: String, sessionName: String, sessionToken: String): MideBexMainFragment =
            MideBexMainFragment().apply {
                arguments = bundleOf(
                    ARG_USE_CASE to useCase,
                    ARG_SESSION_NAME to sessionName,
                    ARG_SESSION_TOKEN to sessionToken
                )
            }
    }
}

package com.pririnor.payapp.feature.membership.ui

import androidx.fragment.app.Fragment

/**
 * Base of the membership tab's plain child pages.
 */
abstract class BaseFragment : Fragment()

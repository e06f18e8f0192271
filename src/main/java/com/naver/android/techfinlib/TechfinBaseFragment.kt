/*
 * Abstract Fragment subclass with no members, usable as a common supertype.
 */
package com.naver.android.techfinlib

import androidx.fragment.app.Fragment

abstract class TechfinBaseFragment : Fragment()

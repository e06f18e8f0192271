package com.pririnor.payapp.feature.stock.ui.home

import androidx.fragment.app.Fragment

/**
 * Base of the native stock home screen.
 */
abstract class BaseStockHomeFragment : Fragment()

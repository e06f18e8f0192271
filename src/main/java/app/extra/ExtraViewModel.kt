package app.extra

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The transport graph's view model without dependencies or state of its own (the sixth entry of
 * the graph's view-model map).
 */
class ExtraViewModel @Inject constructor() : ViewModel()

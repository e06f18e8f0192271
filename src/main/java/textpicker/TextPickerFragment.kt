/*
 * Shows a string list as an endless, snapping RecyclerView picker inside a parent fragment that
 * implements TextPickerHost. newInstance packs the list as comma-joined text, plus a default item,
 * into the arguments. onViewCreated reads them back, wires the adapter, the layout manager and the
 * scroll listener, and then scrolls near a middle copy of the default item. The binding is set in
 * onCreateView and is read through getBinding, so the later steps depend on that order.
 */
package textpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.pririnor.welritec.recognize.idcard.ui.support.textpicker.TextPickerLayoutManager
import app.idcard.binding.RecyclerListBinding

class TextPickerFragment : Fragment() {

    private var binding: RecyclerListBinding? = null

    /**
     * Returns an adapter position near the middle of the endless list that holds defaultItem. It
     * returns 0 when the item is absent or the adapter is not a TextPickerAdapter, so it must run
     * after the adapter is set.
     */
    private fun findDefaultIndex(textList: List<String>, defaultItem: String): Int {
        if (textList.contains(defaultItem).not()) {
            return (0)
        }
        val adapter = getBinding().recyclerView.adapter

        if (adapter !is TextPickerAdapter) {
            return (0)
        }

        val without = adapter.itemCount / 2

        // Scanning from the middle down through size positions covers every item, because any run
        // of size consecutive positions holds each item once. For example, with 3 items itemCount
        // is 2147483646 and without is 1073741823, which shows item 0, so a default at item 2 is
        // found at 1073741822.
        val withIn = (without - textList.size).coerceAtLeast(0)

        // Search backwards from the middle of the endless list first.
        when {
            withIn <= without -> {
                for (index in without downTo withIn) {
                    if (adapter.itemAt(index) == defaultItem) {
                        return (index)
                    }
                }
            }
        }
        for (index in without until textList.size) {
            if (adapter.itemAt(index) == defaultItem) {
                return (index)
            }
        }


        return (0)
    }

    private fun getBinding(): RecyclerListBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself.
        binding = RecyclerListBinding.inflate(
            inflater,
            container,
            false
        )
        return getBinding().root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        val textList = readItems(arguments)
        val defaultItem = readDefaultItem(arguments).orEmpty()
        val host = getBinding().recyclerView
        // Throws IllegalStateException unless the parent fragment implements TextPickerHost.
        val hostFragment = parentFragment as? TextPickerHost
            ?: error(
                (
                    "parentFragment must implement TextPickerHost "
                    )
            )
        val pickerAdapter = TextPickerAdapter(
            textList
        )
        with(host) {
            layoutManager = (
                TextPickerLayoutManager(
                    requireContext()
                )
                );
            adapter = (
                pickerAdapter
                )
        };
        apply {
            with(host) {
                // The listener adds a snap helper and reports each newly snapped item to the
                // host's flow.
                val listener = TextPickerScrollListener(
                    hostFragment,
                    pickerAdapter
                );
                val scrollListener = (
                    listener
                    );
                scrollListener.attach(
                    host
                )
            }
        };
        // Start a few rows above the default item.
        val startPosition = (
            findDefaultIndex(
                textList,
                defaultItem
            ) - 4
            ).coerceAtLeast(0);
        // In the example above, the start position is 1073741818, which is four rows before the
        // default; coerceAtLeast keeps a result of 0 from going negative.
        getBinding().recyclerView.scrollToPosition(
            startPosition
        )
    }

    companion object {

        const val ARG_CSV_TEXT = "argCsvText"
        const val ARG_DEFAULT_ITEM = "argDefaultItem"

        fun newInstance(
            textList: List<String>,
            defaultItem: String
        ): TextPickerFragment {
            return TextPickerFragment().apply {
                // The items are joined with the default ", " separator, and readItems splits them
                // on commas and trims them, so an item that contains a comma comes back as several
                // items.
                arguments = bundleOf(
                    (
                        ARG_CSV_TEXT to textList.joinToString()
                    ),
                    (
                        ARG_DEFAULT_ITEM to defaultItem
                    )
                )
            }
        }

        private fun readDefaultItem(
            arguments: Bundle?
        ): String? = arguments.let {

            it?.getString(
                ARG_DEFAULT_ITEM
            )
        }

        private fun readItems(
            arguments: Bundle?
        ): List<String> = arguments.let {

            it?.getString(
                ARG_CSV_TEXT
            )?.split(
                ","
            )?.map {

                it.trim()
            }
        }.orEmpty()
    }
}

/*
 * Shows search hits held in a SparseArray of SearchTextResult as rows of a text snippet and a page
 * number. When a hit carries its found word, the snippet is rendered as HTML with that word in
 * bold; otherwise the plain line is shown.
 */
package eu.weldador.mozabook.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import eu.weldador.mozabook.R
import eu.weldador.mozabook.search.SearchTextResult

class SearchListAdapter(
        private val context: Context,
        private val searchTextResult: SparseArray<SearchTextResult>
) : BaseAdapter() {

    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    override fun getCount(): Int {
        return searchTextResult.size()
    }

    override fun getItem(pos: Int): SearchTextResult {
        // SparseArray.get looks up by key, whereas getView reads by index, so the two agree only
        // when keys equal positions.
        return searchTextResult.get(pos)
    }

    @SuppressLint("ViewHolder", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Get view for row item
        val rowView = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false)

        // valueAt reads by index, so rows follow the array's ascending key order.
        val searchResult = searchTextResult.valueAt(position)

        val toctitle = rowView?.findViewById<TextView>(R.id.toctitle)
        val tocpagenumber = rowView?.findViewById<TextView>(R.id.tocpagenumber)

        // If the found text is present, add it as Html to properly set the word in bold
        if (searchResult.foundWord != null) {
            // The three parts are joined into one HTML string, e.g. before "the ", word "cat" and
            // after " sat" give "the <b>cat</b> sat", which is then parsed so only the word is
            // bold.
            toctitle?.text = Html.fromHtml("${searchResult.textBefore}<b>${searchResult.foundWord}</b>${searchResult.textAfter}", Html.FROM_HTML_MODE_COMPACT)
        } else {
            toctitle?.text = searchResult.searchTextLine
        }
        // Page numbers are stored zero-based; a stored 0 is shown as "1".
        tocpagenumber?.text = "${searchResult.pageNumber + 1}"
        // The row's tag holds its position for any code that reads it back from the view.
        rowView.tag = position

        return rowView
    }

}

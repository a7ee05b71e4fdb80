/*
 * Runs a full-text search over the open PDF and drives the search header of a PdfBookActivity. The
 * init block wires the exit, list, previous and next buttons and the search field's IME search
 * action. A search with more than two characters cancels any running SearchTask and starts a new
 * one. That task scans every page on a single background thread under the activity's pdfCoreLock,
 * filling three SparseArrays with per-hit rows, per-hit snippets and per-page box sets.
 * onPostExecute then jumps to the first hit on the UI thread, and afterwards currentSearchIndex
 * and activeSearchPage track the selected hit for the buttons and the results list dialog.
 */
package eu.weldador.mozabook.search

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast
import eu.weldador.mozabook.R
import eu.weldador.mozabook.pdfrenderer.PDFBoundedSegment
import eu.weldador.mozabook.pdfrenderer.PdfiumCore
import eu.weldador.mozabook.ui.adapters.SearchListAdapter
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.views.PDFPageView
import eu.weldador.mozabook.ui.views.TwoPagedPDFPageView
import eu.weldador.mozabook.utils.Language
import timber.log.Timber
import java.text.BreakIterator
import java.util.Vector
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Holds the search state for one activity and reads and writes its binding and mDocView with !!,
 * so both must be non-null whenever a listener or task callback runs.
 */
class Searching(private val activity: PdfBookActivity, twoPageMode: Boolean) {

    /**
     * Per-page results keyed by zero-based page number, with one entry per page that has at least
     * one hit.
     */
    val searchResultBlock = SparseArray<SearchTaskResult>()
    /**
     * Every hit in page order, keyed 0..n-1 by insertion order; currentSearchIndex indexes into
     * it, and its size is the total shown in the result counter.
     */
    val searchResult = SparseArray<SearchTaskResultRow>()

    /**
     * Snippet entries parallel to searchResult, keyed 0..n-1 and carrying a one-based hitNumber;
     * the list dialog's adapter is built from it.
     */
    val searchTextResult = SparseArray<SearchTextResult>()
    private var Searchdialog: Dialog? = null

    /**
     * Boxes of the first hit, set in onPostExecute and applied after its 500 ms delay.
     */
    var activeSearchBoxes: RectF? = null
    /**
     * Zero-based position in searchResult of the selected hit.
     */
    var currentSearchIndex: Int = 0
    private val resultsMinWidth: Int
    private var searchTask: SearchTask? = null
    /**
     * Zero-based page of the selected hit; goToPage always receives it plus one.
     */
    var activeSearchPage: Int = 1
    private var twoPageMode = twoPageMode

    init {
        // Minimum dialog width in pixels; makeSearchTextListDialog widens the dialog to this value
        // when the search field is narrower.
        resultsMinWidth = activity.resources.getDimensionPixelSize(R.dimen.search_result_min_width)
        // Navigation and list buttons start disabled and the counter reads 0 / 0 until a search
        // finds hits.
        activity.setButtonEnabled(activity.binding!!.headerSearch.btnNext, false)
        activity.setButtonEnabled(activity.binding!!.headerSearch.btnPrev, false)
        activity.setButtonEnabled(activity.binding!!.headerSearch.btnSearchList, false)
        activity.binding!!.headerSearch.resultText.text = "0 / 0"


        // Exit handler: restores the normal header, leaves search mode, clears the selection and
        // search highlights, hides the keyboard and empties the field.
        activity.binding!!.headerSearch.searchmodeExitBtn.setOnClickListener(View.OnClickListener {

            activity.binding!!.headerNormal.headerNormalBlock.visibility = View.VISIBLE
            activity.binding!!.headerSearch.headerSearchBlock.visibility = View.GONE
            activity.setSearchMode(false)
            activity.mDocView!!.clearSelect()
            // The views at the displayed index plus and minus one are looked up and their search
            // layers cleared. The casts to nullable types let a missing view pass as null, but a
            // view of another class throws ClassCastException, so the mode checked here must match
            // the views mDocView holds.
            val pageNum = activity.mDocView!!.getDisplayedViewIndex()
            if (twoPageMode) {

                // In two-page mode each child is a TwoPagedPDFPageView whose left and right pages
                // own separate search layers, so both are cleared.
                val vTwopage =
                    activity.mDocView!!.getView(pageNum + 1) as TwoPagedPDFPageView?
                if (vTwopage != null) {
                    val currentPageLeft = vTwopage.leftPage
                    if (currentPageLeft?.mSearchLayer != null) {
                        currentPageLeft.mSearchLayer!!.clear()
                    }

                    val currentPageRight: PDFPageView? = vTwopage.rightPage
                    if (currentPageRight?.mSearchLayer != null) {
                        currentPageRight.mSearchLayer!!.clear()
                    }
                }

                val vTwopage1 = activity.mDocView!!.getView(
                    pageNum - 1
                ) as TwoPagedPDFPageView?
                if (vTwopage1 != null) {
                    val currentPageLeft = vTwopage1.leftPage
                    if (currentPageLeft?.mSearchLayer != null) {
                        currentPageLeft.mSearchLayer!!.clear()
                    }

                    val currentPageRight: PDFPageView? = vTwopage1.rightPage
                    if (currentPageRight?.mSearchLayer != null) {
                        currentPageRight.mSearchLayer!!.clear()
                    }
                }
            } else {
                val currentPage1: PDFPageView? =
                    activity.mDocView!!.getView(pageNum + 1) as PDFPageView?
                if (currentPage1?.mSearchLayer != null) {
                    currentPage1.mSearchLayer!!.clear()
                }

                val currentPage2: PDFPageView? =
                    activity.mDocView!!.getView(pageNum - 1) as PDFPageView?
                if (currentPage2?.mSearchLayer != null) {
                    currentPage2.mSearchLayer!!.clear()
                }
            }

            // Only the per-page map is emptied here; searchResult and searchTextResult keep the
            // last search until the next onPreExecute clears them.
            searchResultBlock.clear()
            hideKeyboard()
            activity.binding!!.controlLayoutBottom.showBottom()
            activity.binding!!.headerSearch.searchText.setText("")
        })

        // The list button is enabled only by onPostExecute after a search that found hits.
        activity.binding!!.headerSearch.btnSearchList.setOnClickListener(View.OnClickListener {
            Timber.tag("MB").d("A btn_searchList clicked")

            makeSearchTextListDialog()
        })

        activity.binding!!.headerSearch.searchText
            .setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Queries of three or more characters start a search; shorter ones fall
                    // through to return false, leaving the action unconsumed for the editor's
                    // default handling.
                    if (activity.binding!!.headerSearch.searchText.getText()!!.length > 2) {
                        if (searchTask != null) {
                            // cancel(true) interrupts the worker. doInBackground also checks
                            // isCancelled before each page, and the posted onPostExecute is
                            // skipped for a cancelled future.
                            searchTask!!.future!!.cancel(true)
                            searchTask = null
                        }
                        // -1 until onPostExecute selects searchResult[0].
                        currentSearchIndex = -1
                        // Each search gets a fresh task, and so a fresh single-thread executor.
                        searchTask = SearchTask(activity)
                        searchTask!!.execute()
                        return@OnEditorActionListener true
                    }
                }
                false
            })

        activity.binding!!.headerSearch.btnPrev.setOnClickListener(View.OnClickListener {
            if (currentSearchIndex > 0) {
                activity.setButtonEnabled(
                    activity.binding!!.headerSearch.btnPrev,
                    true
                )

                // The guard above keeps the index at 0 or more after the pre-decrement, which
                // moves the selection before the row is read.
                val result = searchResult[--currentSearchIndex]
                // The user may have scrolled away, so activeSearchPage is resynced to the shown
                // page; currentPageNum is one-based, hence the minus one.
                if (activeSearchPage != activity.currentPageNum - 1) {
                    activeSearchPage = activity.currentPageNum - 1
                }

                // For a hit on another page, the page is changed first and the boxes are applied
                // through a 500 ms postDelayed, as onPostExecute also does; on the same page they
                // are applied at once.
                if (activeSearchPage != result.pageNumber) {
                    activeSearchPage = result.pageNumber
                    activity.goToPage(activeSearchPage + 1)
                    activity.mDocView!!.postDelayed({
                        activity.mDocView!!.setActiveSearch(
                            result.searchBoxes
                        )
                    }, 500L)
                } else {
                    activity.mDocView!!.setActiveSearch(result.searchBoxes)
                }
                // Example: with 5 hits and the index moving from 1 to 0, Prev becomes disabled,
                // Next enabled and the counter reads 1 / 5.
                activity.setButtonEnabled(
                    activity.binding!!.headerSearch.btnPrev,
                    currentSearchIndex > 0
                )
                activity.setButtonEnabled(
                    activity.binding!!.headerSearch.btnNext,
                    currentSearchIndex < searchResult.size() - 1
                )
                val text = java.lang.String.format(
                    "%d / %d",
                    currentSearchIndex + 1,
                    searchResult.size()
                )
                activity.binding!!.headerSearch.resultText.text = text
            }
        })

        activity.binding!!.headerSearch.btnNext.setOnClickListener(View.OnClickListener {
            // Mirrors the Prev handler; the guard keeps the pre-incremented index at most size -
            // 1.
            if (currentSearchIndex < searchResult.size() - 1) {
                activity.setButtonEnabled(
                    activity.binding!!.headerSearch.btnNext,
                    true
                )

                val result = searchResult[++currentSearchIndex]
                if (activeSearchPage != activity.currentPageNum - 1) {
                    activeSearchPage = activity.currentPageNum - 1
                }

                if (activeSearchPage != result.pageNumber) {
                    activeSearchPage = result.pageNumber
                    activity.goToPage(activeSearchPage + 1)
                    activity.mDocView!!.postDelayed({
                        activity.mDocView!!.setActiveSearch(
                            result.searchBoxes
                        )
                    }, 500L)
                } else {
                    activity.mDocView!!.setActiveSearch(result.searchBoxes)
                }
                // Example: with 3 hits and the index moving from 1 to 2, Next becomes disabled,
                // Prev enabled and the counter reads 3 / 3.
                activity.setButtonEnabled(
                    activity.binding!!.headerSearch.btnPrev,
                    currentSearchIndex > 0
                )
                activity.setButtonEnabled(
                    activity.binding!!.headerSearch.btnNext,
                    currentSearchIndex < searchResult.size() - 1
                )

                val text = java.lang.String.format(
                    "%d / %d",
                    currentSearchIndex + 1,
                    searchResult.size()
                )
                activity.binding!!.headerSearch.resultText.text = text
            }
        })

        // Hides the soft keyboard whenever the search field loses focus.
        activity.binding!!.headerSearch.searchText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->

                if (!hasFocus) {
                    hideKeyboard()
                }
            }
    }

    fun setTwoPageMode(twoPageMode: Boolean) {
        this.twoPageMode = twoPageMode
    }

    /**
     * Builds a new dialog on each call, listing the searchTextResult snippets below the search
     * field. Tapping a row goes to that hit's page, syncs the index, counter and buttons, then
     * cancels the dialog.
     */
    private fun makeSearchTextListDialog() {
        Timber.d("makeSearchTextListDialog start")

        Searchdialog = Dialog(activity)
        Searchdialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val adapter = SearchListAdapter(activity, searchTextResult)

        val listView = ListView(activity)
        listView.setBackgroundResource(R.drawable.dialog_bg)
        listView.adapter = adapter


        Timber.d("makeSearchTextListDialog list num: %s", adapter.getCount())

        listView.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            val index = view.tag as Int
            val result = searchTextResult.valueAt(index)
            // The page changes only when the hit lies on another page; this path sets no active
            // search boxes, unlike Prev and Next.
            if (result.pageNumber != activity.currentPageNum - 1) {
                activity.goToPage(result.pageNumber + 1)
            }

            val text = java.lang.String.format(
                "%d / %d",
                result.hitNumber,
                searchResult.size()
            )
            activity.binding!!.headerSearch.resultText.text = text

            // hitNumber is one-based, so choosing hit 4 makes the index 3, and Prev and Next
            // continue from there.
            currentSearchIndex = result.hitNumber - 1
            activeSearchPage = result.pageNumber
            activity.setButtonEnabled(
                activity.binding!!.headerSearch.btnPrev,
                currentSearchIndex > 0
            )
            activity.setButtonEnabled(
                activity.binding!!.headerSearch.btnNext,
                currentSearchIndex < searchResult.size() - 1
            )

            Searchdialog!!.cancel()
        }


        listView.setBackgroundResource(R.drawable.dialog_bg)
        // Width is the field's width plus its horizontal padding, raised to resultsMinWidth.
        // Example: width 300 with padding 10 and 10 gives 320, and a minimum of 400 makes the
        // dialog 400 px wide.
        var middle = (activity.binding!!.headerSearch.searchText.getWidth()
                + activity.binding!!.headerSearch.searchText.getPaddingLeft()
                + activity.binding!!.headerSearch.searchText.getPaddingRight())
        if (middle < resultsMinWidth) {
            middle = resultsMinWidth
        }
        Timber.d("makeSearchTextListDialog middle: %s", middle)

        Searchdialog!!.setContentView(listView)
        // No dimming and a transparent window background, so only the list's dialog_bg is drawn.
        Searchdialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        Searchdialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Searchdialog!!.window!!
            .setLayout(middle, WindowManager.LayoutParams.WRAP_CONTENT)
        Searchdialog!!.setCanceledOnTouchOutside(true)


        // The position is set after show(), anchored top-start at x and y taken from the field's
        // getX and getY, which are relative to the field's parent.
        Searchdialog!!.show()
        val window = Searchdialog!!.window

        window!!.attributes.let {
            it.gravity = Gravity.TOP or Gravity.START
            // The dim flag is also cleared in the attributes that are written back to the window.
            it.flags =
                it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            it.y =
                (activity.binding!!.headerSearch.searchText.getY() + activity.binding!!.headerSearch.searchText.getHeight() + 15).toInt()
            it.x =
                activity.binding!!.headerSearch.searchText.getX().toInt() - activity.binding!!.headerSearch.searchText.getPaddingLeft()

            Searchdialog!!.window!!.attributes = it
        }

        Timber.d("makeSearchTextListDialog end ")
    }

    /**
     * Asks the input method service to hide the keyboard for the search field's window, with flags
     * 0.
     */
    fun hideKeyboard() {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            activity.binding!!.headerSearch.searchText.windowToken,
            0
        )
    }

    /**
     * Follows an AsyncTask-like lifecycle on its own executor. onPreExecute runs on the calling UI
     * thread, doInBackground on the worker thread, and onPostExecute is posted back to the UI
     * thread.
     */
    inner class SearchTask(private val activity: PdfBookActivity) {
        /**
         * The query is read from the edit field in onPreExecute on the UI thread, so the worker
         * only reads this copy.
         */
        protected var getText: String? = null
        var future: Future<Boolean>? = null
        private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

        fun execute() {
            // onPreExecute must run before submit, so the result arrays are cleared and getText is
            // set before the worker starts.
            onPreExecute()
            future = executorService.submit(Callable {
                // onPostExecute is posted to the UI thread once the scan ends, also when it
                // failed, unless the search was cancelled.
                val result = try {
                    doInBackground()
                } catch (e: Exception) {
                    // A failed scan is reported as false, which makes onPostExecute show the
                    // no-result toast.
                    e.printStackTrace()
                    false
                }
                activity.runOnUiThread(Runnable {
                    if (future?.isCancelled != true) onPostExecute(result)
                })
                result
            })
            // shutdown() lets the one submitted job finish and then ends the thread; the executor
            // accepts no further work.
            executorService.shutdown()
        }

        /**
         * Walks pages 0..pages-1. For each page with hits it appends one row per hit to
         * searchResult and searchTextResult and one SearchTaskResult keyed by page to
         * searchResultBlock, then returns whether any hit was found.
         */
        protected fun doInBackground(): Boolean {
            var index: Int
            // pdfCore must be a non-null PdfiumCore here; any other value throws before the scan
            // starts.
            val core = activity.pdfCore as PdfiumCore?
            index = 0
            var counter = 0
            val pages = core!!.countPages()
            val textextractor = core.TextExtractor()
            val boxesV = Vector<RectF>()
            while (counter < pages) {

                // A cancelled search ends the loop by setting counter to pages instead of
                // breaking.
                if (future?.isCancelled == true) {
                    counter = pages
                } else {
                    // pdfCoreLock is held from begin() to end() for one page. The finally blocks
                    // below call end() and unlock before moving to the next page.
                    activity.pdfCoreLock!!.lock()
                    try {
                    textextractor.begin(counter)
                    try {


                    val segments: Array<PDFBoundedSegment> =
                        textextractor.searchPage(getText!!)
                    // Both branches advance counter, so every page is visited once.
                    if (segments.isEmpty()) {
                        ++counter
                    } else {
                        var i = 0

                        boxesV.clear()
                        // One snippet per hit on this page, filled by index i in the loop below.
                        val texts = arrayOfNulls<String>(segments.size)
                        val pageText = textextractor.getPageText()
                        while (i < segments.size) {

                            val sb = segments[i]
                            // Only the first rect of each segment is used. Its top and bottom are
                            // swapped if inverted, then it grows by 1 on every side. Example: left
                            // 10, top 50, right 40, bottom 30 becomes 9, 29, 41, 51.
                            if (sb.rects[0].top > sb.rects[0].bottom) {
                                val top = sb.rects[0].top
                                sb.rects[0].top = sb.rects[0].bottom
                                sb.rects[0].bottom = top
                            }
                            sb.rects[0].left = sb.rects[0].left - 1.0f
                            sb.rects[0].top = sb.rects[0].top - 1.0f
                            sb.rects[0].right = sb.rects[0].right + 1.0f
                            sb.rects[0].bottom = sb.rects[0].bottom + 1.0f



                            // preceding(charIndex + 1) gives the boundary at or before the hit
                            // start and next() the one after it, so text is the word holding the
                            // hit start. Example: in "the cat sat" with charIndex 4, preceding(5)
                            // is 4 and next() is 7, giving "cat".
                            val wordBoundary: BreakIterator = BreakIterator.getWordInstance()
                            wordBoundary.setText(pageText)
                            val startBoundary = wordBoundary.preceding(sb.charIndex + 1)
                            var endBoundary = wordBoundary.next()
                            val text = StringBuilder()
                            text.append(
                                pageText.substring(
                                    startBoundary,
                                    endBoundary
                                )
                            )

                            // Sentence bounds around the hit limit how far the context may reach
                            // on either side.
                            val s1 = BreakIterator.getSentenceInstance()
                            s1.setText(pageText)
                            val startSent = s1.preceding(sb.charIndex + 1)
                            val endSent = s1.next()
                            val add_beg = StringBuilder()
                            // Context budget of 45 characters minus the hit word, spent first on
                            // text after the hit and then on text before it.
                            var max = 45 - text.length

                            // the budget left after the words following the hit carries over to the words before it
                            while (true) {
                                // add_beg collects text after the hit word. A piece is added only
                                // while it fits the budget and ends before endSent. Example: with
                                // max 42 and a 4-char piece, remaining is 38 and the piece is
                                // appended.
                                val xstartBoundary = wordBoundary.next()
                                val remaining = max - (xstartBoundary - endBoundary)
                                if (remaining < 0 || xstartBoundary == BreakIterator.DONE || xstartBoundary >= endSent) {
                                    break
                                } else {
                                    add_beg.append(pageText.substring(endBoundary, xstartBoundary))
                                    endBoundary = xstartBoundary
                                    max = remaining
                                }
                            }
                            val add_beg2 = StringBuilder()
                            // preceding re-seats the iterator at the start of the hit word, so
                            // previous() below steps backwards from there.
                            var xendBoundary = wordBoundary.preceding(sb.charIndex + 1)
                            while (true) {
                                val xstartBoundary = wordBoundary.previous()
                                // max drops before the check, so an overrunning piece ends the
                                // loop unadded, as does a piece starting at or before startSent;
                                // add_beg2 gathers text before the hit, each piece prepended.
                                max -= (xendBoundary - xstartBoundary)
                                if (max < 0 || xstartBoundary == BreakIterator.DONE || xstartBoundary <= startSent) {
                                    break
                                } else {
                                    add_beg2.insert(
                                        0,
                                        pageText.substring(xstartBoundary, xendBoundary)
                                    )
                                    xendBoundary = xstartBoundary
                                }
                            }
                            // replacing
                            NormalizeSearchText(add_beg2)
                            NormalizeSearchText(text)
                            NormalizeSearchText(add_beg)
                            // add_end is the leading context with its leading whitespace removed,
                            // and add_beg_str the trailing context with its trailing whitespace
                            // removed; the snippet is add_end, then the hit word, then
                            // add_beg_str.
                            var add_end = add_beg2.toString()
                            add_end = add_end.replace("^\\s+".toRegex(), "")

                            var normtext = text.toString()

                            var add_beg_str = add_beg.toString()
                            add_beg_str = add_beg_str.replace("\\s+$".toRegex(), "")

                            val sg = StringBuilder()
                            sg.append(add_end).append(normtext).append(add_beg_str)

                            // cutting space
                            var st = 0
                            // Trims characters at or below a space from both ends: st moves right
                            // to the first other character, then end moves left. Example: "  ab "
                            // gives st 2 and end 3, so subSequence(2, 4) is "ab". The loop's own
                            // index shadows the hit counter.
                            var end = sg.length - 1
                            var start = true
                            while (st <= end) {
                                val index = if (start) st else end
                                val match = sg[index] <= ' '
                                if (start) {
                                    if (match)
                                        st++
                                    else
                                        start = false
                                } else if (match)
                                    end--
                                else
                                    break
                            }


                            texts[i] = sg.subSequence(st, end + 1).toString()

                            // hitNumber is size + 1, so it equals this hit's key in searchResult
                            // plus one.
                            val sr = SearchTextResult(
                                counter,
                                searchTextResult.size() + 1,
                                texts[i]!!,
                                add_end,
                                normtext,
                                add_beg_str
                            )

                            // Using the current size as the key keeps keys dense and in hit order,
                            // so valueAt and key-based lookups agree.
                            searchTextResult.append(searchTextResult.size(), sr)



                            // The row and boxesV share the same RectF object from the segment.
                            searchResult.append(
                                searchResult.size(),
                                SearchTaskResultRow(
                                    getText!!,
                                    counter,
                                    sb.rects[0],
                                    texts[i]!!
                                )
                            )

                            boxesV.add(sb.rects[0])
                            ++i
                        }
                        // The casts to non-null arrays hold because boxes is copied from boxesV
                        // and every slot of texts was set in the loop.
                        val boxes = arrayOfNulls<RectF>(boxesV.size)
                        boxesV.toArray(boxes)
                        searchResultBlock.append(
                            counter, SearchTaskResult(
                                getText!!, counter,
                                boxes as Array<RectF>, texts as Array<String>
                            )
                        )


                        // Example: 3 hits on page 0 and 2 on page 4 report 3 and then 5.
                        index += segments.size
                        onProgressUpdate(Integer.valueOf(index))
                        ++counter
                    }
                    } finally {
                        // The inner finally ends the extractor page before the outer one releases
                        // the lock, even when searchPage throws.
                        textextractor.end()
                    }
                    } finally {
                        activity.pdfCoreLock!!.unlock()
                    }
                }
            }

            // true only if at least one hit was found over all scanned pages.
            return (searchResult.size() > 0)

        }

        /**
         * Runs on the UI thread: hides the exit button, shows the progress bar, disables
         * navigation, enters search mode and clears all three result arrays.
         */
        protected fun onPreExecute() {

            activity.binding!!.headerSearch.searchmodeExitBtn.visibility = View.INVISIBLE

            activity.binding!!.progressBar.visibility = View.VISIBLE

            activity.setButtonEnabled(activity.binding!!.headerSearch.btnPrev, false)
            activity.setButtonEnabled(activity.binding!!.headerSearch.btnNext, false)
            activity.setButtonEnabled(activity.binding!!.headerSearch.btnSearchList, false)


            activity.binding!!.headerSearch.btnPrev.visibility = View.VISIBLE
            activity.binding!!.headerSearch.btnNext.visibility = View.VISIBLE
            activity.setSearchMode(true)

            searchResult.clear()
            getText = activity.binding!!.headerSearch.searchText.text.toString()
            // The counter becomes visible only when this resource integer equals View.VISIBLE.
            if (activity.resources.getInteger(R.integer.text_search_counter_visibility) == View.VISIBLE) {
                activity.binding!!.headerSearch.resultText.visibility = View.VISIBLE
            }

            searchTextResult.clear()
            searchResultBlock.clear()
        }

        /**
         * Called on the worker thread; the text is formatted there and the UI update is posted.
         * The counter reads "1 / n" with the running hit total while scanning.
         */
        protected fun onProgressUpdate(vararg values: Int?) {
            val text = java.lang.String.format("1 / %d", values[0])
            activity.runOnUiThread {
                activity.binding!!.headerSearch.resultText.text = text
                activity.mDocView!!.setSearchModeOn()
            }
        }

        /**
         * Selects the first hit and enables the buttons when hits exist; otherwise it shows a
         * localized toast and leaves navigation disabled.
         */
        protected fun onPostExecute(result: Boolean) {
            activity.binding!!.headerSearch.searchmodeExitBtn.visibility = View.VISIBLE
            activity.binding!!.progressBar.visibility = View.GONE
            if (result) {
                hideKeyboard()

                // This local result shadows the Boolean parameter and is row 0 of searchResult.
                val result = searchResult[0]
                Timber.tag("MB").d("SearchString: %s", result.toString())

                activeSearchBoxes = result.searchBoxes
                activeSearchPage = result.pageNumber
                currentSearchIndex = 0
                // The page is changed first, and the boxes are applied 500 ms later through
                // mDocView.
                activity.goToPage(activeSearchPage + 1)
                activity.setButtonEnabled(activity.binding!!.headerSearch.btnPrev, false)
                activity.setButtonEnabled(
                    activity.binding!!.headerSearch.btnNext, searchResult.size() > 1
                )
                activity.setButtonEnabled(activity.binding!!.headerSearch.btnSearchList, true)
                activity.mDocView!!.postDelayed({
                    activity.mDocView!!.setActiveSearch(
                        activeSearchBoxes
                    )
                }, 500L)

                activity.binding!!.headerSearch.btnSearchList.visibility = View.VISIBLE

            } else {
                Toast.makeText(
                    activity, Language.getLocalizedString("search.no.result"),
                    Toast.LENGTH_SHORT
                ).show()
                // The list button stays disabled from onPreExecute, so an empty search opens no
                // dialog.
                activity.setButtonEnabled(activity.binding!!.headerSearch.btnPrev, false)
                activity.setButtonEnabled(activity.binding!!.headerSearch.btnNext, false)
            }
        }
    }

    companion object {
        val TAG: String = Searching::class.java.simpleName
        /**
         * Rewrites the builder in place: ô and õ become ő, Ô and Õ become Ő, û becomes ű and Û
         * becomes Ű; other characters are left unchanged.
         */
        fun NormalizeSearchText(stringBuilder: StringBuilder) {
            var sym: Char
            for (i in 0 until stringBuilder.length) {
                sym = stringBuilder[i]
                if (sym == 'ô' || sym == 'õ') {
                    stringBuilder.setCharAt(i, 'ő')
                } else if (sym == 'Ô' || sym == 'Õ') {
                    stringBuilder.setCharAt(i, 'Ő')
                } else if (sym == 'û') {
                    stringBuilder.setCharAt(i, 'ű')
                } else if (sym == 'Û') {
                    stringBuilder.setCharAt(i, 'Ű')
                }
            }
        }
    }
}

/*
 * Shows the tools screen as a two-column staggered grid of tools read from the local database,
 * with a search field in the header. Every text change, clear press or search action rewrites
 * searchText and calls refreshItems, which rebuilds the list through getItemList and hands it to
 * the adapter. getItemList drops one tool by name and applies the search only when the text has at
 * least three characters. It then sorts the tools by locale-aware title and then by category, and
 * splits the result into tool, game and quiz lists.
 */
package eu.weldador.mozabook.tools

import android.icu.text.Collator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.MozaBookDatabase
import eu.weldador.mozabook.database.ToolsDao
import eu.weldador.mozabook.databinding.ActivityToolsListBinding
import eu.weldador.mozabook.ui.BaseNavigationActivity
import eu.weldador.mozabook.ui.views.ClearableEditText
import eu.weldador.mozabook.utils.Language
import javax.inject.Inject

class ToolsListActivity : BaseNavigationActivity(), HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    private lateinit var binding: ActivityToolsListBinding
    /**
     * Lowercased search text. getItemList ignores it while it is shorter than three characters, so
     * typing "ab" still shows the full list.
     */
    private var searchText = ""

    lateinit var itemAdapter: ToolItemAdapter
    /**
     * Holds the last result of getItemList. The three lists below are subsets of it, in the same
     * sorted order.
     */
    var wholeList = listOf<MbToolWithTranslate>()
    var toolList = listOf<MbToolWithTranslate>()
    var gameList = listOf<MbToolWithTranslate>()
    var quizList = listOf<MbToolWithTranslate>()
    private val screenName: String = "tools"

    override fun getScreenName(): String = screenName

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Two spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        binding.toolsitems.layoutManager = StaggeredGridLayoutManager(2, 1)

        itemAdapter = ToolItemAdapter(this, getItemList(), apiHelper)
        binding.toolsitems.adapter = itemAdapter

        binding.header.mediaSearch.setClearClickListener(object : ClearableEditText.ClearClickListener {
            override fun onClearButtonClick() {
                closeKeyboard(binding.header.mediaSearch)
                binding.header.mediaSearch.setText("")
                searchText = ""
                refreshItems()
            }
        })

        binding.header.mediaSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Lowercasing here matches the lowercased titles that getItemList compares
                // against.
                if (s.toString().isEmpty()) searchText = ""
                else searchText = s.toString().lowercase()
                refreshItems()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // With at least three characters, the search key refreshes the list, closes the keyboard
        // and consumes the event. A shorter query keeps focus on the field and returns false, but
        // searchText has already been overwritten with that short text.
        binding.header.mediaSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText = v.text.toString().lowercase()
                if (searchText.length >= 3) {
                    refreshItems()
                    closeKeyboard(binding.header.mediaSearch)
                    return@setOnEditorActionListener true
                } else binding.header.mediaSearch.requestFocus()
            }
            return@setOnEditorActionListener false
        }

        binding.header.categoryFilterIcon.setOnClickListener {
            onCategoryFilterClick(binding.header.categoryFilter)
        }
        binding.header.iconHamburger.setOnClickListener {
            setupNavigation()
        }
    }

    fun refreshItems() {
        itemAdapter.items = getItemList()
        // The whole item list is replaced, so every row is redrawn.
        itemAdapter.notifyDataSetChanged()
    }

    private fun getItemList(): List<MbToolWithTranslate> {
        // Reloads from the database on every call, so each keystroke queries it again.
        wholeList = ToolsDao(MozaBookDatabase.getInstance(this)).getToolsWithTranslate()

        // An empty table returns early, leaving toolList, gameList and quizList unchanged from the
        // previous call.
        if (wholeList.isEmpty()) return wholeList

        wholeList = wholeList.filter { it.tool.toolName != "mozabooksugo" }

        if (searchText.length >= 3) {
            wholeList = wholeList.filter {
                it.translates.title.lowercase().contains(searchText)
            }
        }

        // An empty search result also empties the three category lists before returning.
        if (wholeList.isEmpty()) {
            toolList = wholeList
            gameList = wholeList
            quizList = wholeList
            return wholeList
        }

        val collator = Collator.getInstance(Language.getInstance()?.currentLocale)
        // PRIMARY strength compares base letters only, so "Ábra" and "abra" count as equal and
        // keep their previous relative order.
        collator.strength = Collator.PRIMARY
        // Stable sort by category keeps the alphabetical order within each category
        wholeList = wholeList
            .sortedWith { t1, t2 -> collator.compare(t1.translates.title, t2.translates.title) }
            .sortedBy { it.tool.category }

        // Filtering the already sorted list keeps each subset in category-then-title order.
        toolList = wholeList.filter { it.isTool() }
        gameList = wholeList.filter { it.isGame() }
        quizList = wholeList.filter { it.isQuiz() }

        return wholeList
    }

    fun onCategoryFilterClick(frameLayout: FrameLayout) {

    }

    override val layoutId: Int
        get() = R.layout.activity_tools_list


}

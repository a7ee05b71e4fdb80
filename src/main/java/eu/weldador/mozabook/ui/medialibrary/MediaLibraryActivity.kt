/*
 * Shows the media library screen: a paged grid of items, narrowed by a type filter, a category
 * filter and a text search, where a tap on an item opens the matching viewer. The header's search
 * field and two filter pop-ups update search, typeFilter and categoryFilter. setParams packs the
 * two filters into a MediaLibraryQuery, and getMediaLibraryItems asks the view model either for
 * tools or, through apiGetMediaLibraryContent, for favourites, history or general content. Results
 * come back only through viewModel.uiState, which updateUiState turns into grid, loader and
 * message changes or into starting another activity. onStart builds the filter adapters and the
 * active filter items, and the filter click handlers need both to exist.
 */
package eu.weldador.mozabook.ui.medialibrary

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager

import com.unity3d.player.UnityStarterActivity

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.MediaCategoryFilter
import eu.weldador.mozabook.beans.MediaLibraryItem
import eu.weldador.mozabook.beans.MediaTypeFilter
import eu.weldador.mozabook.data.medialibrary.MediaLibraryQuery
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.databinding.ActivityMedialibraryBinding
import eu.weldador.mozabook.ui.BaseNavigationActivity
import eu.weldador.mozabook.ui.adapters.MediaCategoryFilterAdapter
import eu.weldador.mozabook.ui.adapters.MediaTypeFilterAdapter
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity
import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryUiState.*
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.ui.views.ClearableEditText
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.ExtraUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.extensions.exhaustive
import eu.weldador.mozabook.utils.extensions.isLandscape

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

@Suppress("deprecation")
class MediaLibraryActivity : BaseNavigationActivity(),
    ToolDownloadDialogFragment.ToolDownloadClickListener, HasAndroidInjector {

    /**
     * Base column count. setRecyclerGridViewColumns widens it only while it is 1: to 3 on a big
     * screen, otherwise to 2 for the TOOLS type or in landscape.
     */
    var columnCount = 1
    var toolsColumnCount = 2

    /**
     * Built by setParams from typeFilter and categoryFilter. While it is null,
     * apiGetMediaLibraryContent falls back to a default MediaLibraryQuery.
     */
    private var queryParams: MediaLibraryQuery? = null

    lateinit var binding: ActivityMedialibraryBinding

    override fun getScreenName(): String = "MediaLibrary"

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override val layoutId: Int
        get() = R.layout.activity_medialibrary

    /**
     * The selected entry of the type dialog list. It is set in createTypeFilterDialogAdapter when
     * an entry's filterValue equals typeFilter. The type handlers dereference it with !!, so they
     * need that match to have been found.
     */
    private var activeTypeFilterItem: MediaTypeFilter? = null

    /**
     * Assigned in createCategoryFilterDialogAdapter only when an entry's filter value equals
     * categoryFilter, and again on each category change. Reading it before any assignment throws.
     */
    private lateinit var activeCategoryFilterItem: MediaCategoryFilter
    private lateinit var typeFilterDialogItemsAdapter: MediaTypeFilterAdapter
    /**
     * Both pop-up dialogs are created once in onCreate and reused for every opening.
     * openPopUpDialog fills them with the current adapter.
     */
    private var typeFilterDialog: Dialog? = null

    private lateinit var categoryFilterDialogItemsAdapter: MediaCategoryFilterAdapter
    private var categoryFilterDialog: Dialog? = null

    lateinit var viewModel: MediaLibraryViewModel

    @Inject
    @Named("MediaLibraryViewModelFactory")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var gridLayoutManager: GridLayoutManager? = null

    private val mediaLibraryAdapter: PagedMediaLibraryAdapter = PagedMediaLibraryAdapter()

    /**
     * Current search text and filter values. onCreate restores them from the saved Bundle and
     * onSaveInstanceState writes them back. A typeFilter of "TOOLS" routes loading to
     * viewModel.getTools.
     */
    private var search: String? = null
    private var typeFilter: String? = null
    private var categoryFilter: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title window feature must be requested before super.onCreate and setContentView,
        // because window features can't be changed once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivityMedialibraryBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setNavItemChecked(NAV_MEDIA_LIBRARY_ID)
        // ViewModelProviders returns the same MediaLibraryViewModel when the activity is
        // recreated, so the uiState observer below attaches to the existing instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MediaLibraryViewModel::class.java)
        // On recreation, restore the text and both filters, then rebuild queryParams so the first
        // load in onResume uses the restored filters.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SEARCH_CONTENT)) {
                search = savedInstanceState.getString(SEARCH_CONTENT)
                // The TextWatcher is attached later in onCreate, so restoring the text here does
                // not trigger closeSearch.
                binding.header.mediaSearch.setText(search)
            }
            typeFilter = savedInstanceState.getString(STATE_TYPE, null)
            categoryFilter = savedInstanceState.getString(STATE_CATEGORY, null)
            setParams()
        }

        initGridView()
        // Shows the loading message until the view model reports a state.
        setLoadingIndicator(true)

        categoryFilterDialog = Dialog(this).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
        typeFilterDialog = Dialog(this).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
        // The clear button hides the keyboard, empties the field and drops back to the filtered
        // list without a search.
        binding.header.mediaSearch.setClearClickListener(object : ClearableEditText.ClearClickListener {
            override fun onClearButtonClick(){
                closeKeyboard(binding.header.mediaSearch)
                binding.header.mediaSearch.setText("")
                closeSearch()
            }
        })
        binding.header.mediaSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchStr = v.text.toString()
                // A search needs at least 3 characters. For "ab", focus stays on the field and
                // false is returned, so the IME's default handling still runs. For "abc", the
                // search starts, the keyboard closes and the action is consumed.
                if (searchStr.length >= 3) {
                    startSearch(searchStr)
                    closeKeyboard(binding.header.mediaSearch)
                    return@OnEditorActionListener true
                } else {
                    binding.header.mediaSearch.requestFocus()
                }
            }
            false
        })
        binding.header.mediaSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whenever the field becomes empty, whether by deleting text or by the clear
                // button, the search is reset and the filtered list is reloaded.
                if (s.toString().length == 0) closeSearch()
            }
        })
        // Only states returned by getContentIfNotHandled reach updateUiState; a null result is
        // ignored.
        viewModel.uiState.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { state -> updateUiState(state) }
        })
        // A tap on the category icon opens the pop-up anchored to the categoryFilter frame, not to
        // the icon itself.
        binding.header.categoryFilterIcon.setOnClickListener(View.OnClickListener {
            onCategoryFilterClick(binding.header.categoryFilter)
        })
        binding.header.typeFilter.setOnClickListener(View.OnClickListener {
            openTypeFilter(binding.header.typeFilter)
        })

        binding.header.iconHamburger.setOnClickListener(View.OnClickListener {
            setupNavigation()
        })
    }

    /**
     * Clears the view model's search, rebuilds queryParams from the current filters and reloads,
     * so the grid shows filtered content again.
     */
    private fun closeSearch() {
        viewModel.search("")
        setParams()
        getMediaLibraryItems()
    }

    /**
     * On every start, the filter adapters are rebuilt from fresh dialog items, re-marking the
     * entries that match typeFilter and categoryFilter. This also sets activeTypeFilterItem and
     * activeCategoryFilterItem, which the click handlers and initGridView's column choice read.
     */
    override fun onStart() {
        super.onStart()
        createCategoryFilterDialogAdapter()
        createTypeFilterDialogAdapter()
        initGridView()
    }

    /**
     * Every resume reloads. search is written only in onCreate and onSaveInstanceState. If it is
     * non-empty it is run again, without the 3-character minimum the IME action enforces;
     * otherwise the filtered items are fetched.
     */
    override fun onResume() {
        super.onResume()
        val searchStr = search
        binding.emptyIndicator.visibility = View.VISIBLE
        displayMessage(Language.getLocalizedString("medialibrary.loading"))
        if (!searchStr.isNullOrEmpty()) {
            viewModel.search(searchStr)
        } else {
            getMediaLibraryItems()
        }
    }

    override fun onDestroy() {
        viewModel.search("")
        super.onDestroy()
    }

    /**
     * The single entry point for reloading by type. TOOLS goes to viewModel.getTools, and every
     * other type goes through apiGetMediaLibraryContent, which splits it further.
     */
    private fun getMediaLibraryItems() {
        if (typeFilter == "TOOLS") {
            viewModel.getTools()
        } else {
            apiGetMediaLibraryContent()
        }
    }

    /**
     * Recomputes the grid columns for the new configuration. It uses the active type filter if one
     * is set, otherwise a fixed two-column grid, and then reattaches the adapter.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        gridLayoutManager = GridLayoutManager(this, columnCount)
        if (activeTypeFilterItem != null) {
            setRecyclerGridViewColumns(activeTypeFilterItem!!.type)
        } else {
            binding.mediaGrid.setLayoutManager(GridLayoutManager(this, 2))
        }
        binding.mediaGrid.setAdapter(mediaLibraryAdapter)
    }



    /**
     * The search text is read from the field at save time, so text that was typed but never
     * submitted is also kept, and onResume runs it as a search after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        search = binding.header.mediaSearch.text.toString()
        outState.putString(SEARCH_CONTENT, search)
        outState.putString(STATE_TYPE, typeFilter)
        outState.putString(STATE_CATEGORY, categoryFilter)
    }

    /**
     * The frame stays activated while the pop-up is open. The dismiss callback leaves it activated
     * only if a category other than ALL is selected.
     */
    fun onCategoryFilterClick(frameLayout: FrameLayout) {
        Timber.i("category_filter clicked: openCategoryFilter")
        frameLayout.isActivated = true
        Utils.openPopUpDialog(
            categoryFilterDialog!!, "medialibrary_filter", "null", this, frameLayout,
            categoryFilterDialogItemsAdapter,
            categoryListener,
            { dialog: DialogInterface? ->
                frameLayout.setActivated(activeCategoryFilterItem.category != MediaCategoryFilter.MediaCategory.ALL)
            }

        )
        mozaBookLogger.logInteraction(
            "click_button", this,
            resources.getResourceEntryName(frameLayout.id)
        )
    }

    /**
     * Works like the category pop-up, but the dismiss callback dereferences activeTypeFilterItem,
     * so a type entry must have matched in createTypeFilterDialogAdapter.
     */
    fun openTypeFilter(frameLayout: FrameLayout) {
        Timber.i("type_filter clicked: openTypeFilter")
        frameLayout.setActivated(true)
        Utils.openPopUpDialog(
            typeFilterDialog!!, "medialibrary_filter", "null", this, frameLayout,
            typeFilterDialogItemsAdapter,
            typeListener,
             { dialog: DialogInterface? ->
                frameLayout.setActivated(activeTypeFilterItem!!.type != MediaTypeFilter.MediaType.ALL)
            }


        )
        mozaBookLogger.logInteraction(
            "click_button", this,
            resources.getResourceEntryName(frameLayout.id)
        )
    }

    /**
     * Sets the item listener and the layout manager on the grid. It runs from both onCreate and
     * onStart, and requests tools up front when typeFilter is TOOLS.
     */
    private fun initGridView() {
        if (typeFilter == "TOOLS") {
            viewModel.getTools()
        }
        mediaLibraryAdapter.setListener(object : PagedMediaLibraryAdapter.MediaLibraryInteractionListener {
            override fun onItemClickListener(item: MediaLibraryItem) {
                viewModel.onMediaItemClick(item)
            }

            override fun onFavoriteClickListener(item: MediaLibraryItem) {
                // Only items with a lexikonId can be favourited; a tap on the favourite control of
                // any other item does nothing.
                if (item.lexikonId != null) {
                    viewModel.toggleFavourite(item.lexikonId!!)
                }
            }

            override fun onToolItemClick(localizedTool: MbToolWithTranslate) {
                val tool = localizedTool.tool
                // The tool, game and quiz flags are checked separately, so an item with several
                // flags set logs one open event for each of them.
                if (tool.isTool) {
                    eventLogger.recordExtraToolOpen(tool.lexikonId.toString(), "")
                }
                if (tool.isGame) {
                    eventLogger.recordExtraGameOpen(tool.lexikonId.toString(), "")
                }
                if (tool.isQuiz) {
                    eventLogger.recordExtraQuizOpen(tool.lexikonId.toString(), "")
                }
                // Online tools start directly from their onlineUrl with the translated title. All
                // other tools are handed to viewModel.openTool.
                if(tool.isOnline){
                    Activities.Tool.startOnlineTool(this@MediaLibraryActivity,tool.toolName,localizedTool.translates.title,
                        tool.onlineUrl)
                }else{
                    viewModel.openTool(localizedTool)
                }

            }
        })
        gridLayoutManager = GridLayoutManager(this, columnCount)
        if (activeTypeFilterItem != null) {
            setRecyclerGridViewColumns(activeTypeFilterItem!!.type)
        } else {
            binding.mediaGrid.setLayoutManager(GridLayoutManager(this, 2))
        }
        binding.mediaGrid.setAdapter(mediaLibraryAdapter)
    }

    /**
     * Example: with columnCount 1, a big screen gets 3 columns for any type. Otherwise the TOOLS
     * type or landscape gets 2, and portrait with any other type stays at 1. Any columnCount other
     * than 1 is used as it is.
     */
    private fun setRecyclerGridViewColumns(type: MediaTypeFilter.MediaType) {
        var colCount = columnCount
        if (columnCount == 1 && SplashActivity.isBigScreen()) {
            colCount = 3
        } else if (columnCount == 1 && type == MediaTypeFilter.MediaType.TOOLS
            || columnCount == 1 && this.isLandscape
        ) {
            colCount = 2
        }
        binding.mediaGrid.setLayoutManager(GridLayoutManager(this, colCount))
    }

    /**
     * Builds fresh category entries and marks the first one whose filter value equals
     * categoryFilter. The icon is activated unless that entry is ALL.
     */
    private fun createCategoryFilterDialogAdapter() {
        val availableFilters: List<MediaCategoryFilter> =
            DialogUtils.getMediaLibraryCategoryFilterDialogItems()
        for (filter in availableFilters) {
            if (filter.getFilterValue() == this.categoryFilter) {
                filter.isActive = true
                activeCategoryFilterItem = filter
                break
            }
        }
        val filterView = binding.header.categoryFilterIcon
        filterView.setActivated(activeCategoryFilterItem.category != MediaCategoryFilter.MediaCategory.ALL)
        categoryFilterDialogItemsAdapter =
            MediaCategoryFilterAdapter(this, availableFilters)
    }

    /**
     * Builds fresh type entries and marks the first one whose filterValue equals typeFilter. The
     * type frame is activated unless that entry is ALL.
     */
    private fun createTypeFilterDialogAdapter() {
        val availableFilters = DialogUtils.getMediaLibraryTypeFilterDialogItems()
        for (filter in availableFilters) {
            if (filter.filterValue == typeFilter) {
                filter.isActive = true
                activeTypeFilterItem = filter
                break
            }
        }
        val filterView = binding.header.typeFilter
        filterView.setActivated(activeTypeFilterItem!!.type != MediaTypeFilter.MediaType.ALL)
        typeFilterDialogItemsAdapter =
            MediaTypeFilterAdapter(this, availableFilters)
    }

    private fun startSearch(searchStr: String) {
        viewModel.search(searchStr)
    }

    /**
     * Handles a category pick. It shows the loading message, empties the grid, and lets
     * changeCategoryFilter switch the filter and reload, then closes the pop-up. Unlike the type
     * handler, picking the current category again still reloads. The logged name is the new
     * category, because changeCategoryFilter has already replaced activeCategoryFilterItem.
     */
    private val categoryListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, l: Long ->
        setLoadingIndicator(true)
        mediaLibraryAdapter.clearList()
        activeCategoryFilterItem.isActive = false
        changeCategoryFilter(categoryFilterDialogItemsAdapter.getItem(position).category)
        categoryFilterDialog?.dismiss()
        mozaBookLogger.logInteraction(
            "click_button", this,
            "filter_" + activeCategoryFilterItem.category.name
        )
    }
    /**
     * Picking the type that is already active only closes the pop-up. Columns are recomputed only
     * when leaving or entering TOOLS, because TOOLS is the only type that changes
     * setRecyclerGridViewColumns's result.
     */
    private val typeListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        val newFilter = typeFilterDialogItemsAdapter.getItem(position)
        if (activeTypeFilterItem == newFilter) {
            typeFilterDialog?.dismiss()
            return@OnItemClickListener
        }
        setLoadingIndicator(true)
        mediaLibraryAdapter.clearList()
        if (activeTypeFilterItem!!.type == MediaTypeFilter.MediaType.TOOLS
            || newFilter.type == MediaTypeFilter.MediaType.TOOLS
        ) {
            setRecyclerGridViewColumns(newFilter.type)
        }
        activeTypeFilterItem!!.isActive = false
        changeTypeFilter(typeFilterDialogItemsAdapter.getItem(position).type)
        typeFilterDialog?.dismiss()
        // activeTypeFilterItem already holds the new entry at this point, so the new type's name
        // is logged.
        mozaBookLogger.logInteraction(
            "click_button", this@MediaLibraryActivity,
            "filter_" + activeTypeFilterItem!!.type.name
        )
    }

    /**
     * A snapshot of the filters. It must be rebuilt after typeFilter or categoryFilter change, or
     * apiGetMediaLibraryContent keeps querying with the old values.
     */
    private fun setParams() {
        queryParams = MediaLibraryQuery(typeFilter, categoryFilter)
    }

    /**
     * The loading message and the result messages share emptyIndicator, so turning loading off
     * also hides any message currently shown there.
     */
    private fun setLoadingIndicator(active: Boolean) {
        if (active) {
            displayMessage(Language.getLocalizedString("medialibrary.loading"))
            binding.emptyIndicator.visibility = View.VISIBLE
        } else {
            binding.emptyIndicator.visibility = View.GONE
        }
    }

    private fun displayGrid(mediaLibraryItems: PagedList<MLAdapterItem>) {
        mediaLibraryAdapter.submitList(mediaLibraryItems)
        binding.mediaGrid.visibility = View.VISIBLE
    }

    private fun hideGrid() {
        binding.mediaGrid.visibility = View.GONE
    }

    private fun displayEmptyIndicator() {
        displayMessage(Language.getLocalizedString("medialibrary.no.results"))
    }

    private fun displayMessage(message: String) {
        binding.infoTextMl.setText(message)
        binding.emptyIndicator.visibility = View.VISIBLE
    }

    /**
     * Turning progress off also shows the no-results text. A later DataLoaded hides it again
     * through setLoadingIndicator(false).
     */
    private fun setProgress(active: Boolean) {
        if (active) {
            binding.progressIndicator.visibility = View.VISIBLE
        } else {
            binding.progressIndicator.visibility = View.GONE
            displayEmptyIndicator()
        }
    }

    /**
     * A query type of "favorite" or "history" goes to its own view-model call. Any other query,
     * including one with a null type, goes to getMediaLibraryContent.
     */
    private fun apiGetMediaLibraryContent() {
        if (queryParams == null) {
            queryParams = MediaLibraryQuery()
        }
        if (queryParams != null) {
            if (queryParams!!.type != null && queryParams!!.type == "favorite") {
                getFavourites()
            } else if (queryParams!!.type != null && queryParams!!.type == "history") {
                getRecentlyViewedItems()
            } else {
                viewModel.getMediaLibraryContent(queryParams!!, this)
            }
        }
    }

    private fun getFavourites() {
        viewModel.getFavourites(this)
    }

    private fun getRecentlyViewedItems() {
        viewModel.getRecentlyViewed(this)
    }

    /**
     * Unmarks the old entry and looks up the new one, which must exist because of the !!. The new
     * entry is marked active unless it is ALL, its filter value is copied into categoryFilter, and
     * the list reloads with a rebuilt query.
     */
    private fun changeCategoryFilter(filter: MediaCategoryFilter.MediaCategory) {
        categoryFilterDialogItemsAdapter.setSelectedFilterItem(filter)
        activeCategoryFilterItem.isActive = false
        activeCategoryFilterItem =
            (categoryFilterDialogItemsAdapter.getItemByCategory(filter))!!
        activeCategoryFilterItem.isActive = activeCategoryFilterItem.category != MediaCategoryFilter.MediaCategory.ALL
        categoryFilter = activeCategoryFilterItem.getFilterValue()
        binding.header.categoryFilterIcon.setActivated(activeCategoryFilterItem.category != MediaCategoryFilter.MediaCategory.ALL)
        setParams()
        apiGetMediaLibraryContent()
    }

    /**
     * Returns early when the chosen type is already active. Choosing TOOLS disables the category
     * icon and skips setParams, because getMediaLibraryItems then calls getTools, which takes no
     * query. Other types re-enable the icon and rebuild the query before reloading.
     */
    private fun changeTypeFilter(filter: MediaTypeFilter.MediaType) {
        val typeFilterItem = typeFilterDialogItemsAdapter.getItemByCategory(filter)
        if (activeTypeFilterItem == typeFilterItem) {
            return
        }
        typeFilterDialogItemsAdapter.setSelectedFilterItem(filter)
        activeTypeFilterItem!!.isActive = false
        activeTypeFilterItem = typeFilterItem
        activeTypeFilterItem!!.isActive = activeTypeFilterItem!!.type != MediaTypeFilter.MediaType.ALL
        typeFilter = activeTypeFilterItem!!.filterValue
        binding.header.typeFilter.isActivated = activeTypeFilterItem!!.type != MediaTypeFilter.MediaType.ALL
        if (activeTypeFilterItem!!.type == MediaTypeFilter.MediaType.TOOLS) {
            binding.header.categoryFilterIcon.isEnabled = false
            binding.header.categoryFilterIcon.isEnabled = false
        } else {
            binding.header.categoryFilterIcon.isEnabled = true
            binding.header.categoryFilterIcon.isEnabled = true
            setParams()
        }
        getMediaLibraryItems()
    }

    /**
     * Maps each view-model state onto the screen. The exhaustive call makes the when an
     * expression, so every MediaLibraryUiState subtype needs a branch for it to compile.
     */
    private fun updateUiState(state: MediaLibraryUiState) {
        Timber.d("ui state: $state")
        when (state) {
            is TopLoader -> {
                displayTopLoader(state.visible)
            }

            is Loading -> {
                setProgress(true)
            }

            is LoadFinished -> {
                setProgress(false)
            }

            is DataLoaded -> {
                displayGrid(state.data)
                setLoadingIndicator(false)
            }

            is NoResult -> {
                hideGrid()
            }

            is ToolsLoaded -> {
                setLoadingIndicator(false)
            }

            is PlaySound -> {
                // Destructuring follows the state's component order: url first, then title.
                val (url, title) = state
                Activities.Audio.startOnlineAudio(this, url, title, null)
            }

            is PlayMicroCurriculum -> {
                // The first component is skipped; only the microcurriculum URL is passed to the
                // web view, tagged with the type "microcurriculum".
                val (_, microcurriculumUrl) = state
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("home_url", microcurriculumUrl)
                intent.putExtra("type", "microcurriculum")
                startActivity(intent)
            }

            is PlayVideo -> {
                val (url, title, description) = state
                startActivity(
                    Activities.Video.start(
                        this,
                        description,
                        url,
                        true
                    )
                )
            }

            is PlayImage -> {
                val (url, title) = state
                Activities.Image.startOnlineImage(this, url, title)
            }

            is Play3D -> {
                val (urlVrf) = state
                val openFileIntent = Intent(
                    this, UnityStarterActivity::class.java
                )
                // The VR file's URL is handed to the Unity player activity as the intent's data
                // Uri.
                openFileIntent.data = Uri.parse(urlVrf)
                startActivity(openFileIntent) //open unity player
            }

            is NetworkStatus -> {
                val (status) = state
                networkStatusChanged(status)
            }

            is PremiumAlert -> {
                val title = Language.getLocalizedString("medialibrary.title")
                val message = Language.getLocalizedString("medialibrary.premium.required")
                startActivity(
                    AlertDialogActivity.getStarterIntent(
                        this,
                        title, message, 1
                    )
                )
            }

            is DisplayToolDownloadWarning -> {
                val dialog = ToolDownloadDialogFragment.newInstance(state.localizedTool)
                dialog.show(supportFragmentManager, "tool_download")
            }

            is OpenTool -> {
                // A "_quiz" marker in the tool name selects quiz mode and is removed from the
                // name. For example, "fractions_quiz" starts tool "fractions" with isQuiz true. A
                // null title becomes "".
                val isQuiz = state.localizedTool.toolName().contains("_quiz")
                Activities.Tool.startTool(
                    this, state.localizedTool.toolName().replace("_quiz", ""),
                    state.localizedTool.title() ?: "", isQuiz
                )
            }

            is PlayExtraOffline -> {
                playDownloadedExtra(state.extra)
            }
        }.exhaustive
    }

    /**
     * Prefers a player from extraPlayerFactory for the current locale's language. If there is
     * none, it falls back to a launcher intent, and logs only when that intent is not null. Game
     * and tool events log the extra's subtype; other events log its lexikonId.
     */
    private fun playDownloadedExtra(extra: Extra) {
        val language = Language.instance.currentLocale!!.language

        val player = extraPlayerFactory.getExtraPlayer(extra, language)
        if (player != null) {
            player.playExtra(this, apiHelper.baseUrl, fileManager)
        } else {
            val extraId = extra.msCode
            val offlineIntent =
                ExtraUtils.getDownloadedExtraLauncherIntent(this, fileManager, extra, extraId, language)
            offlineIntent?.let {
                startActivity(it)

                val eventType = MozaBookLogger.getExtraEventType(extra.type)
                var eventValue = extra.lexikonId
                if ("OPEN_GAME" == eventType || "OPEN_TOOL" == eventType) {
                    eventValue = extra.subtype
                }
                mozaBookLogger.logEvent(eventType, eventValue)
                analyticsUtil.openExtra(extra)
            }
        }
    }

    /**
     * When the connection is lost, the grid is hidden behind the no-network message. When it comes
     * back, the items for the current type are loaded again.
     */
    private fun networkStatusChanged(connectedToNetwork: Boolean) {
        if (!connectedToNetwork) {
            hideGrid()
            displayMessage(Language.getLocalizedString("error.no.network"))
        } else {
            getMediaLibraryItems()
        }
    }

    /**
     * Uses the same "_quiz" handling as the OpenTool state. toolName must not be null, or the !!
     * throws.
     */
    override fun onToolDownloadClick(toolName: String?, toolTitle: String?) {
        val isQuiz = toolName!!.contains("_quiz")
        Activities.Tool.startTool(
            this@MediaLibraryActivity, toolName.replace("_quiz", ""),
            toolTitle ?: "", isQuiz
        )
    }

    /**
     * While the top loader is visible, the grid is hidden and its list cleared, so old items don't
     * show under the new load.
     */
    private fun displayTopLoader(visible: Boolean) {
        if (visible) {
            binding.topProgressBar.visibility = View.VISIBLE
            binding.mediaGrid.visibility = View.GONE
            mediaLibraryAdapter.clearList()
        } else {
            binding.topProgressBar.visibility = View.GONE
            binding.mediaGrid.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the injected dispatcher that Dagger's HasAndroidInjector contract asks this activity
     * for.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Bundle keys and constants for saved instance state; STATE_TYPE and STATE_CATEGORY hold
     * typeFilter and categoryFilter.
     */
    companion object {
        private const val SEARCH_TIMEOUT = 400L
        private const val SEARCH_CONTENT = "SearchContent"
        private const val MEDIA_LIBRARY_LIST = "MediaLibraryList"
        private const val STATE_TYPE = "state_type"
        private const val STATE_CATEGORY = "state_category"
    }
}

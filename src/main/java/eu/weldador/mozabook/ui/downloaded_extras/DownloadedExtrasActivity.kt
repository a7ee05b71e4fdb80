/*
 * Shows the items the user has downloaded (extras, tools and books), filtered by a type spinner,
 * and lets the user open, delete or update them. onStart shows the loader, attaches the presenter
 * and asks it for the extra types. createSpinner then subscribes to spinner selections, loads the
 * items for the chosen type on the io scheduler and renders them on the ui scheduler. Taps and
 * long taps come back through the adapter's listener: long taps open a contextual action mode for
 * selecting several items, and the spinner stays disabled while it is open. Deletes go through a
 * confirmation dialog that updates the adapter before calling the presenter. Tool updates are sent
 * to ToolsUpdateService as intents.
 */
package eu.weldador.mozabook.ui.downloaded_extras

import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxAdapterView

import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.databinding.ActivityDownloadedExtrasBinding
import eu.weldador.mozabook.services.ToolsUpdateService
import eu.weldador.mozabook.ui.BaseNavigationActivity
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.ExtraUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger

import timber.log.Timber

import javax.inject.Inject

class DownloadedExtrasActivity : BaseNavigationActivity(), DownloadedExtrasView, DownloadedExtrasAdapter.DownloadedItemClickListener {
    /**
     * Attached in onStart and detached in onStop, so the presenter only holds this view while the
     * activity is started.
     */
    @Inject lateinit var downloadedExtrasPresenter: DownloadedExtrasPresenter
    private lateinit var binding: ActivityDownloadedExtrasBinding
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: DownloadedExtrasAdapter? = null
    /**
     * Last spinner position, written inside the selection stream on the io scheduler and mapped to
     * a type key by the presenter.
     */
    private var filterAdapterPosition: Int = 0
    private val screenName = "DownloadedExtras"
    /**
     * Non-null only while the contextual action mode is open; onDestroyActionMode sets it back to
     * null.
     */
    private var actionMode: ActionMode? = null
    /**
     * Mirrors actionMode and decides whether a tap toggles selection or opens the item.
     */
    private var actionModeEnabled = false
    /**
     * Filter type key, starting as "all"; getDeleteAllTypeTitle builds a string key from it, e.g.
     * "all" gives "downloaded.extras.type.all".
     */
    private var type = "all"
    /**
     * Starts true, so only a current user whose hasPremium is false is gated; with no current user
     * the flag stays true.
     */
    private var isPremiumUser = true

    override val layoutId: Int
        get() = R.layout.activity_downloaded_extras

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadedExtrasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavItemChecked(NAV_DOWNLOADED_EXTRAS_ID)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false) //remove app title
        binding.toolbarLayout.toolbar.title = Language.getLocalizedString("downloaded.extras.title")
        adapter = DownloadedExtrasAdapter(this)
        // Turning off change animations stops rows from cross-fading when they are rebound in
        // place, e.g. when a tool's downloading state changes.
        val itemAnimator = binding.extrasList.itemAnimator as SimpleItemAnimator?
        itemAnimator!!.supportsChangeAnimations = false
        binding.extrasList.adapter = adapter
        layoutManager = LinearLayoutManager(this)
        binding.extrasList.layoutManager = layoutManager
        binding.toolbarLayout.iconHamburger.setOnClickListener {
            setupNavigation()
        }
        binding.toolbarLayout.iconQrReader.visibility = View.GONE
        binding.toolbarLayout.iconRefresh.visibility = View.GONE

        // Read once per creation; it is not refreshed in onStart.
        contextProvider.component.loginRepository().currentUser?.let { user ->
            isPremiumUser = user.hasPremium
        }
    }

    override fun onStart() {
        super.onStart()
        // The loader hides the spinner and the list until the first result or error arrives.
        displayLoader()
        downloadedExtrasPresenter.attachView(this)
        downloadedExtrasPresenter.getExtraTypes()
    }

    override fun onStop() {
        // Detached before super.onStop so the presenter stops driving the view while the activity
        // is stopped.
        downloadedExtrasPresenter.detachView()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let { menu ->
            menuInflater.inflate(R.menu.downloaded_extras_menu, menu)
            // The title depends on the current filter type; the menu is rebuilt after each load
            // through invalidateOptionsMenu, so the title follows the spinner.
            menu.findItem(R.id.delete_all)?.let { deleteAllMenuItem ->
                deleteAllMenuItem.title = getDeleteAllTypeTitle()
            }
            val updateAllMenuItem = menu.findItem(R.id.update_all)
            updateAllMenuItem?.let {
                val toolsLabel = Language.getLocalizedString("downloaded.extras.type.tool")
                // The localized pattern is filled with the tools label as its single argument.
                it.title = String.format(Language.getLocalizedString("downloaded.extras.update.all"), toolsLabel)
            }
            // Visibility is decided by the presenter each time the menu is built.
            updateAllMenuItem.isVisible = downloadedExtrasPresenter.shouldShowUpdateAllOption()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Fills the localized remove pattern with the localized label of the current filter type.
     */
    private fun getDeleteAllTypeTitle(): String {
        val deleteTitle = Language.getLocalizedString("downloaded.extras.type.remove")
        val typeTitle = Language.getLocalizedString("downloaded.extras.type.$type")
        return String.format(deleteTitle, typeTitle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_all -> {
                adapter?.let {
                    // The Triple holds extras, tools and books; if all three lists are empty, no
                    // dialog is shown and nothing happens.
                    val itemsToDelete = it.getAllItemsSeparated()

                    if (adapter != null && (itemsToDelete.first.isNotEmpty() || itemsToDelete.second.isNotEmpty() || itemsToDelete.third.isNotEmpty())) {
                        displayDeleteConfirmationDialog(it.getAllItemsSeparated())
                    }
                }
            }
            // Updates every listed tool whose tool.hasUpdate is true, not only the selected ones.
            R.id.update_all -> updateTools()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun createSpinner(types: List<String>) {
        displayLoader()
        // Entries are the type labels; a selected position is mapped back to a type key through
        // presenter.getExtraType.
        val spinnerAdapter = ArrayAdapter(this, R.layout.simple_spinner_item, types)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
        binding.spinner.adapter = spinnerAdapter
        // RxAdapterView.itemSelections emits the current selection when subscribed, so this sets
        // position 0 as the first load.
        binding.spinner.setSelection(0)

        // Each selection moves to the io scheduler, records the position and type, and is
        // flatMapped into that type's item load; results are rendered on the ui scheduler.
        val selectedSpinnerItem = RxAdapterView.itemSelections(binding.spinner)
            .observeOn(schedulerProvider.io())
            .flatMap { filterType ->
                filterAdapterPosition = filterType
                type = downloadedExtrasPresenter.getExtraType(filterAdapterPosition)
                return@flatMap downloadedExtrasPresenter.getDownloadedItems(type)
            }.observeOn(schedulerProvider.ui())
            .subscribe({ extrasList ->
                invalidateOptionsMenu()

                // An empty result shows the "no content" message but leaves the previous adapter
                // items in place.
                if (extrasList.isEmpty()) {
                    displayEmptyListMessage()
                } else {
                    displayExtras(extrasList.toList())
                    hideEmptyListMessage()
                }
                hideLoader()
            }, { e ->
                Timber.e(e)
                hideLoader()
                displayEmptyListMessage()
            })
        // The subscription goes into the base class's disposables when that collection exists.
        disposables?.add(selectedSpinnerItem)
    }

    override fun displayExtras(extras: List<DownloadedItem>) {
        binding.extrasGroup.visibility = View.VISIBLE
        binding.extrasList.visibility = View.VISIBLE
        adapter?.setItems(extras)
        hideEmptyListMessage()
    }

    /**
     * The loader and the content are mutually exclusive: the spinner, list and divider are hidden
     * while the progress bar shows.
     */
    override fun displayLoader() {
        binding.progressBar.visibility = View.VISIBLE
        binding.spinner.visibility = View.GONE
        binding.extrasList.visibility = View.GONE
        binding.line.visibility = View.GONE
    }

    override fun hideLoader() {
        binding.progressBar.visibility = View.GONE
        binding.spinner.visibility = View.VISIBLE
        binding.extrasList.visibility = View.VISIBLE
        binding.line.visibility = View.VISIBLE
    }

    override fun onItemClick(position: Int, downloadedItem: DownloadedItem) {
        // In action mode a tap toggles the row's selection; deselecting the last row finishes the
        // mode, and onDestroyActionMode resets the state.
        if (actionModeEnabled) {
            adapter?.let { adapter ->
                adapter.selectItem(position)
                if (adapter.getSelectedItems().isEmpty()) {
                    actionMode!!.finish()
                }
            }
        } else {
            // Outside action mode the open is logged first, then the item is opened; extras and
            // tools are still logged when playExtra or startTool shows the premium alert instead.
            when (downloadedItem) {
                is DownloadedItem.ExtraItem -> {
                    when (downloadedItem.extra.type) {
                        "sound" -> eventLogger.recordExtraSoundOpen(downloadedItem.extra.lexikonId!!, "")
                        "image" -> eventLogger.recordExtraImageOpen(downloadedItem.extra.lexikonId!!, "")
                        "video" -> eventLogger.recordExtraVideoOpen(downloadedItem.extra.lexikonId!!, "")
                        "3d" -> eventLogger.recordExtra3DOpen(downloadedItem.extra.lexikonId!!, "")
                        else -> print("Missing extra type in DownloadedExtrasActivity:223")
                    }
                    playExtra(downloadedItem.extra)
                }
                is DownloadedItem.ToolItem -> {
                    // A tool item that is none of tool, game or quiz is not logged but is still
                    // started.
                    if (downloadedItem.localizedTool.isTool()) {
                        eventLogger.recordExtraToolOpen(downloadedItem.localizedTool.tool.id.toString(), "")
                    } else if (downloadedItem.localizedTool.isGame()) {
                        eventLogger.recordExtraGameOpen(downloadedItem.localizedTool.tool.id.toString(), "")
                    } else if (downloadedItem.localizedTool.isQuiz()) {
                        eventLogger.recordExtraQuizOpen(downloadedItem.localizedTool.tool.id.toString(), "")
                    }
                    startTool(downloadedItem.localizedTool)
                }
                is DownloadedItem.BookItem -> {
                    playBook(downloadedItem.book)
                }
            }
        }
    }

    /**
     * While the mode is open, a long tap on a selected row ends the whole mode and clears every
     * selection, and a long tap on another row adds it. With no mode open, the row is selected
     * first and then the mode starts, so onCreateActionMode sees it.
     */
    override fun onItemLongClick(position: Int, downloadedItem: DownloadedItem?) {
        adapter?.let {
            if (actionMode != null) {
                if (it.isPositionSelected(position)) {
                    clearActionMode()
                } else {
                    adapter?.selectItem(position)
                }
            } else {
                adapter?.selectItem(position)
                initActionMode()
            }
        }
    }

    /**
     * Requests an update of this one tool: "update_tools" marks the action and "tool_names"
     * carries a one-element array.
     */
    override fun onToolUpdateClick(localizedTool: MbToolWithTranslate) {
        val tool = localizedTool.tool
        val intentUpdate = Intent(this, ToolsUpdateService::class.java)
        intentUpdate.putExtra("update_tools", "")
        intentUpdate.putExtra("tool_names", arrayOf(tool.toolName))
        startService(intentUpdate)
    }

    /**
     * Same intent shape as onToolUpdateClick, with the "stop_updates" key marking the action
     * instead.
     */
    override fun onToolStopUpdateClick(localizedTool: MbToolWithTranslate) {
        val tool = localizedTool.tool
        val intentStopUpdate = Intent(this, ToolsUpdateService::class.java)
        intentStopUpdate.putExtra("stop_updates", "")
        intentStopUpdate.putExtra("tool_names", arrayOf(tool.toolName))
        startService(intentStopUpdate)
    }

    /**
     * Exactly one of the three lists holds the item and the other two are empty; the adapter is
     * not changed here, and the row removal is left to the presenter.
     */
    override fun onItemDeleteClick(downloadedItem: DownloadedItem) {
        val extrasToDelete = when(downloadedItem) {
            is DownloadedItem.ExtraItem -> listOf(downloadedItem.extra)
            else -> emptyList()
        }

        val toolsToDelete = when(downloadedItem) {
            is DownloadedItem.ToolItem -> listOf(downloadedItem.localizedTool)
            else -> emptyList()
        }

        val booksToDelete = when(downloadedItem) {
            is DownloadedItem.BookItem -> listOf(downloadedItem.book)
            else -> emptyList()
        }

        downloadedExtrasPresenter.deleteItems(extrasToDelete, toolsToDelete, booksToDelete)
    }

    /**
     * Any item that is not a tool opens the game helper.
     */
    override fun onToolHelpClick(localizedTool: MbToolWithTranslate) {
        if (localizedTool.isTool()) {
            Activities.Tool.startToolHelper(this, localizedTool.tool.toolName)
        } else {
            Activities.Tool.startGameHelper(this, localizedTool.tool.toolName)
        }
    }

    fun displayPremiumAlert() {
        val title = Language.getLocalizedString("licence.activate.premium.title")
        val message = Language.getLocalizedString("books.later.display.premium")
        val intent = AlertDialogActivity.getStarterIntent(this, title, message, 1)
        startActivity(intent)
    }

    override fun playExtra(extra: Extra) {
        extra?.let { item ->
            if (!isPremiumUser) {
                displayPremiumAlert()
            } else {
                // The player from the factory is tried first; the launcher intent is used only
                // when the factory returns no player.
                var handled = false
                extraPlayerFactory.getExtraPlayer(item, Language.instance!!.currentLocale!!.language)?.let { extraPlayer ->
                    extraPlayer.playExtra(this, apiHelper.baseUrl, fileManager)
                    handled = true
                }
                if (!handled) {
                    // Starting the activity, logging the event and recording analytics all happen
                    // only when a launcher intent is returned.
                    ExtraUtils.getDownloadedExtraLauncherIntent(this, fileManager, item, item.msCode, Language.instance!!.currentLocale!!.language)?.let { intent ->
                        startActivity(intent)
                        val eventType = MozaBookLogger.getExtraEventType(item.type)
                        // Game and tool events are logged by subtype; every other type is logged
                        // by lexikonId.
                        val logId = if (eventType == "OPEN_GAME" || eventType == "OPEN_TOOL") {
                            item.subtype
                        } else {
                            item.lexikonId
                        }
                        mozaBookLogger.logEvent(eventType, logId)
                        analyticsUtil.openExtra(item)
                    }
                }
            }
        }
    }

    override fun playBook(book: MbBook) {
        Activities.BookViewer.start(this, book.bid)
    }

    override fun startTool(localizedTool: MbToolWithTranslate) {
        if (!isPremiumUser) {
            displayPremiumAlert()
        } else {
            // A quiz is detected by the "_quiz" substring, and every occurrence is stripped from
            // the name that is passed on, e.g. "math_quiz" starts "math" with isQuiz true.
            val isQuiz = localizedTool.tool.toolName.contains("_quiz")
            Activities.Tool.startTool(
                this,
                localizedTool.tool.toolName.replace("_quiz", ""),
                localizedTool.translates.title,
                isQuiz
            )
        }
    }

    private fun initActionMode() {
        // The flags are set before the mode starts, so taps made during startup are already
        // treated as selection toggles.
        actionModeEnabled = true
        binding.spinner.isEnabled = false
        actionMode = startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                val context = this@DownloadedExtrasActivity
                context.menuInflater.inflate(R.menu.downloaded_extras_context, menu)
                // The update action is shown only if some selected tool has an update; otherwise
                // it keeps the visibility set in the menu resource.
                val updateMenuItem = menu.findItem(R.id.update)
                adapter?.let {
                    it.getSelectedItems().filterIsInstance(DownloadedItem.ToolItem::class.java).forEach { downloadedToolItem ->
                        if (downloadedToolItem.hasUpdate()) {
                            updateMenuItem.isVisible = true
                        }
                    }
                }
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Returning false means the menu is not refreshed, so the update action's
                // visibility is fixed when the mode starts, even if the selection changes later.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.delete -> {
                        adapter?.let {
                            val itemsToDelete = it.getSelectedItemsSeparated()
                            // Only the selected rows are deleted; the dialog removes them from the
                            // adapter and finishes the mode.
                            displayDeleteConfirmationDialog(itemsToDelete, true)
                        }
                    }
                    R.id.select_all -> {
                        adapter?.let {
                            it.selectAll()
                            // If select-all leaves nothing selected, the mode ends.
                            if (it.getSelectedItems().isEmpty()) {
                                actionMode?.finish()
                            }
                        }
                        return true
                    }
                    R.id.update -> updateTools(true)
                }
                return false
            }

            // Runs however the mode ends (finish, the back key or clearActionMode); it clears the
            // selections, re-enables the spinner and resets both mode fields.
            override fun onDestroyActionMode(mode: ActionMode) {
                adapter?.clearSelections()
                actionModeEnabled = false
                binding.spinner.isEnabled = true
                actionMode = null
            }
        })
    }

    private fun clearActionMode() {
        actionMode?.let {
            // finish triggers onDestroyActionMode; actionMode is also set to null here in case
            // that callback has not run yet.
            it.finish()
            actionMode = null
        }
    }

    /**
     * isCalledFromActionMode chooses both the message and whether the adapter drops only the
     * selected rows or all rows. The lists passed to the presenter are the ones captured when the
     * dialog was built.
     */
    private fun displayDeleteConfirmationDialog(itemsSeparated: Triple<List<Extra>, List<MbToolWithTranslate>, List<MbBook>>, isCalledFromActionMode: Boolean = false ) {
        val confirm = Language.getLocalizedString("feedback.dialog.delete")
        val cancel = Language.getLocalizedString("globals.cancel")
        val message = if (isCalledFromActionMode) {
            Language.getLocalizedString("extras.delete.extras.confirm")
        } else {
            Language.getLocalizedString("downloaded.extras.delete.all.extras.confirm")
        }
        DialogUtils.getCancelableDialog(this, message, confirm, { _dialog, _button ->
            adapter?.let {
                if (isCalledFromActionMode) {
                    it.deleteSelectedItems()
                } else {
                    it.clearItems()
                }
                downloadedExtrasPresenter.deleteItems(itemsSeparated.first, itemsSeparated.second, itemsSeparated.third)
            }
            // Also runs after delete-all; when no mode is open it does nothing.
            clearActionMode()
        }, cancel, null).show()
    }

    /**
     * With selectedItemsOnly, only selected tool rows with an update are sent; otherwise every
     * listed tool whose tool.hasUpdate is true is sent. If the adapter is null, the intent is sent
     * without "tool_names".
     */
    private fun updateTools(selectedItemsOnly: Boolean = false) {
        val intent = Intent(this, ToolsUpdateService::class.java)
        intent.putExtra("update_tools", "")
        adapter?.let {
            val toolsToUpdate =
                if (selectedItemsOnly) {
                    it.getSelectedItems().filterIsInstance(DownloadedItem.ToolItem::class.java).filter { toolItem -> toolItem.hasUpdate() }.map { toolItem -> toolItem.toolName }
                } else {
                    it.getAllItemsSeparated().second.filter { toolItem -> toolItem.tool.hasUpdate }.map { toolItem -> toolItem.toolName() }
                }

            intent.putExtra("tool_names", toolsToUpdate.toTypedArray())
        }
        startService(intent)

        // The updatable rows are marked as downloading at once, before the service reports any
        // progress.
        adapter?.setUpdatableItemsDownloadingState(true, selectedItemsOnly)

        if (selectedItemsOnly) {
            // The action mode is closed only after an update of the selected items; update-all
            // leaves the mode untouched.
            clearActionMode()
        }
    }

    override fun reloadAdapter() {
        // Repeats the loading steps of onStart, showing the loader and asking for the types again.
        displayLoader()
        downloadedExtrasPresenter.getExtraTypes()
    }

    override fun displayTemporaryMessage(message: String) {
        Snackbar.make(binding.content, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun displayEmptyListMessage() {
        binding.noContentAvailable.visibility = View.VISIBLE
    }

    override fun hideEmptyListMessage() {
        binding.noContentAvailable.visibility = View.GONE
    }

    override fun updateToolsState(state: ToolState) {
        adapter?.updateToolState(state)
    }

    override fun updateAllItemDownloadingState(downloading: Boolean) {
        // Clears the downloading state of all updatable rows.
        adapter?.setUpdatableItemsDownloadingState(false, false)
    }
}

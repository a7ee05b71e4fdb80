/*
 * Shows the classwork hosts discovered on the network and lets the user join, leave or refresh
 * them. A background service runs the discovery loop: onResume starts it, while onPause and
 * refreshList stop it. Found hosts come back through the ClassworkAdapter.ClassworkListener
 * callbacks, and the shared server list in classworkHelper is the only source for the adapter. In
 * onStart, a five-second poll begins redrawing that list; onStop ends it. Avatar bitmaps are
 * fetched once per server id and cached in the helper, so later discoveries reuse them instead of
 * asking again.
 */
package eu.weldador.mozabook.ui.classwork

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences
import eu.weldador.mozabook.databinding.ActivityClassworkJoinBinding
import eu.weldador.mozabook.rxbus.ClassworkData
import eu.weldador.mozabook.services.classwork.ClassworkService
import eu.weldador.mozabook.services.classwork.ServerInfo
import eu.weldador.mozabook.services.classwork.SocketRequest
import eu.weldador.mozabook.services.classwork.models.LogItem
import eu.weldador.mozabook.ui.BaseNavigationActivity
import eu.weldador.mozabook.ui.qr.QrReaderActivity
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ClassworkJoinActivity : BaseNavigationActivity(), ClassworkAdapter.ClassworkListener{

    @Inject lateinit var classworkServerPreferences: ClassworkServerPreferences

    /**
     * Replaced with a new instance on every updateAdapter call, so any reference kept elsewhere
     * may point to an adapter no longer attached to the list.
     */
    var adapter: ClassworkAdapter? = null
    private var binding: ActivityClassworkJoinBinding? = null
    /**
     * Holds only the disconnect prompt from onConnectionClose, and onPause dismisses it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Holds the join result dialog from onServerConnected, and onDestroy dismisses it.
     */
    private var joinDialog: AlertDialog? = null
    /**
     * Starts as an empty disposable, so onStop can dispose it even if no poll was ever subscribed.
     */
    var disposable: Disposable = Disposables.empty()
    private val screenName = "ClassworkJoin"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClassworkJoinBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setNavItemChecked(NAV_CLASSWORK_ID)
        binding!!.includedToolbar.toolbar.title = Language.getLocalizedString("classwork.join.title")
        setClassWorkAdapter()

        binding!!.includedToolbar.iconHamburger.setOnClickListener {
            setupNavigation()
        }
        binding!!.includedToolbar.iconRefresh.setOnClickListener {
            refreshList()
        }
        binding!!.includedToolbar.iconQrReader.setOnClickListener {
            QrReaderActivity.start(this, 24)
        }
    }

    private fun setClassWorkAdapter() {
        adapter = ClassworkAdapter(fileManager).apply {
            updateItems(classworkHelper.get().getClassworkServers())
        }
        binding!!.classworkList.adapter = adapter
        binding!!.classworkList.layoutManager = LinearLayoutManager(this)
        adapter!!.setClassworkListener(this)
    }

    override val layoutId: Int
        get() = R.layout.activity_classwork_join

    override fun onStart() {
        super.onStart()
        searchForClassworkHosts()
    }

    override fun onResume() {
        super.onResume()
        startClassworkSearch()
    }

    override fun onPause() {
        super.onPause()
        alertDialog?.dismiss()
        val intent = Intent(this@ClassworkJoinActivity, ClassworkService::class.java)
        intent.putExtra("command", ClassworkService.STOP_CLIENT_LOOP)
        startService(intent)
    }

    override fun onStop() {
        super.onStop()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun onDestroy() {
        joinDialog?.dismiss()
        super.onDestroy()
    }

    override fun getScreenName(): String {
        return screenName
    }

    private fun searchForClassworkHosts() {
        // The interval has zero initial delay, so the first redraw runs at once, then every 5
        // seconds until onStop disposes it.
        disposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(schedulerProvider.ui())
                .flatMap {
                    // work on a copy of the shared server list
                    val allItems = mutableListOf<ServerInfo>().apply { addAll(classworkHelper.get().getClassworkServers()) }
                    // With no servers, the spinner and list are hidden and the empty-state view is
                    // shown; otherwise the whole adapter is rebuilt from the copy.
                    if (allItems.isEmpty()) {
                        Timber.d("adapter's classwork hosts container is empty")
                        runOnUiThread {
                            binding?.progressBar?.visibility = View.GONE
                            binding?.noContentAvailable?.visibility = View.VISIBLE
                            binding?.classworkList?.visibility = View.GONE
                        }
                    } else {
                        updateAdapter(allItems)
                    }
                    // Each tick maps to a single Unit, so the subscriber has nothing to consume;
                    // the work happens as a side effect inside flatMap.
                    Observable.just(Unit)
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({}, { error ->
                    Timber.e(error)
                    runOnUiThread { }
                })
    }

    private fun updateAdapter(classWorkServers: List<ServerInfo>) {
        // A fresh adapter is built and reattached, rather than updating the old one, so the
        // listener must be set again on each new instance.
        adapter = ClassworkAdapter(fileManager).apply {
            setClassworkListener(this@ClassworkJoinActivity)
        }
        binding!!.classworkList.adapter = adapter
        binding!!.classworkList.layoutManager = LinearLayoutManager(this)
        adapter!!.updateItems(classWorkServers)
        adapter!!.notifyDataSetChanged()
    }

    override fun onServerConnected(connected: Boolean, autoConnect: Boolean, serverInfo: ServerInfo) {
        // Stamps the time the server was last seen before storing it, so the helper's list records
        // this contact.
        serverInfo.lastVisibleTimestamp = System.currentTimeMillis()
        classworkHelper.get().addClassworkServer(serverInfo)

        // This local shadows the alertDialog field. The created dialog is kept in joinDialog, which
        // onDestroy dismisses.
        val alertDialog = AlertDialog.Builder(this).apply {
            setCancelable(false)
            if (connected) {
                setMessage(Language.getLocalizedString("classwork.join.successful"))
                setPositiveButton(Language.getLocalizedString("globals.ok")) { _, _ ->
                    finish()
                }
            } else {
                // On a failed automatic connect the activity relaunches itself with its own launch
                // intent, and the return leaves onServerConnected entirely, so neither a dialog
                // nor the adapter refresh below runs.
                if (autoConnect) {
                    finish()
                    startActivity(intent)
                    return
                }
                setMessage(Language.getLocalizedString("classwork.join.failed"))
                setPositiveButton(Language.getLocalizedString("globals.ok"), null)
            }
        }
        // The dialog is shown only while the activity is not finishing, which keeps it from being
        // attached to a closing window.
        if (!isFinishing) {
            joinDialog = alertDialog.create()
            joinDialog!!.show()
        }
        // Reloads the list from the helper so the server just added, with its new timestamp,
        // appears.
        updateAdapter(classworkHelper.get().getClassworkServers())
    }

    override fun onConnectionClose(serverInfo: ServerInfo) {
        // Once the activity is finishing, this callback does nothing: no leave event, log entry or
        // state change.
        if (isFinishing) {
            return
        }
        eventBus.post(ClassworkData.LEAVE_CLASSWORK())
        // The id and name are read before classworkServerPreferences.delete() below clears them;
        // classworkName must be non-null or the log call throws.
        val classworkId = classworkServerPreferences.id.get()
        val classworkName = classworkServerPreferences.name.get()
        // The adapter entry and the serverInfo flag are both set to disconnected, and then the
        // list is redrawn.
        adapter!!.setServerDisconnected(serverInfo.id)
        mozaBookLogger.logClassworkEvent(LogItem(classworkId, classworkName!!, "leave classwork"))
        classworkHelper.get().removeClassworkServer(classworkId)
        classworkServerPreferences.delete()
        serverInfo.connected = false
        adapter!!.notifyDataSetChanged()
        // If a disconnect prompt is already showing, a second close event leaves it as is instead
        // of stacking another.
        if (alertDialog?.isShowing == true) {
            return
        }
        val dialog = AlertDialog.Builder(this).apply {
            setTitle(Language.getLocalizedString("dialogs.disconnect.title"))
            setMessage(Language.getLocalizedString("dialogs.disconnect.message"))
            setNegativeButton(Language.getLocalizedString("globals.no"), null)
            // Yes closes the activity; No just dismisses and leaves the user on the list.
            setPositiveButton(Language.getLocalizedString("globals.yes")) { _, _ ->
                finish()
            }
        }.create()
        alertDialog = dialog
        alertDialog!!.show()
    }

    override fun onItemClick(serverInfo: ServerInfo) {
        // Only hosts reporting protocol version exactly "2.0" can be joined; any other value shows
        // a version error and stops.
        if (serverInfo.protocolVersion != "2.0") {
            DialogUtils.getInfoDialog(this, Language.getLocalizedString("classwork.error.different.version")).show()
            return
        }
        val helper = classworkHelper.get()
        // A join is posted only when this server is not connected and the helper is neither
        // connected nor busy connecting, so repeated taps during a join are ignored.
        if (!serverInfo.connected && !helper.isConnectedToClasswork && helper.isNotConnectingToClasswork()) {
            eventBus.post(ClassworkData.JOIN_TO_CLASSWORK(serverInfo.id))

            // The same join is reported to analytics, the app logger and the event logger, each
            // with the server's classwork name.
            analyticsUtil.sendEvent(
                "classwork_join",
                Pair.create<String, String>("classwork_name", serverInfo.classWorkName)
            )
            mozaBookLogger.log("join_classwork", "server_info", serverInfo.classWorkName)
            eventLogger.recordClassworkOpen("${serverInfo.classWorkName}")
        }
    }

    override fun onServerRemoved() {
        super.onServerRemoved()
        val servers = classworkHelper.get().getClassworkServers()
        adapter!!.updateItems(servers)
        // The empty-state view and the list swap visibility according to whether any servers
        // remain after removal.
        if (servers.isEmpty()) {
            binding!!.noContentAvailable.visibility = View.VISIBLE
            binding!!.classworkList.visibility = View.GONE
        } else {
            binding!!.noContentAvailable.visibility = View.GONE
            binding!!.classworkList.visibility = View.VISIBLE
        }
    }

    override fun onAvatarPictureReceived(socketAddress: InetSocketAddress?, avatarBitmap: Bitmap?, serverId: Int) {
        // The bitmap is cached in the helper first, so onFoundServer finds it later and does not
        // request it again.
        classworkHelper.get().addBitmap(serverId, avatarBitmap!!)
        runOnUiThread {
            // The list item is looked up by server id and updated in place, so only its row is
            // redrawn through notifyItemChanged.
            val itemInfo = adapter?.getItemInfo(serverId)
            if (itemInfo != null) {
                itemInfo.avatarBitmap = avatarBitmap
                if (adapter != null) {
                    val position = adapter!!.classworkHosts.indexOf(itemInfo)
                    adapter!!.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onFoundServer(socketAddress: InetSocketAddress?, serverInfo: ServerInfo?) {
        // serverInfo must be non-null, and a cached bitmap for this id skips the network request.
        val avatarToBitmap: Bitmap? = classworkHelper.get().getBitmap(serverInfo!!.id)
        if (avatarToBitmap == null) {
            try {
                val displayMetrics = resources.displayMetrics
                val jsonObject = JSONObject()
                jsonObject.put("request", "get_avatar_picture")
                // The shared request counter is bumped before use, so each avatar request carries
                // a new id, one above the previous value.
                SocketRequest.nextId = SocketRequest.nextId + 1
                jsonObject.put("id", SocketRequest.nextId)
                // The requested size is 80 dp converted to pixels for this screen, e.g. at density
                // 2.0 it sends 160.0 for both width and height.
                jsonObject.put("width", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, displayMetrics))
                jsonObject.put("height", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, displayMetrics))
                // The request goes out through the event bus to the found socket address, which
                // must be non-null; the reply arrives in onAvatarPictureReceived.
                eventBus.post(ClassworkData.REQUEST_AVATAR(serverInfo.id, jsonObject, socketAddress!!))
            } catch (e: JSONException) {
                Timber.e(e, "request_avatar")
            }
        } else {
            serverInfo.avatarBitmap = (avatarToBitmap)
        }
        // check if server connected
        displayClassworkServers()
    }

    private fun displayClassworkServers() {
        val allServers = classworkHelper.get().getClassworkServers()
        // When the preferences record an active classwork, the server with the saved id is flagged
        // connected before the list is shown; with no match, nothing is flagged.
        if (classworkServerPreferences.connectedPreference.get()) {
            val classworkServerId = classworkServerPreferences.id.get()
            val server = allServers.firstOrNull { topic: ServerInfo -> topic.id == classworkServerId }
            server?.connected = true
        }
        adapter!!.updateItems(allServers)

        // Any discovered server ends the loading state, so the spinner and empty-state view are
        // hidden and the list is shown.
        if (binding!!.progressBar.visibility == View.VISIBLE) {
            binding!!.progressBar.visibility = View.GONE
        }
        binding!!.noContentAvailable.visibility = View.GONE
        binding!!.classworkList.visibility = View.VISIBLE
    }


    private fun startClassworkSearch() {
        val intent = Intent(this@ClassworkJoinActivity, ClassworkService::class.java)
        // Sent on each resume, so discovery restarts whenever the screen returns to the
        // foreground.
        intent.putExtra("command", ClassworkService.START_CLIENT_LOOP)
        startService(intent)
    }

    private fun refreshList() {
        val intent = Intent(this@ClassworkJoinActivity, ClassworkService::class.java)
        // Stops the discovery loop, then replaces this activity with a fresh instance, whose
        // onStart and onResume set up polling and discovery again.
        intent.putExtra("command", ClassworkService.STOP_CLIENT_LOOP)
        startService(intent)
        finish()
        startActivity(Intent(this@ClassworkJoinActivity, ClassworkJoinActivity::class.java))
    }
}

/*
 * Keeps the app-wide registry of discovered classwork servers, keyed by server id, along with
 * cached avatar bitmaps and a few connection flags. Discovery feeds entries in under one lock, and
 * removeClassworkIfNotAvailable later drops entries not seen for more than 5000 ms.
 * getClassworkServers hands out a sorted copy after a filter driven by the stored preferences
 * about the last connected server. That filter can set connected on the stored ServerInfo objects
 * themselves.
 */
package eu.weldador.mozabook.services.classwork

import android.graphics.Bitmap
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences
import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ClassworkHelper @Inject constructor(
    private val classworkServerPreferences: ClassworkServerPreferences,
) {
    /**
     * Guards the check-then-write sequences on the map, which ConcurrentHashMap alone does not
     * make atomic.
     */
    private val lock = Any()
    val classworkServers: MutableMap<Int, ServerInfo> = ConcurrentHashMap()
    var connectingToClasswork = false
    var isConnectedToClasswork: Boolean = false
        set(value) {
            field = value
            for (item in classworkServers.values) {
                if (item.connected) {
                    item.connected = false
                    break
                }
            }
        }

    private val avatarCache: MutableMap<Int, Bitmap> = ConcurrentHashMap()

    private var shouldCloseClassworkExtraPlayer = false

    fun addBitmap(serverId: Int, bitmap: Bitmap) {
        avatarCache[serverId] = bitmap
    }

    fun getBitmap(serverId: Int): Bitmap? = avatarCache[serverId]

    fun setShouldCloseClassworkExtraPlayer(value: Boolean) {
        shouldCloseClassworkExtraPlayer = value
    }

    fun shouldCloseClassworkExtraPlayer() = shouldCloseClassworkExtraPlayer

    fun isNotConnectingToClasswork() = !connectingToClasswork

    fun addClassworkServer(info: ServerInfo) {
        synchronized(lock) {
            // Id 0 is never stored. For an id already present, the stored object is kept and only
            // its connected flag is copied from info; the other fields of info are discarded.
            if (info.id != 0) {
                if (classworkServers.containsKey(info.id)) {
                    if (info.connected) {
                        val item = classworkServers[info.id]
                        item!!.connected = true
                    } else {
                        val item = classworkServers[info.id]
                        item!!.connected = false
                    }
                } else {
                    classworkServers[info.id] = info
                }
            }
        }
    }

    fun removeClassworkServer(id: Int) {
        synchronized(lock) { classworkServers.remove(id) }
    }

    fun getClassworkServers(): List<ServerInfo> {
        // The filter works on a copied list, so its removals never touch the map, but flags it
        // sets still land on the shared ServerInfo objects.
        var result: MutableList<ServerInfo> = ArrayList(classworkServers.values)
        result = classworkDuplicationFilter(result)
        result.sortWith(Comparator.comparingInt { it.id })
        return result
    }

    // Drops duplicate and stale entries, keeping a single entry for the connected server.
    private fun classworkDuplicationFilter(classWorkServerList: MutableList<ServerInfo>): MutableList<ServerInfo> {
        val elemToRemove = ArrayList<ServerInfo>()
        var actConnectedServer = ServerInfo()
        var prevName: String
        var prevId: Int
        // The remembered server's name and id are read from preferences only while
        // connectedPreference is true.
        if (classworkServerPreferences.connectedPreference.get()) {
            prevName = classworkServerPreferences.name.get().toString()
            prevId = classworkServerPreferences.id.get()
        } else {
            prevName = ""
            prevId = 0
        }

        var count = 0
        for (service in classWorkServerList) {
            var count2 = 0
            var prevService = service
            if (service.id != prevId) {
                for (serviceCheckItem in classWorkServerList) {
                    if (service.classWorkName.equals(serviceCheckItem.classWorkName)) {
                        if (service.connected || serviceCheckItem.connected) {
                            service.connected;
                            serviceCheckItem.connected;
                        }
                        // From the second same-name match on, a match newer than the running
                        // candidate replaces it and the older one is queued for removal; for
                        // example, same-name entries stamped 100 then 300 queue the one stamped
                        // 100.
                        if (count2 > 0) {
                            if (serviceCheckItem.lastVisibleTimestamp > prevService.lastVisibleTimestamp) {
                                elemToRemove.add(prevService)
                                prevService = serviceCheckItem
                            }
                        }
                        count2++
                    }
                }
                // A name match with the remembered server marks this entry connected; any other
                // entry not seen for over 5000 ms is queued as stale.
                if (service.id == prevId || service.classWorkName == prevName) {
                    service.connected = true;
                } else {
                    if (System.currentTimeMillis() - service.lastVisibleTimestamp > 5000)
                        elemToRemove.add(service)
                }
            }
            // Because && binds tighter than ||, this reads as a name match, or an id match once a
            // connected entry has been seen. Of two such entries, the one with the later timestamp
            // is kept and the other is queued.
            if (service.classWorkName == prevName || service.id == prevId && count > 0) {
                if (count > 0) {
                    if (actConnectedServer.lastVisibleTimestamp > service.lastVisibleTimestamp) {
                        elemToRemove.add(service)
                    } else {
                        elemToRemove.add(actConnectedServer)
                        prevName = service.classWorkName.toString()
                        prevId = service.id
                        actConnectedServer = service
                    }
                } else {
                    elemToRemove.add(actConnectedServer)
                    prevName = service.classWorkName.toString()
                    prevId = service.id
                    actConnectedServer = service
                }
            }
            // Each connected entry becomes the reference for later entries and bumps count, which
            // enables the id-based branch above.
            if (service.connected == true) {
                prevName = service.classWorkName.toString()
                prevId = service.id
                count++
                actConnectedServer = service
            }
        }
        classWorkServerList.removeAll(elemToRemove.toSet())

        return classWorkServerList
    }

    fun getClassworkServer(id: Int): ServerInfo? {
        synchronized(lock) { return classworkServers[id] }
    }

    /**
     * Every server stored in the map is checked here. Returns true if any were removed from
     * the map.
     */
    fun removeClassworkIfNotAvailable(): Boolean {
        var removed = false
        // Iterates over a snapshot, so removing entries does not disturb the loop; for example, an
        // entry last seen at 10000 ms is removed by a check at 15001 ms.
        val allClasswork = ArrayList(classworkServers.values)
        for (service in allClasswork) {
            val lastTimestamp = service.lastVisibleTimestamp
            if (System.currentTimeMillis() - lastTimestamp > 5000) {
                Timber.d(
                    "classwork removed; id: %d, name: %s",
                    service.id, service.classWorkName
                )
                removeClassworkServer(service.id)
                removed = true
            }
        }
        return removed
    }

    fun addAndCheckServerPresence(info: ServerInfo): Boolean {
        synchronized(lock) {
            if (classworkServers.containsKey(info.id)) {
                val item = classworkServers[info.id]
                item!!.lastVisibleTimestamp = System.currentTimeMillis()
            }
            // The given info replaces any stored object for its id, stamped with the current time,
            // so the stored entry's earlier connected flag is not carried over.
            info.lastVisibleTimestamp = System.currentTimeMillis()
            classworkServers[info.id] = info
        }
        return false
    }
}

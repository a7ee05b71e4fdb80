/*
 * Thin wrapper that saves, deletes and looks up a user's active layers through ActiveLayersDao.
 */
package eu.weldador.mozabook.data.layers

import eu.weldador.mozabook.database.ActiveLayersDao
import eu.weldador.mozabook.database.entities.ActiveLayer

import javax.inject.Inject

class ActiveLayersDataSource @Inject constructor() {
    /**
     * Field-injected, so the DAO must be set before any method runs.
     */
    @Inject
    lateinit var activeLayersDao: ActiveLayersDao

    fun save(activeLayer: ActiveLayer) {
        activeLayersDao.insert(activeLayer)
    }

    fun delete(activeLayer: ActiveLayer) {
        activeLayersDao.delete(activeLayer.layerId, activeLayer.userId)
    }

    /**
     * Fixes the layer id to Layer.SOLUTION_LAYER_ID and returns null when no row matches.
     */
    fun getSolutionLayer(userId: Int, bookId: String): ActiveLayer? {
        return activeLayersDao.get(userId, bookId, Layer.SOLUTION_LAYER_ID)
    }
}

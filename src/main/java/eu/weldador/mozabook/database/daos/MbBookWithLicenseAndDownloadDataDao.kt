/*
 * Injectable class that takes a MozaBookDao but neither stores nor uses it.
 */
package eu.weldador.mozabook.database.daos

import eu.weldador.mozabook.database.MozaBookDao

import javax.inject.Inject

class MbBookWithLicenseAndDownloadDataDao @Inject constructor(
        mozaBookDao: MozaBookDao
)

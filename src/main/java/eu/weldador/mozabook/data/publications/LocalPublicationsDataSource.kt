/*
 * Injected wrapper that exposes its MozaBookDao and adds no behaviour.
 */
package eu.weldador.mozabook.data.publications

import eu.weldador.mozabook.database.MozaBookDao

import javax.inject.Inject

class LocalPublicationsDataSource @Inject constructor(val mozaBookDao: MozaBookDao)

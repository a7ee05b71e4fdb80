/*
 * Presenter that lists log files from the file manager, either filtered by a type string or as
 * every entry of the log folder.
 */
package eu.weldador.mozabook.ui.log

import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.BasePresenter

import java.io.File

import javax.inject.Inject

class ClassworkLogPresenter @Inject constructor(
    private val fileManager: FileManager
) : BasePresenter<ClassworkLogView>() {

    fun getLogFiles(type: String): List<File> = fileManager.getLogFiles(type)

    /**
     * listFiles() returns null if the folder is missing or unreadable, so the !! throws then.
     */
    fun getLogFolderFiles(): List<File> = fileManager.logFolder.listFiles()!!.toList()
}

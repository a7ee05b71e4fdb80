/*
 * Reads a log file's content off the UI thread and reports it to the attached view. The progress
 * bar is shown first and hidden again on success or failure. The content "invalid_content" and any
 * error both end in the not-available state, and anything else is shown as text.
 */
package eu.weldador.mozabook.ui.log

import eu.weldador.mozabook.domain.file.GetFileContentUseCase
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class DisplayLogPresenter @Inject constructor(
    val getFileContentUseCase: GetFileContentUseCase,
    val schedulers: BaseSchedulerProvider
) : BasePresenter<DisplayLogView>() {

    fun loadLogFile(logFile: File) {
        view?.displayProgressBar(true)

        // The subscription is handed to unSubscribeOnDetachView from BasePresenter, and every
        // callback null-checks view.
        unSubscribeOnDetachView(
            getFileContentUseCase.invoke(logFile)
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe(
                    { logContent ->
                        view?.displayProgressBar(false)
                        if (logContent == "invalid_content") {
                            view?.displayLogNotAvailable()
                        } else {
                            view?.displayLog(logContent)
                        }
                    },
                    { error ->
                        Timber.e(error)
                        view?.apply {
                            displayProgressBar(false)
                            displayLogNotAvailable()
                        }
                    }
                )
        )
    }
}

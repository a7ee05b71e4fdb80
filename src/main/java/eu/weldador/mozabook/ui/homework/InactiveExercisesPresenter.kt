/*
 * Loads homework from the repository and flattens it into a list of exercises that are no longer
 * active, for an InactiveExerciseView. getExercises runs the repository Single on the io scheduler
 * and maps it to list items. It delivers the result on the ui scheduler as either the list or a
 * no-content message. The subscription goes through unSubscribeOnDetachView. Network changes
 * reload the list or show the no-connection message. getSessionId supplies the id that the
 * fragment appends to exercise URLs.
 */
package eu.weldador.mozabook.ui.homework

import eu.weldador.mozabook.data.homework.HomeworkRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.net.NetworkConnectivityPublisher
import eu.weldador.mozabook.net.entities.MwHomework
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class InactiveExercisesPresenter @Inject constructor(
    private val homeworkRepository: HomeworkRepository,
    private val loginRepository: LoginRepository,
    private val exerciseMapper: HomeworkExerciseToExerciseItemMapper,
    networkConnectivityPublisher: NetworkConnectivityPublisher,
    schedulers: BaseSchedulerProvider
) : HomeworkPresenter<InactiveExerciseView>(networkConnectivityPublisher, schedulers) {

    /**
     * Retrieves homework from repository.
     */
    fun getExercises() {
        // The previous info message is cleared before the load starts, so a stale message does not
        // stay up while data arrives.
        view?.hideInfoMessage()
        unSubscribeOnDetachView(homeworkRepository.getHomework()
            .flatMap { homework ->
                if (homework == MwHomework.invalidMwHomework) {
                    return@flatMap Single.just(emptyList<HomeworkListItem>())
                }
                return@flatMap Single.just(getLastInactiveExercises(homework))
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                if (it.isEmpty()) {
                    view?.displayNoContentAvailable()
                } else {
                    view?.displayExerciseList(it)
                }
            }, {
                // Errors are only logged, and the view gets no callback.
                Timber.e(it)
            })
        )
    }

    /**
     * Inactive exercises from active homework come first, then every exercise from expired
     * homework. Each group is ordered by deadline with the latest first, and exercises keep their
     * order within a homework. For example, active A (later deadline) has a1 active and a2
     * inactive, active B has b1 inactive, and expired E has e1 and e2. The result is [a2, b1, e1,
     * e2].
     */
    private fun getLastInactiveExercises(homework: MwHomework): List<HomeworkListItem> {
        val result: MutableList<HomeworkListItem> = ArrayList()
        // The list is copied so that sorting does not change homework.active. The size check only
        // skips sorting lists of zero or one entries.
        val activeHomeworkList = homework.active.toMutableList()
        if (activeHomeworkList.size > 1) {
            activeHomeworkList.sortByDescending { it.deadline }
        }
        activeHomeworkList.forEach { hw ->
            for (i in hw.exercises.indices) {
                val exercise = hw.exercises[i]
                // Within active homework, only exercises that report themselves as not active are
                // kept.
                if (!exercise.isActive()) {
                    val exerciseItem = exerciseMapper.map(exercise,
                        hw,
                        lastItem = false,
                        displayWarning = false)
                    result.add(exerciseItem)
                }
            }
        }

        val expiredHomeworkList = homework.expired.toMutableList()
        if (expiredHomeworkList.size > 1) {
            expiredHomeworkList.sortByDescending { it.deadline }
        }
        expiredHomeworkList.forEach { hw ->
            for (i in hw.exercises.indices) {
                val exercise = hw.exercises[i]
                // Expired homework contributes every exercise, whatever its status.
                val exerciseItem = exerciseMapper.map(exercise,
                    hw,
                    lastItem = false,
                    displayWarning = false)
                result.add(exerciseItem)
            }
        }
        return result
    }

    /**
     * Returns the PHP session id from [eu.weldador.mozabook.data.login.LoginRepository].
     *
     * @return PHP session id.
     */
    fun getSessionId(): String = loginRepository.phpSessionId

    /**
     * @see [HomeworkPresenter.onNetworkStatusChange]
     */
    override fun onNetworkStatusChange(connected: Boolean) {
        if (connected) {
            // A reconnect triggers a full reload.
            getExercises()
        } else {
            view?.displayNoInternetConnection()
        }
    }
}

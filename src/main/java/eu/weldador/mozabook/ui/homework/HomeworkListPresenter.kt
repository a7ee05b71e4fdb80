/*
 * Builds the flat row list for the homework screen and sends it to the attached HomeworkListView.
 * The repository's active homework is sorted by deadline and filtered to homework with an active
 * exercise. Each remaining homework becomes a header row followed by one mapped row per exercise.
 * Both public loaders share getHomeworksSingle and differ only in whether they drive the loader
 * UI. Connectivity changes from the base presenter trigger a full reload using the notification
 * flag stored by the last load.
 */
package eu.weldador.mozabook.ui.homework

import eu.weldador.mozabook.data.homework.HomeworkRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCase
import eu.weldador.mozabook.net.NetworkConnectivityPublisher
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import java.text.ParseException
import javax.inject.Inject
import timber.log.Timber

class HomeworkListPresenter @Inject constructor(
    private val homeworkRepository: HomeworkRepository,
    private val loginRepository: LoginRepository,
    private val exerciseMapper: HomeworkExerciseToExerciseItemMapper,
    private val createHomeworkNotificationUseCase: CreateHomeworkNotificationUseCase,
    networkConnectivityPublisher: NetworkConnectivityPublisher,
    schedulers: BaseSchedulerProvider
) : HomeworkPresenter<HomeworkListView>(networkConnectivityPublisher, schedulers) {

    /**
     * Written on every load, so a reconnect reload reuses the most recent notification setting.
     */
    var homeworkNotificationsEnabled = false

    /**
     * Java callers also get a no-argument overload that passes false.
     */
    @JvmOverloads
    fun getHomeworkList(isNotificationsEnabled: Boolean = false) {
        getView()?.let {
            it.displayLoader(true)
            it.hideHomeworkList()
            it.hideInfoMessage()
        }

        getHomeworksSingle(isNotificationsEnabled)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { newList ->
                    getView()?.displayLoader(false)
                    // An empty result shows the empty state and leaves the list hidden, because it
                    // was hidden before the load.
                    if (newList.isEmpty()) {
                        getView()?.displayNoContentAvailable()
                    } else {
                        getView()?.displayHomeworkList(newList)
                    }
                },
                { e ->
                    Timber.e(e)
                    // On failure only the loader is removed; the list and info message stay
                    // hidden.
                    getView()?.displayLoader(false)
                }
            )
            .unSubscribeOnDetachView()
    }

    /**
     * Unlike getHomeworkList, this neither shows nor hides the loader, and errors are only logged.
     */
    fun refreshHomeworkList(isNotificationsEnabled: Boolean) {
        getHomeworksSingle(isNotificationsEnabled)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { newList ->
                    if (newList.isEmpty()) {
                        getView()?.displayNoContentAvailable()
                    } else {
                        getView()?.displayHomeworkList(newList)
                    }
                },
                { Timber.e(it) }
            )
            .unSubscribeOnDetachView()
    }

    private fun getHomeworksSingle(isNotificationsEnabled: Boolean): Single<List<HomeworkListItem>> {

        homeworkNotificationsEnabled = isNotificationsEnabled

        // sortBy reorders the repository's list in place, and homework with a null deadline sorts
        // first. Filtering happens after sorting, so the order carries over to the rows.
        return homeworkRepository.getActiveHomework()
            .flatMap { list ->
                if (list.size > 1) list.sortBy { it.deadline }

                list.filter { it.hasActiveExercise() }
                    .let { activeHomeworks ->
                        val result = ArrayList<HomeworkListItem>()
                        activeHomeworks.forEachIndexed { index, homework ->

                            var timeStr: String? = ""
                            var lessThenADayRemaining = false
                            try {
                                homework.deadline?.let { deadline ->
                                    val time = DateUtils.parse(deadline)
                                    timeStr = DateUtils.getRemainingReadableTime(time)
                                    lessThenADayRemaining = DateUtils.lessThenADayRemaining(time)
                                }
                            } catch (e: ParseException) {
                                Timber.e(e)
                            } catch (e: IllegalArgumentException) {
                                Timber.e(e)
                            }

                            // Header row for the homework, placed before its exercise rows.
                            result.add(
                                HomeworkListItem(HomeworkListItem.TYPE_HOMEWORK, ListItem.HomeworkItem(homework.title, homework.description, timeStr!!)
                                ))


                            (0 until homework.exercises.size).forEach { i ->
                                val exercise = homework.exercises[i]
                                // index and activeHomeworks.size both count filtered homeworks.
                                // With three active homeworks of two exercises each,
                                // exercise 1 of homeworks 0 and 1 hides its divider, and homework
                                // 2's does not.
                                val hideDivider = (i == homework.exercises.size - 1) && index < activeHomeworks.size - 1

                                // Every exercise of the homework is mapped, not only the active
                                // ones. Each exercise receives the homework's less-than-a-day
                                // flag.
                                val exerciseItem = exerciseMapper.map(exercise, homework , hideDivider, lessThenADayRemaining)
                                result.add(exerciseItem)
                            }
                        }
                        // The Single emits an immutable copy of the list, not the ArrayList that
                        // was built.
                        Single.just(result.toList())
                    }
            }
            .doOnSuccess {
                // This runs upstream of observeOn, so blockingAwait blocks the emitting thread
                // rather than the UI scheduler. If creating the notification fails, the whole
                // Single errors and no list is displayed.
                if (isNotificationsEnabled)
                    createHomeworkNotificationUseCase.createNotification().blockingAwait()
            }
    }

    /**
     * The fragment appends this to exercise urls that lack "SID".
     */
    fun getSessionId(): String = loginRepository.phpSessionId

    public override fun onNetworkStatusChange(connected: Boolean) {
        if (connected)
            getHomeworkList(homeworkNotificationsEnabled)
        else
            getView()?.displayNoInternetConnection()
    }
}

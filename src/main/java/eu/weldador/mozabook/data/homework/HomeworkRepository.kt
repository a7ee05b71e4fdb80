/*
 * Wraps HomeworkService calls in RxJava Singles that never fail on a bad result. Each subscription
 * calls getHomework() again, with no caching. A non-success Result becomes an empty list or an
 * invalid placeholder instead of an error.
 */
package eu.weldador.mozabook.data.homework

import eu.weldador.mozabook.data.models.Homework
import eu.weldador.mozabook.net.HomeworkService
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.entities.MwHomework

import io.reactivex.Single

import javax.inject.Inject

class HomeworkRepository @Inject constructor(private val homeworkService: HomeworkService) {

    fun getActiveHomework(): Single<MutableList<Homework>> = Single.fromCallable {
        val result = homeworkService.getHomework()

        if (result is Result.Success<*>) {
            (result.data as MwHomework).active.toMutableList()
        } else {
            ArrayList()
        }
    }

    fun getHomework(): Single<MwHomework> = Single.fromCallable {
        val result = homeworkService.getHomework()

        if (result is Result.Success<*>) {
            result.data as MwHomework
        } else {
            MwHomework.invalidMwHomework
        }
    }

    /**
     * Searches only the active list. An unknown id yields Homework.INVALID_HW, so subscribers
     * never receive an error for a missing homework.
     */
    fun getHomeworkById(id: String): Single<Homework> = getActiveHomework().flatMap {
        it.find { it.id == id }?.let {
            Single.just(it)
        } ?: Single.just(Homework.INVALID_HW)
    }

}

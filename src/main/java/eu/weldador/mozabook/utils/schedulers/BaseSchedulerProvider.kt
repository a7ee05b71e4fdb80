/*
 * Declares how callers obtain the Rx schedulers for io work and ui work.
 */
package eu.weldador.mozabook.utils.schedulers

import io.reactivex.Scheduler

interface BaseSchedulerProvider {

    fun io(): Scheduler

    fun ui(): Scheduler
}

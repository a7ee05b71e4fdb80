/*
 * Declares one top-level string constant for naming the expired-extras deletion work.
 */
package eu.weldador.mozabook.utils.schedulers

const val DELETE_EXPIRED_EXTRAS_WORKER_NAME = "delete_expired_extras_worker"

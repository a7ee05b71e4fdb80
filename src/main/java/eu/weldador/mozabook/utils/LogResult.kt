/*
 * Wraps one immutable flag telling callers whether an operation succeeded.
 */
package eu.weldador.mozabook.utils

class LogResult(val isSuccess: Boolean)

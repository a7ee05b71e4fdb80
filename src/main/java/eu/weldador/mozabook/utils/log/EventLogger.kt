package eu.weldador.mozabook.utils.log

/**
 * Declared const, so the value is inlined where used; callers need recompiling after a change.
 */
const val LOG_COUNTER_LIMIT_BEFORE_PARSE = 50

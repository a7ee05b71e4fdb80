/*
 * Dagger scope annotation: bindings marked with it get one instance per scoped component.
 */
package eu.weldador.mozabook.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BookScope

/*
 * Declares the app-wide singleton Dagger graph from AppModule and LogInterceptorModule. Its
 * builder takes the ContextProvider as a bound instance. Callers can read LoginRepository from it
 * directly or open the account subcomponent.
 */
package eu.weldador.mozabook.di

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector

import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.di.modules.AccountComponent
import eu.weldador.mozabook.di.modules.AppModule
import eu.weldador.mozabook.di.modules.LogInterceptorModule
import eu.weldador.mozabook.utils.ContextProvider

import javax.inject.Singleton

@Component(
    modules = [
        AppModule::class,
        LogInterceptorModule::class
    ]
)
@Singleton
interface AppComponent : AndroidInjector<ContextProvider> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(contextProvider: ContextProvider): Builder
        fun build(): AppComponent
    }

    override fun inject(instance: ContextProvider)

    fun loginRepository(): LoginRepository

    /**
     * A subcomponent built here sees every binding of this graph, and its AccountModule must be
     * supplied through accountModule before build.
     */
    fun accountComponent(): AccountComponent.Builder

}

/*
 * Declares a child graph for AccountActivity whose builder takes a caller-built AccountModule, so
 * the module's constructor flag is chosen at runtime before build.
 */
package eu.weldador.mozabook.di.modules

import dagger.Subcomponent

import eu.weldador.mozabook.ui.account.AccountActivity

@Subcomponent(modules =
    arrayOf(AccountModule::class))
interface AccountComponent {
    fun inject(activity: AccountActivity)

    @Subcomponent.Builder
    interface Builder{
        fun accountModule(accountModule:AccountModule):Builder
        fun build():AccountComponent
    }
}

/*
 * Registers DownloadService, ToolsService, ToolsUpdateService and ClassworkService with
 * dagger-android, which generates a subcomponent for each so every service can have its members
 * injected.
 */
package eu.weldador.mozabook.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import eu.weldador.mozabook.services.DownloadService
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.services.ToolsUpdateService
import eu.weldador.mozabook.services.classwork.ClassworkService

@Module
abstract class ServiceBuilder {
    @ContributesAndroidInjector()
    abstract fun bindToolService(): ToolsService

    @ContributesAndroidInjector()
    abstract fun bindToolUpdateService(): ToolsUpdateService

    @ContributesAndroidInjector()
    abstract fun bindDownloadService(): DownloadService

    @ContributesAndroidInjector()
    abstract fun bindClassworkService(): ClassworkService
}

/*
 * Dagger module that generates one injector per content fragment, each with its own extra modules.
 * The table of contents and book info fragments share TocModule, and the layers and info fragments
 * also get DialogFragmentProvider. A fragment can inject only what its listed modules and the
 * parent graph provide.
 */
package eu.weldador.mozabook.ui.content

import dagger.Module
import dagger.android.ContributesAndroidInjector
import eu.weldador.mozabook.ui.DialogFragmentProvider
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment
import eu.weldador.mozabook.ui.content.info.BookInfoFragment
import eu.weldador.mozabook.ui.content.layers.LayersFragment
import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment

@Module
internal abstract class ContentFragmentsProvider {

    @ContributesAndroidInjector(modules = [(TocModule::class)])
    abstract fun provideTableOfContentsFragment(): TableOfContentsFragment

    @ContributesAndroidInjector(modules = [(ExtrasModule::class)])
    abstract fun provideExtraListFragment(): ExtraListFragment

    @ContributesAndroidInjector(modules = [(LayersModule::class),
        (DialogFragmentProvider::class)])
    abstract fun provideLayersFragment(): LayersFragment

    /**
     * The info fragment reuses TocModule rather than a module of its own.
     */
    @ContributesAndroidInjector(modules = [(TocModule::class),
        (DialogFragmentProvider::class)])
    abstract fun provideBookInfoFragment(): BookInfoFragment
}

/*
 * Dagger module declaring Android injectors for the book and booklet detail fragments. Only the
 * book detail injector also installs BooksDetailModule, so that module's bindings reach
 * BookDetailFragment alone.
 */
package eu.weldador.mozabook.ui

import dagger.Module
import dagger.android.ContributesAndroidInjector
import eu.weldador.mozabook.ui.fragments.BooksDetailModule
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailFragment

@Module
abstract class DocumentFragmentProvider {
    @ContributesAndroidInjector(modules = [BooksDetailModule::class])
    abstract fun provideDocumentDetailFragment(): BookDetailFragment

    @ContributesAndroidInjector
    abstract fun provideBookletDetailFragment(): BookletDetailFragment
}

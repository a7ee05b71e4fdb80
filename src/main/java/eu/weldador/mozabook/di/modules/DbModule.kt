/*
 * Creates each of the two databases once. The single MozaBookDatabase is passed to each DAO built
 * from it and to LocalLayersDataSource, so they all work on the same database instance. ExtrasDao
 * is built from the Context and FileManager rather than from ExtrasDatabase.
 */
package eu.weldador.mozabook.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import eu.weldador.mozabook.data.layers.LocalLayersDataSource
import eu.weldador.mozabook.database.BookmarksDao
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.ExtrasDatabase
import eu.weldador.mozabook.database.MozaBookDao
import eu.weldador.mozabook.database.MozaBookDatabase
import eu.weldador.mozabook.database.ToolsDao
import eu.weldador.mozabook.managers.FileManager
import javax.inject.Singleton

@Module
class DbModule {

    @Provides
    @Singleton
    fun provideMozaBookDatabase(context: Context) = MozaBookDatabase(context)

    /**
     * Created on its own, apart from MozaBookDatabase; nothing in this module consumes it.
     */
    @Provides
    @Singleton
    fun provideExtrasDatabase(context: Context?) = ExtrasDatabase(context)

    @Provides
    @Singleton
    fun provideMozaBookDao(mozaBookDatabase: MozaBookDatabase) = MozaBookDao(mozaBookDatabase)

    @Provides
    @Singleton
    fun provideExtrasDao(context: Context?, fileManager: FileManager?) =
        ExtrasDao(context, fileManager)

    @Provides
    @Singleton
    fun provideBookmarksDao(mozaBookDatabase: MozaBookDatabase) =
        BookmarksDao(mozaBookDatabase)

    /**
     * Consumed by the LayersRepository provider in DataModule.
     */
    @Provides
    @Singleton
    fun localLayersDataSource(mozaBookDatabase: MozaBookDatabase) =
        LocalLayersDataSource(mozaBookDatabase)

    @Provides
    @Singleton
    fun providesToolsDao(mozaBookDatabase: MozaBookDatabase) = ToolsDao(mozaBookDatabase)
}

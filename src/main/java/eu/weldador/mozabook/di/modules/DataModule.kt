/*
 * Builds the login and layers data layer. The login sources read SharedPreferences or call
 * MozaWebApi, and LayersRepository combines the local, remote and active layer sources with login
 * state, extras storage and file access. Its inputs come from sibling modules, for example
 * LocalLayersDataSource and ExtrasDao from DbModule, and the token and PHP session stores from
 * CurrentUserPreferencesModule.
 */
package eu.weldador.mozabook.di.modules

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.layers.ActiveLayersDataSource
import eu.weldador.mozabook.data.layers.LayersRepository
import eu.weldador.mozabook.data.layers.LocalLayersDataSource
import eu.weldador.mozabook.data.layers.RemoteLayersDataSource
import eu.weldador.mozabook.data.login.AuthTokenLocalDataSource
import eu.weldador.mozabook.data.login.LocalLoginDataSource
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource
import eu.weldador.mozabook.data.login.RemoteLoginDataSource
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.domain.login.LoginWithTokenUseCase
import eu.weldador.mozabook.domain.login.LoginWithTokenUseCaseImpl
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.MozaWebApi
import javax.inject.Singleton

@Module
class DataModule {
    @Provides
    @Singleton
    fun localLoginDataSource(preferences: SharedPreferences) =
        LocalLoginDataSource(preferences)

    /**
     * The token and PHP session stores are singletons, so this source and any other consumer see
     * the same stored values.
     */
    @Provides
    @Singleton
    fun remoteLoginDataSource(
        api: MozaWebApi,
        authDataSource: AuthTokenLocalDataSource,
        phpSessionDataSource: PhpSessionLocalDataSource
    ) = RemoteLoginDataSource(api, authDataSource, phpSessionDataSource)

    @Provides
    @Singleton
    fun providesRemoteLayerDataSource(api: MozaWebApi) =
        RemoteLayersDataSource(api)

    /**
     * Each of the seven dependencies is resolved by the graph; the repository is created once and
     * then shared.
     */
    @Provides
    @Singleton
    fun provideLayersRepository(
        context: Context,
        localDataSource: LocalLayersDataSource,
        remoteDataSource: RemoteLayersDataSource,
        activeLayersDataSource: ActiveLayersDataSource,
        loginRepository: LoginRepository,
        extrasDao: ExtrasDao,
        fileManager: FileManager
    ): LayersRepository =
            LayersRepository(
                context,
                localDataSource,
                remoteDataSource,
                activeLayersDataSource,
                loginRepository,
                extrasDao,
                fileManager
            )

    /**
     * Unscoped, so each injection creates a new use case around the repositories taken from the
     * graph.
     */
    @Provides
    fun provideLoginWithTokenUseCase(
        loginRepository: LoginRepository,
        userRepository: UserRepository
    ): LoginWithTokenUseCase =
            LoginWithTokenUseCaseImpl(
                loginRepository,
                userRepository
            )
}

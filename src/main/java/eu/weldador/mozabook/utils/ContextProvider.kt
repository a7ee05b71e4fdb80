/*
 * An Application subclass that sets up app-wide services when the process starts. onCreate
 * installs an RxJava error handler, loads the stored or default locale, builds the Dagger
 * component and injects its fields, and then plants logging, observes the process lifecycle and
 * starts the server. The injected worker factories feed WorkManager's configuration, and
 * saveLocale writes what loadLocale reads on the next start.
 */
package eu.weldador.mozabook.utils

import android.app.Application
import android.content.Context
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.di.AppComponent
import eu.weldador.mozabook.di.DaggerAppComponent
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import eu.weldador.mozabook.workers.DeleteExpiredExtrasWorkerFactory
import eu.weldador.mozabook.workers.HomeworkNotificationWorkerFactory
import eu.weldador.mozabook.workers.UploadLogWorkerFactory
import eu.weldador.mozabook.webserver.EmbeddedServer
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

open class ContextProvider : Application(), HasAndroidInjector, Configuration.Provider, LifecycleObserver {

    @Inject
    lateinit var dispatchingAndroidInjector : DispatchingAndroidInjector<Any>
    @Inject
    lateinit var uploadLogWorkerFactory: UploadLogWorkerFactory
    @Inject
    lateinit var extrasWorkerFactory: DeleteExpiredExtrasWorkerFactory
    @Inject
    lateinit var homeworkNotificationWorkerFactory: HomeworkNotificationWorkerFactory
    @Inject
    lateinit var analytics: MbAnalytics
    @Inject
    lateinit var releaseTree: Timber.Tree
    @Inject
    lateinit var debugTree: Timber.Tree
    private lateinit var context: Context
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        Timber.d("process: %s", Process.myPid())

        // RxJava sends errors it cannot deliver to this handler. Without it, RxJava would pass
        // them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { throwable ->
            var e: Throwable = throwable
            if (e is UndeliverableException) {
                // UndeliverableException wraps the real error, so the checks below test its cause
                // instead.
                e = e.cause!!
            }
            // Network errors, I/O errors and interruptions are dropped silently.
            if (e is IOException || e is SocketException) {
                return@setErrorHandler
            }
            if (e is InterruptedException) {
                return@setErrorHandler
            }
            if (e is NullPointerException || e is IllegalArgumentException) {
                // forwarded to the thread's uncaught exception handler
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                return@setErrorHandler
            }
            // Illegal state is handled the same way as the cases above and sent to the uncaught
            // handler.
            if (e is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                return@setErrorHandler
            }

            Timber.tag("ContextProvider").w(e, "Undeliverable exception received, not sure what to do")
        }

        context = applicationContext
        // MozaParams is read everywhere else through getInstance(null), so it gets its context here.
        MozaParams.getInstance(context)

        // This runs before the component is built, so it cannot depend on injected fields.
        Language.getInstance()!!.loadLanguageFile(context, loadLocale())

        component = DaggerAppComponent.builder()
            .application(this)
            .build()
        // This sets the lateinit fields above, and reading any of them earlier throws
        // UninitializedPropertyAccessException.
        component.inject(this)

        // This has to come after inject, because releaseTree is only set there. The earlier Timber
        // calls in this method are not seen by this tree.
        Timber.plant(releaseTree)

        Language.getInstance()!!.currentLocale?.country.run {
            Timber.d("country code: %s", this)
        }


        // ProcessLifecycleOwner sends app-wide lifecycle events to this observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The 3D player and the LAN reach the app here (its port goes into the 3D launch parameters).
        EmbeddedServer.start(this)
    }

    /**
     * With userLanguage "de" and userCountry "AT" this gives Locale("de", "AT"), and "de" alone
     * gives Locale("de"). An empty language falls back to the device default, whatever the country
     * is.
     */
    private fun loadLocale(): Locale {
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val lang = preferences.getString("userLanguage", "")
        val country = preferences.getString("userCountry", "")

        val locale: Locale = if (lang!!.isNotEmpty()) {
            if (country!!.isNotEmpty()) {
                Locale(lang, country)
            } else {
                Locale(lang)
            }
        } else if ("".isNotEmpty()) {
            Locale("")
        } else {
            Locale.getDefault()
        }
        return locale
    }

    /**
     * Locale("en") saves an empty country, so it reloads as Locale("en"). This uses the context
     * set in onCreate, so it must not be called before onCreate runs.
     */
    fun saveLocale(locale: Locale) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString("userLanguage", locale.language)
        editor.putString("userCountry", locale.country)
        editor.apply()
    }

    fun logUser(user: User) {
        logUser(user.mozaLogin, user.fullName)
    }

    fun logUser(username: String?, fullName: String?) {
        // Both values must be non-null, or the !! throws NullPointerException.
        analytics.logUser(username!!, fullName!!)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * DelegatingWorkerFactory asks the added factories in order and uses the first one that
     * returns a worker. This relies on the factories having been injected in onCreate.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        val myWorkerFactory = DelegatingWorkerFactory().apply {
            addFactory(uploadLogWorkerFactory)
            addFactory(extrasWorkerFactory)
            addFactory(homeworkNotificationWorkerFactory)
        }

        return Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.DEBUG)
            .setWorkerFactory(myWorkerFactory)
            .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // any setup code needs their classes.
        MultiDex.install(this)
    }

    companion object {
        /**
         * This runs when the class is loaded, before any activity inflates vector resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

}

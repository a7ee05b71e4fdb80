package eu.weldador.mozabook

import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.webserver.EmbeddedServer

/**
 * The manifest's application for tests: its embedded web server binds loopback on a free port,
 * the manifest's content providers are created as the system does (Robolectric creates none),
 * and WorkManager starts afresh with the application.
 */
class TestContextProvider : ContextProvider() {
    companion object {
        init {
            EmbeddedServer.HOST = "127.0.0.1"
            EmbeddedServer.PORT = 0
        }
    }

    override fun onCreate() {
        AppRun.startProviders()
        super.onCreate()
        // WorkManager keeps its instance in a static, which outlives this application when tests share a sandbox:
        // each test's application gets its own, built from its own configuration, as a new process does.
        val configuration = workManagerConfiguration
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImpl(this, configuration,
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(configuration.taskExecutor)))
    }
}

package eu.weldador.mozabook

import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.webserver.EmbeddedServer

/**
 * The manifest's application for tests: its embedded web server binds loopback on a free port,
 * and the manifest's content providers are created as the system does (Robolectric creates none).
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
    }
}

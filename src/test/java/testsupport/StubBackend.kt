package testsupport

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Runs the stub backend (stubs/backend/server.py) for a test: on [requestedPort] (0 = a free one),
 * or, when that port already serves a stub backend, uses the running one.
 */
class StubBackend private constructor(private val process: Process?, val port: Int) : AutoCloseable {

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    override fun close() {
        process?.destroy()
        process?.waitFor(5, TimeUnit.SECONDS)
    }

    companion object {
        fun start(requestedPort: Int = 0): StubBackend {
            // under Robolectric the app's device has no Play Store, so its integrity token takes the
            // code's failure path instead of waiting on a binding that never connects
            runCatching { StartedApp.withoutPlayStore() }
            if (requestedPort != 0 && answers(requestedPort)) {
                runCatching { StartedApp.holdIntegrityToken() }
                return StubBackend(null, requestedPort)
            }
            val process = ProcessBuilder("/usr/bin/python3", "stubs/backend/server.py", "--port", requestedPort.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start()
            val line = BufferedReader(InputStreamReader(process.inputStream)).readLine()
                ?: error("stub backend did not start (exit ${process.waitFor()})")
            val port = line.substringAfter("listening on port ").trim().toInt()
            val backend = StubBackend(process, port)
            if (requestedPort != 0) runCatching { StartedApp.holdIntegrityToken() }
            return backend
        }

        private fun answers(port: Int): Boolean = try {
            val connection = URL("http://127.0.0.1:$port/api/users/v1/userInfo").openConnection() as HttpURLConnection
            connection.connectTimeout = 500
            connection.readTimeout = 1000
            connection.responseCode == 401
        } catch (e: Exception) {
            false
        }
    }
}

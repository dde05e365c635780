/*
 * Starts the Python backend script once per JVM and shares its address and log path through system
 * properties, which every class loader sees. start may be called from any test: synchronized on
 * the system properties, it launches the server only while no log property is set. otp reads the
 * last code from the server's log, so it must run after the request that sends that code.
 */
package com.valdavel.motor

import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * The backend stand-in (stubs/backend/server.py) for tests, started once per JVM on a free port. Its URL goes
 * into the system property motor.backend.url, which BuildConfig.BASE_URL reads when that class loads, so start()
 * runs before the app's Retrofit client is first built. Its log (the OTP codes it "texts") is a file named by the
 * property motor.backend.log, so every class loader of the JVM sees the same stand-in.
 */
object Backend {

    fun start(): String = synchronized(System.getProperties()) {
        if (System.getProperty("motor.backend.log") == null) launch()
        System.getProperty("motor.backend.url")
    }

    private fun launch() {
        // Borrows a free port by opening and closing a server socket, then hands that port to the
        // script.
        val port = ServerSocket(0).use { it.localPort }
        val log = File.createTempFile("backend", ".log").apply { deleteOnExit() }
        // the tests' PATH is an Android one (pom.xml); the host's PATH is in host.path
        val path = System.getProperty("host.path") ?: System.getenv("PATH")
        // Uses the first executable python3 found on that PATH, or the bare name left to the
        // system's own lookup.
        val python = path.split(File.pathSeparator).map { File(it, "python3") }.firstOrNull { it.canExecute() }?.path ?: "python3"
        val server = ProcessBuilder(python, "stubs/backend/server.py", "--port", "$port")
            .apply { environment()["PATH"] = path }.redirectErrorStream(true).redirectOutput(log).start()
        // The server process is destroyed when the JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        // Polls up to 100 times, 100 ms apart (about 10 s), until a connection to the port
        // succeeds. The properties are set only then, so a set URL always means a server that
        // answered.
        repeat(100) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) {
                System.setProperty("motor.backend.url", "http://127.0.0.1:$port/")
                System.setProperty("motor.backend.log", log.path)
                return
            }
            Thread.sleep(100)
        }
        server.destroy()
        // The log holds the script's merged output, so the failure message shows why it did not
        // start.
        throw IllegalStateException("the backend stand-in did not start: " + log.readText())
    }

    /** The last code the stand-in sent to this phone, read from its log as the phone would receive it. */
    fun otp(phone: String): String = Regex("OTP SMS for ${Regex.escape(phone)}: (\\d+)")
        .findAll(File(System.getProperty("motor.backend.log")).readText()).last().groupValues[1]
}

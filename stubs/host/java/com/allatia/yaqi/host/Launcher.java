// The start of the app on this machine: starts the replacement server (stubs/server), points the app at it
// with the system property yaqi.server, and runs the app's launcher activity in its host, Robolectric.
package com.allatia.yaqi.host;

import com.allatia.yaqi.server.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Launcher {

    public static void main(String[] args) {
        StubServer server = StubServer.start(Integer.getInteger("yaqi.port", 8765));
        System.setProperty("yaqi.server", server.url());
        System.out.println("server: " + server.url());
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

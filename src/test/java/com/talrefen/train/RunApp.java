package com.talrefen.train;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's main: runs AppDriver under Robolectric in this JVM (see README). */
public class RunApp {
    public static void main(String[] args) throws java.io.IOException {
        // The app reads its server address when it starts: point it at the stand-in's port first.
        int port;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("train.api.port", String.valueOf(port));
        System.setProperty("train.baseUrl", "http://127.0.0.1:" + port + "/hms/");
        Result result = JUnitCore.runClasses(AppDriver.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

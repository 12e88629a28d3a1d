/*
 * Runs LaunchApp through JUnit from a plain main method, with preinstrumented jars turned off. It
 * prints each failure's trace and exits with 0 on success or 1 on failure.
 */
package com.obvador.framework.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app on this machine: hands {@link LaunchApp} to JUnit, which runs it under Robolectric. */
public final class RunApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

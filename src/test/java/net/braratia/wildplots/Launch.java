/*
 * Starts standin.Launcher in a child JVM built from this JVM's own java binary and class path,
 * feeds it a script of input lines followed by stop, and returns its standard output and error
 * merged together. Runs share state only when a test passes the same directory again, since the
 * directory-less overload makes a new temporary one each time.
 */
package net.braratia.wildplots;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the launcher in its own JVM, as the README's start command does, on a game directory,
 * with the given input lines; returns what it printed, its log lines included.
 */
public final class Launch {

    private Launch() {
    }

    public static Path newDir() throws IOException {
        return Files.createTempDirectory("wildplots");
    }

    /**
     * Options go after the --dir pair. Output is read to its end before waiting, so the child
     * cannot stall on a full pipe.
     */
    public static String run(Path dir, String input, String... options) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "standin.Launcher", "--dir", dir.toString()));
        command.addAll(Arrays.asList(options));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            // The appended stop ends the session, and closing the stream gives the child end of
            // input.
            in.write((input + "\nstop\n").getBytes(StandardCharsets.UTF_8));
        }
        byte[] out = readAll(process);
        // A child still running after 60 seconds is killed, and the output already read is still
        // returned.
        if (!process.waitFor(60, TimeUnit.SECONDS))
            process.destroyForcibly();
        return new String(out, StandardCharsets.UTF_8);
    }

    public static String run(String input, String... options) throws IOException, InterruptedException {
        return run(newDir(), input, options);
    }

    private static byte[] readAll(Process process) throws IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = process.getInputStream().read(buffer)) > 0; )
            b.write(buffer, 0, n);
        return b.toByteArray();
    }
}

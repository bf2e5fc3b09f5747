/*
 * Calls the mod's static helpers directly in this JVM, with no launcher process. A local HTTP
 * server answers the URL reading and missing-page checks, and Host.gameDir, Content.init and
 * ModLoader.load are set up in that order before the registry lookups and the export file listing.
 */
package net.braratia.wildplots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import com.sun.net.httpserver.HttpServer;

import net.braratia.wildplots.commands.PlotListCommand;
import net.braratia.wildplots.core.WPBlocks;
import net.braratia.wildplots.core.items.PPointer;
import org.junit.jupiter.api.Test;
import standin.Content;
import standin.Host;
import standin.ModLoader;

/** Job 50: the mod's public calls. The mod is loaded in this JVM, as the host loads it. */
class PublicCallsTest {

    @Test
    void urlCalls() throws Exception {
        // Port 0 asks the system for a free port, read back from the server address below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/keys", exchange -> {
            byte[] body = "one\ntwo".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // The two-line body comes back with a newline after each line, the last included.
            assertEquals("one\ntwo\n", Main.readFromURL(base + "/keys"));
            assertNull(Main.readFromURL("not a url"));
            assertFalse(Main.is404(base + "/keys"));
            // The server has no context for /missing, so it answers 404 there.
            assertTrue(Main.is404(base + "/missing"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void registryAndFiles() throws Exception {
        Path dir = Launch.newDir();
        // The game directory must be set before loading, because lookups and the export listing
        // resolve against it.
        Host.gameDir = dir;
        Content.init();
        ModLoader.load();
        assertEquals(WPBlocks.PLOT_IRON, Main.getBlockByID("wildplots:plot_iron"));
        assertTrue(Main.getItemByID("wildplots:pointer") instanceof PPointer);
        // The export folder does not exist yet, and an empty list is expected rather than an
        // error.
        assertTrue(PlotListCommand.getFiles().isEmpty());
        Path export = Files.createDirectories(dir.resolve("config/wildnature/export"));
        Files.createDirectories(export.resolve("folder"));
        Files.write(export.resolve("plot.schem"), new byte[]{1});
        // The subfolder is left out; only the plain file is listed.
        assertEquals(Collections.singletonList("plot.schem"), PlotListCommand.getFiles());
    }
}

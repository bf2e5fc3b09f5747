/*
 * Launches the server once with a scripted player session and checks the load banners, the help
 * and mod-info replies, item giving and that no error line appears. A second run with the
 * --dedicated option checks the dedicated-server notice.
 */
package net.braratia.wildplots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 1: loading the mod and starting the server. */
class LoadTest {

    @Test
    void loadsRegistersAndStarts() throws Exception {
        String out = Launch.run("join Alice\nAlice /plot help\n/plot modinfo\ngive Alice wildplots:tier_patron\ngive Alice wildplots:plot_alarm");
        assertTrue(out.contains("Max plot size is set to 250"), out);
        assertTrue(out.contains("--- Loaded WildPlots"), out);
        assertTrue(out.contains("[chat Alice] ------------ PlotManager"), out);
        assertTrue(out.contains("-> Version: 2.0"), out);
        // Splitting with limit -1 keeps trailing pieces, so the piece count minus one is the
        // number of occurrences; three world-load lines are expected.
        assertEquals(3, out.split("Loading plots data for world", -1).length - 1, out);
        assertFalse(out.contains("[error]"), out);
        assertFalse(out.contains("Dedicated Server"), out);
        // Empty input means the launcher gets only stop, so just the startup output is checked.
        assertTrue(Launch.run("", "--dedicated").contains("Loaded on Dedicated Server"));
    }
}

/*
 * Checks the /plot player commands by typing them as script lines. A line starting with a player
 * name sends the command as that player, and a bare /plot line sends it from the console. Most
 * tests start from CLAIM through claimed, then look for both refusals and successes in the text
 * Launch.run returns.
 */
package net.braratia.wildplots;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Jobs 28 to 38: the player commands, run as typed lines. */
class CommandsTest {

    /** Alice claims a stone plot (size 5) at 10 64 10 and stands on it; Bob is at the spawn. */
    static final String CLAIM = "join Alice\njoin Bob\ngive Alice wildplots:plot_stone\nplace Alice 10 64 10\nuse Alice 10 64 10\ntp Alice 10 65 10\n";

    /**
     * Prefixes CLAIM so the test lines run after the plot exists and Alice stands on it.
     */
    static String claimed(String lines) throws Exception {
        return Launch.run(CLAIM + lines);
    }

    /**
     * The console copy of the page carries no chat prefix. The hint about WildNature plots is
     * absent on a dedicated server and when wildnature is among the mods.
     */
    @Test
    void modinfo() throws Exception {
        String out = Launch.run("join Alice\nAlice /plot modinfo\n/plot modinfo");
        assertTrue(out.contains("[chat Alice] ------------ WildPlots"), out);
        assertTrue(out.contains("\n------------ WildPlots ------------\n-> Authors"), out);
        assertTrue(out.contains("\n[WP] Get 8 new plots by installing WildNature mod."), out);
        assertFalse(Launch.run("/plot modinfo", "--dedicated").contains("Get 8 new plots"));
        assertFalse(Launch.run("/plot modinfo", "--mods", "wildnature").contains("Get 8 new plots"));
    }

    @Test
    void help() throws Exception {
        String out = Launch.run("join Alice\nAlice /plot help\n/plot help");
        assertTrue(out.contains("[chat Alice] ------------ PlotManager ------------\n-> /plot help -> shows this page"), out);
        assertTrue(out.contains("[console] A player is required to run this command here"), out);
    }

    /**
     * Range 12 0 12 >>> 8 256 8 is 10 ± 5 / 2 with integer division, from the stone tier's size 5.
     * Bob, at the spawn, stands on no plot.
     */
    @Test
    void info() throws Exception {
        String out = claimed("Alice /plot info\nBob /plot info");
        assertTrue(out.contains("-> Owner: Alice\n-> Range: 12 0 12 >>> 8 256 8\n-> Size: 5\n-> Tier: Stone"), out);
        assertTrue(out.contains("[chat Bob] [WP] Nobody claimed this terrain."), out);
    }

    /**
     * Adds are refused for a non-owner, for Bob off the plot, and for Bob in the nether at the
     * same x and z. The add succeeds once Bob stands on the plot. Bob is removed again before F1
     * to F11 join, so the limit is hit at ten friends: F10 is added and F11 gets the max friend
     * message.
     */
    @Test
    void friends() throws Exception {
        StringBuilder lines = new StringBuilder(CLAIM + "Bob /plot friend add Alice\nAlice /plot friend add Bob\ntp Bob 10 65 10 the_nether\nAlice /plot friend add Bob\n"
                + "tp Bob 10 65 10\nAlice /plot friend add Bob\n"
                + "Alice /plot friend add Bob\nAlice /plot friend list\nAlice /plot friend remove Bob\nAlice /plot friend add Ghost\n");
        // Each extra player joins and is moved onto the plot before the add, so only the friend
        // limit can refuse them.
        for (int i = 1; i <= 11; i++)
            lines.append("join F").append(i).append("\ntp F").append(i).append(" 10 65 10\nAlice /plot friend add F").append(i).append('\n');
        String out = Launch.run(lines.toString());
        assertTrue(out.contains("[chat Bob] [WP] You haven't claimed this terrain."), out);
        assertTrue(out.contains("[chat Alice] [WP] Player should stay on or under plot block to add him to friend list."), out);
        assertTrue(out.contains("[chat Alice] [WP] Player isn't in plot's world!\n"), out);
        assertTrue(out.contains("[chat Alice] [WP] Added Bob to friends for this plot."), out);
        assertTrue(out.contains("[chat Alice] [WP] Bob is already added to friends list."), out);
        assertTrue(out.contains("-> 1/1: Bob"), out);
        assertTrue(out.contains("[chat Alice] [WP] Removed Bob from friends for this plot."), out);
        assertTrue(out.contains("[chat Alice] Unknown player"), out);
        assertTrue(out.contains("Added F10 to friends"), out);
        assertFalse(out.contains("Added F11 to friends"), out);
        assertTrue(out.contains("[chat Alice] [WP] This plot reached max friend limit!"), out);
    }

    /**
     * Only the prefix is checked for Bob, who owns no plot.
     */
    @Test
    void localize() throws Exception {
        String out = claimed("Alice /plot localize\nBob /plot localize");
        assertTrue(out.contains("[chat Alice] [WP] Plot block is on 10 64 10."), out);
        assertTrue(out.contains("[chat Bob] [WP] "), out);
    }

    /**
     * After being added as a friend, Bob sees one plot and one friend.
     */
    @Test
    void stats() throws Exception {
        String out = claimed("tp Bob 10 65 10\nAlice /plot friend add Bob\nBob /plot stats");
        assertTrue(out.contains("-> Total plot count: 1\n-> Total friends count: 1"), out);
    }

    /**
     * [O] marks plots the sender owns, and [F] marks plots where the sender is a friend.
     */
    @Test
    void plots() throws Exception {
        String out = claimed("tp Bob 10 65 10\nAlice /plot friend add Bob\nAlice /plot plots\nBob /plot plots");
        assertTrue(out.contains("-> [O] Plot 1/1: 10 64 10 | W:world | D:minecraft:overworld"), out);
        assertTrue(out.contains("-> [F] Plot 1/1: 10 64 10"), out);
    }

    /**
     * Bronze is not listed in a run without WildNature.
     */
    @Test
    void tiers() throws Exception {
        String out = claimed("Alice /plot tiers");
        assertTrue(out.contains("-> Stone -> size: 5\n-> Iron -> size: 30\n-> Gold -> size: 50"), out);
        assertFalse(out.contains("Bronze"), out);
    }

    /**
     * A friend cannot delete. The owner's delete drops the plot block item at its position and
     * notifies the friend.
     */
    @Test
    void delete() throws Exception {
        String out = claimed("tp Bob 10 65 10\nAlice /plot friend add Bob\nBob /plot delete\nAlice /plot delete\nAlice /plot info\ninspect 10 64 10");
        assertTrue(out.contains("[chat Bob] [WP] You haven't claimed this terrain."), out);
        assertTrue(out.contains("[chat Alice] [WP] Successfully removed plot."), out);
        assertTrue(out.contains("[drop] wildplots:plot_stone at 10 64 10"), out);
        assertTrue(out.contains("[chat Bob] [WP] Plot on 10 64 10 where you had friend rights has been removed."), out);
        assertTrue(out.contains("[chat Alice] [WP] Nobody claimed this terrain."), out);
    }

    /**
     * Bob, who owns nothing, is refused. Alice's transfer fails while Bob is off the plot or in
     * the nether, and meanwhile the friend list still holds Bob. Once Bob stands on the plot the
     * transfer succeeds, and info names him as owner.
     */
    @Test
    void transfer() throws Exception {
        String out = claimed("tp Bob 10 65 10\nAlice /plot friend add Bob\ntp Bob 0 64 0\nBob /plot transfer Alice\nAlice /plot transfer Bob\nAlice /plot friend list\n"
                + "tp Bob 10 65 10 the_nether\nAlice /plot transfer Bob\ntp Bob 10 65 10\nAlice /plot transfer Bob\nAlice /plot info\nAlice /plot transfer Bob");
        assertTrue(out.contains("[chat Alice] [WP] Player should stay on or under plot block to make him new owner."), out);
        assertTrue(out.contains("-> Friends count: 1\n-> 1/1: Bob"), out);
        assertTrue(out.contains("[chat Alice] [WP] Player isn't in plot's world!"), out);
        assertTrue(out.contains("[chat Alice] [WP] Transfered your plot to Bob. Now you have no rights here."), out);
        assertTrue(out.contains("-> Owner: Bob"), out);
        assertTrue(out.contains("[chat Bob] [WP] You haven't claimed this terrain."), out);
    }

    /**
     * friend add completes to Alice and Bob only, and transfer B narrows to Bob. ad yields an
     * empty list for Alice, who is not an operator.
     */
    @Test
    void tabCompletion() throws Exception {
        String out = Launch.run("join Alice\njoin Bob\njoin Carol\nop Carol\nAlice tab /plot friend add \nAlice tab /plot transfer B\nAlice tab /plot ad");
        assertTrue(out.contains("[tab Alice] Alice Bob\n"), out);
        assertTrue(out.contains("[tab Alice] Bob\n"), out);
        assertTrue(out.contains("[tab Alice] \n"), out);
    }
}

/*
 * Drives the /plot admin subcommands through scripted runs and checks the printed output. Each
 * test calls admin, which prefixes a shared setup and then appends the test's own lines. That
 * setup makes Admin an operator, claims the stone plot from CommandsTest.CLAIM, adds Bob as a
 * friend and moves Admin onto the plot. The test then searches the text that Launch.run returns.
 * Lines are matched with their prefix, such as [chat Name], so a check confirms both the message
 * text and who received it.
 */
package net.braratia.wildplots;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** Jobs 39 to 49: the admin commands, for an operator standing on Alice's stone plot at 10 64 10. */
class AdminCommandsTest {

    /**
     * Name-based UUID built from the bytes of OfflinePlayer:Alice. The info and uuid-transfer
     * checks expect the plot owner's UUID to equal this value.
     */
    static final String ALICE = UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes(StandardCharsets.UTF_8)).toString();

    /**
     * Order matters. Bob must stand at 10 65 10 before the friend add, and Admin is moved onto the
     * plot last, so that subcommands acting on the plot under the sender find it.
     */
    static String admin(String lines) throws Exception {
        return Launch.run("join Admin\nop Admin\n" + CommandsTest.CLAIM + "tp Bob 10 65 10\nAlice /plot friend add Bob\ntp Admin 10 65 10\n" + lines);
    }

    /**
     * Range 12 0 12 >>> 8 256 8 comes from the size-5 plot around x and z 10. Half the size, 5 / 2
     * = 2, is added and subtracted, and y spans 0 to 256. Alice is not an operator, so the admin
     * branch is unknown to her. At 50 64 50, Admin stands on no plot.
     */
    @Test
    void info() throws Exception {
        String out = admin("Admin /plot admin info\nAlice /plot admin info\ntp Admin 50 64 50\nAdmin /plot admin info");
        assertTrue(out.contains("-> Owner UUID: " + ALICE + "\n-> Range: 12 0 12 >>> 8 256 8"), out);
        assertTrue(out.contains("-> Center block: 10 64 10\n-> World: world\n-> Dimension: minecraft:overworld"), out);
        assertTrue(out.contains("[chat Alice] Unknown or incomplete command"), out);
        assertTrue(out.contains("[chat Admin] [WP] Nobody claimed this terrain."), out);
    }

    /**
     * After the first transfer Bob already owns the plot, so the second transfer to Bob is
     * refused. The uuid form gives the plot back to Alice's UUID, and /plot info then shows her by
     * name.
     */
    @Test
    void transfer() throws Exception {
        String out = admin("Admin /plot admin transfer Bob\nAdmin /plot admin transfer Bob\nAdmin /plot admin transfer uuid " + ALICE + "\nAdmin /plot info");
        assertTrue(out.contains("[chat Bob] [WP] You have been set as new owner"), out);
        assertTrue(out.contains("[chat Admin] [WP] You cannot transfer own plot to owner."), out);
        assertTrue(out.contains("[chat Admin] [WP] Transfered Bob plot to " + ALICE + " [uuid]."), out);
        assertTrue(out.contains("-> Owner: Alice\n"), out);
    }

    @Test
    void friends() throws Exception {
        String out = admin("Admin /plot admin friend list\nAdmin /plot admin friend remove Bob\nAdmin /plot admin friend add Bob\nAdmin /plot admin friend add @a");
        assertTrue(out.contains("-> 1/1: Bob : "), out);
        assertTrue(out.contains("[chat Bob] [WP] You have been removed by Admin from his plot."), out);
        assertTrue(out.contains("[chat Admin] [WP] Added Bob to friends for this plot."), out);
        assertTrue(out.contains("[chat Admin] [WP] You can add only one player at once."), out);
    }

    /**
     * With the owner logged out, delete still removes the plot and notifies the online friend. A
     * second delete finds no plot. deleteAll for Bob, who owns none, removes nothing. Ghost never
     * joined, so the name does not resolve to a player.
     */
    @Test
    void deleteWithOwnerOffline() throws Exception {
        String out = admin("leave Alice\nAdmin /plot admin delete\nAdmin /plot admin delete\nAdmin /plot admin deleteAll Bob\nAdmin /plot admin deleteAll Ghost");
        assertTrue(out.contains("[chat Admin] [WP] Successfully removed plot.\n[chat Bob] [WP] Plot on 10 64 10 where you had friend rights has been removed by admin."), out);
        assertTrue(out.contains("[chat Admin] [WP] Unable to find plot."), out);
        assertTrue(out.contains("[chat Admin] [WP] No plot has been removed."), out);
        assertTrue(out.contains("[chat Admin] No player was found"), out);
    }

    /**
     * The removal message names the plot position and still notifies the friend. Afterwards stats
     * counts zero plots.
     */
    @Test
    void deleteAll() throws Exception {
        String out = admin("Admin /plot admin deleteAll Alice\nAdmin /plot stats");
        assertTrue(out.contains("[chat Admin] [WP] Successfully removed plot at 10 64 10\n[chat Bob] [WP] Plot on 10 64 10 where you had friend rights has been removed by admin."), out);
        assertTrue(out.contains("-> Total plot count: 0"), out);
    }

    /**
     * The admin form of localize adds a teleport prompt to the position message.
     */
    @Test
    void localize() throws Exception {
        assertTrue(admin("Admin /plot admin localize").contains("[chat Admin] [WP] Plot block is on 10 64 10. Click to teleport."));
    }

    /**
     * Alice has left, yet Bob's friend listing still names her as owner, and her own listing shows
     * the plot at 10 64 10 in world.
     */
    @Test
    void playerAndFriendPlots() throws Exception {
        String out = admin("leave Alice\nAdmin /plot admin friendPlots Bob\nAdmin /plot admin playerPlots Alice\nAdmin /plot admin playerPlots Bob");
        assertTrue(out.contains("-> Plot 1/1: 10 64 10 : Alice | W:world | D:minecraft:overworld"), out);
        assertTrue(out.contains("-> Plot 1/1: 10 64 10 | W:world"), out);
    }

    /**
     * Sizes below 1 fail argument parsing. After setSize 50 the range is 10 ± 50 / 2, giving 35
     * and -15. setPos takes two corners and a centre. Here the centre ~ ~-1 ~ resolves from Admin
     * at 10 65 10 to 10 64 10, and a plot shaped this way reports size -1.
     */
    @Test
    void setSizeAndPos() throws Exception {
        String out = admin("Admin /plot admin setSize 0\nAdmin /plot admin setSize 50\nAdmin /plot admin setSize 50\nAdmin /plot info\n"
                + "Admin /plot admin setPos 0 0 0 30 255 30 ~ ~-1 ~\nAdmin /plot admin info");
        assertTrue(out.contains("Integer must be at least 1, found 0"), out);
        assertTrue(out.contains("[chat Admin] [WP] Changed plot size from 5 to 50."), out);
        assertTrue(out.contains("[chat Admin] [WP] That size is already set."), out);
        assertTrue(out.contains("-> Range: 35 0 35 >>> -15 256 -15\n-> Size: 50"), out);
        assertTrue(out.contains("-> Range: 0 0 0 >>> 30 255 30\n-> Size: -1"), out);
    }

    /**
     * With privileges on, Admin's break inside Alice's plot yields a drop. After switching them
     * off, a break at 9 63 9 yields none.
     */
    @Test
    void privileges() throws Exception {
        String out = admin("Admin /plot admin privileges true\nbreak Admin 11 63 11\nAdmin /plot admin privileges false\nbreak Admin 9 63 9");
        assertTrue(out.contains("[chat Admin] [WP] Admin privileges enabled."), out);
        assertTrue(out.contains("[drop] minecraft:ground at 11 63 11"), out);
        assertFalse(out.contains("[drop] minecraft:ground at 9 63 9"), out);
    }

    /**
     * create takes the owner UUID, two corners and a centre. Repeating it at the same place is
     * refused. From 105 64 105, a point between the corners, info reports the plot with size -1
     * and the Admin tier.
     */
    @Test
    void create() throws Exception {
        String out = admin("Admin /plot admin create " + ALICE + " 100 0 100 120 255 120 110 64 110\nAdmin /plot admin create " + ALICE + " 100 0 100 120 255 120 110 64 110\ntp Admin 105 64 105\nAdmin /plot info");
        assertTrue(out.contains("[chat Admin] [WP] Successfully created plot."), out);
        assertTrue(out.contains("[chat Admin] [WP] Unable to create. Found existing plot"), out);
        assertTrue(out.contains("-> Owner: Alice\n-> Range: 100 0 100 >>> 120 255 120\n-> Size: -1\n-> Tier: Admin"), out);
    }

    /**
     * One plot fits on one page, so page 2 is out of range. Page 0 fails argument parsing before
     * the command runs.
     */
    @Test
    void list() throws Exception {
        String out = admin("Admin /plot admin list 1\nAdmin /plot admin list 2\nAdmin /plot admin list 0");
        assertTrue(out.contains("[chat Admin] [WP] Plot List  - - -  page 1/1\n[chat Admin] [1] [Stone] Alice\n[chat Admin] [-]"), out);
        assertTrue(out.contains("[chat Admin] [WP] Unknown page. Use values from 1 to 1."), out);
        assertTrue(out.contains("Integer must be at least 1, found 0"), out);
    }

    /**
     * Each property change is echoed, and info then lists the new values. monsterSpawn is checked
     * in a fresh run of its own.
     */
    @Test
    void properties() throws Exception {
        String out = admin("Admin /plot admin property pvp false\nAdmin /plot admin property mobGrief false\nAdmin /plot admin property invincibility true\n"
                + "Admin /plot admin property canItemClick false\nAdmin /plot admin info");
        assertTrue(out.contains("[chat Admin] [WP] CanItemClick on this plot: false"), out);
        assertTrue(out.contains("-> PVP: false\n-> MobGrief: false\n-> Invincibility: true\n-> MonsterSpawn: true\n-> ItemClickEvent: false"), out);
        assertTrue(admin("Admin /plot admin property monsterSpawn false").contains("MonsterSpawn on this plot: false"));
    }
}

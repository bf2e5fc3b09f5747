/*
 * Every test reuses one temporary directory across several launcher runs, so the config file,
 * saved plots and seen-version state written by one run are read by the next. Tests check the
 * written config file, limits taken from an edited config, a version notice shown once, and plots,
 * flags, alarm tile state and plot tier that are expected to survive restarts.
 */
package net.braratia.wildplots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Jobs 2, 3, 4 and 14: the config file and what survives a restart on the same directory. */
class RestartTest {

    /**
     * Reads the config file the launcher writes under the game directory.
     */
    static String config(Path dir) throws Exception {
        return new String(Files.readAllBytes(dir.resolve("config/wildplots-common.toml")), StandardCharsets.UTF_8);
    }

    @Test
    void configFile() throws Exception {
        Path dir = Launch.newDir();
        // An empty script just starts and stops, which writes the default config.
        Launch.run(dir, "");
        String made = config(dir);
        assertTrue(made.contains("maxCount = 2") && made.contains("maxDamage = 15"), made);
        // Lowers maxCount to 1 and sets maxDamage to 5000 before the next run reads the file.
        Files.write(dir.resolve("config/wildplots-common.toml"), made.replace("maxCount = 2", "maxCount = 1").replace("maxDamage = 15", "maxDamage = 5000").getBytes(StandardCharsets.UTF_8));
        // The claim uses up the single allowed plot, so placing a second plot stone far away at
        // 600 64 610 hits the limit.
        String out = Launch.run(dir, CommandsTest.CLAIM + "tp Alice 600 64 600\ngive Alice wildplots:plot_stone\nplace Alice 600 64 610");
        assertTrue(out.contains("[chat Alice] [WP] You have reached the limit of plots!"), out);
        // After that run the file again reads maxDamage = 15, while the edited maxCount did take
        // effect.
        assertTrue(config(dir).contains("maxDamage = 15"), config(dir));
    }

    @Test
    void versionNoticeOnce() throws Exception {
        Path dir = Launch.newDir();
        String first = Launch.run(dir, "join Alice\njoin Bob");
        // A split length of 3 means two occurrences, one per joining player on the first run.
        assertEquals(3, first.split("Loaded new WildPlots version - 2.0", -1).length, first);
        assertTrue(first.contains("[chat Alice] [WP] Loaded new WildPlots version - 2.0\n[chat Alice] ------------ WildPlots"), first);
        // A later run on the same directory shows no notice.
        assertFalse(Launch.run(dir, "join Alice").contains("Loaded new WildPlots version"));
    }

    @Test
    void plotsSurviveRestarts() throws Exception {
        Path dir = Launch.newDir();
        // The setup run makes the overworld plot with a friend and two flags changed, and a second
        // plot for another player in the nether.
        Launch.run(dir, CommandsTest.CLAIM + "op Alice\ntp Bob 10 65 10\nAlice /plot friend add Bob\nAlice /plot admin property pvp false\n"
                + "Alice /plot admin property canItemClick false\njoin Carol\ntp Carol 500 64 500 the_nether\ngive Carol wildplots:plot_stone\n"
                + "place Carol 500 64 510\nuse Carol 500 64 510");
        String check = "join Alice\ntp Alice 10 65 10\nAlice /plot admin info\nAlice /plot stats\njoin Carol\nCarol /plot plots\ninspect 10 64 10\ninspect 500 64 510 the_nether";
        // The check runs twice, so the data must survive both a load and the save that follows it.
        for (int run = 2; run <= 3; run++) {
            String out = Launch.run(dir, check);
            assertTrue(out.contains("-> Owner: Alice\n-> Owner UUID: "), out);
            assertTrue(out.contains("-> Size: 5\n-> Tier: Stone\n-> Center block: 10 64 10\n-> World: world\n-> Dimension: minecraft:overworld"), out);
            assertTrue(out.contains("-> PVP: false\n-> MobGrief: true\n-> Invincibility: false\n-> MonsterSpawn: true\n-> ItemClickEvent: false"), out);
            // The count of 2 takes in the nether plot owned by the other player.
            assertTrue(out.contains("-> Total plot count: 2\n-> Total friends count: 1"), out);
            assertTrue(out.contains("-> [O] Plot 1/1: 500 64 510 | W:world | D:minecraft:the_nether"), out);
            // Both plot blocks, in the overworld and the nether, are still in place.
            assertTrue(out.contains("[inspect] wildplots:plot_stone\n[inspect] wildplots:plot_stone"), out);
        }
    }

    @Test
    void flagChangeAloneIsSaved() throws Exception {
        Path dir = Launch.newDir();
        Launch.run(dir, CommandsTest.CLAIM);
        // This run changes only two flags and nothing else, and a third run reads them back.
        Launch.run(dir, "join Alice\nop Alice\ntp Alice 10 65 10\nAlice /plot admin property monsterSpawn false\nAlice /plot admin property canItemClick false");
        String out = Launch.run(dir, "join Alice\ntp Alice 10 65 10\nAlice /plot admin info");
        assertTrue(out.contains("-> MonsterSpawn: false\n-> ItemClickEvent: false"), out);
    }

    @Test
    void alarmSignalsSurvive() throws Exception {
        Path dir = Launch.newDir();
        // The stranger's use of ground is tried once from where he stands and once from inside the
        // plot, after the owner sneak-uses the alarm. Ten ticks then pass before the session
        // stops.
        Launch.run(dir, CommandsTest.CLAIM + "give Alice wildplots:plot_alarm\nplace Alice 11 64 10\nsneak Alice on\nuse Alice 11 64 10\nuse Bob 9 63 9\ntp Bob 9 64 9\nuse Bob 9 63 9\ntick 10");
        // A timer of 50 less 10 ticks leaves 40 after the restart. 39 more ticks leave 1, and the
        // last tick brings the timer and both signals to 0.
        String out = Launch.run(dir, "inspect 11 64 10\ntick 39\ninspect 11 64 10\ntick 1\ninspect 11 64 10");
        assertTrue(out.contains("[inspect] wildplots:plot_alarm[powered=true,notify=true,note=12,alarm=rail_short]\n"
                + "[inspect] tile {id:\"wildplots:alarm_tile_entity\",x:11,y:64,z:10,timeBeforeOff:40,redstoneSignal:1,comparatorSignal:1}\n"
                + "[inspect] client {id:\"wildplots:alarm_tile_entity\",x:11,y:64,z:10,timeBeforeOff:40,redstoneSignal:1,comparatorSignal:1}"), out);
        assertTrue(out.contains("timeBeforeOff:1,redstoneSignal:1"), out);
        assertTrue(out.contains("[inspect] client {id:\"wildplots:alarm_tile_entity\",x:11,y:64,z:10,timeBeforeOff:0,redstoneSignal:0,comparatorSignal:0}"), out);
    }

    @Test
    void steelPlotStaysSteel() throws Exception {
        Path dir = Launch.newDir();
        // Both runs pass --mods wildnature; the reloaded steel plot must report tier Steel.
        Launch.run(dir, "join Alice\ngive Alice wildplots:plot_steel\nplace Alice 10 64 10\nuse Alice 10 64 10", "--mods", "wildnature");
        String out = Launch.run(dir, "join Alice\ntp Alice 10 65 10\nAlice /plot info", "--mods", "wildnature");
        assertTrue(out.contains("-> Tier: Steel"), out);
    }
}

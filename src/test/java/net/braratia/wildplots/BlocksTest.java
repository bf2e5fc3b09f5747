/*
 * Exercises the mod's blocks and items through scripted runs: plot blocks, tier upgrade items,
 * borders, breaking and exploding plots, the alarm block with its tile entity, the pointer and the
 * particles. Each test builds a script, mostly starting from CommandsTest.CLAIM, and passes it to
 * Launch.run. It then searches the returned text for tagged lines such as [chat Name], [inspect],
 * [particle], [sound] and [drop]. Some tests rerun the same script with --dedicated to check that
 * client-only output is absent there.
 */
package net.braratia.wildplots;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Jobs 5 to 16: the plot, border and alarm blocks, the clicker and the particles. */
class BlocksTest {

    /**
     * Shared so every test starts from the same stone plot at 10 64 10, owned by Alice, who stands
     * on it.
     */
    static final String CLAIM = CommandsTest.CLAIM;

    /**
     * Walks each refusal when placing a plot block. A place near another plot is cancelled, as at
     * 255 64 10. Building inside a claim and claiming a claimed spot are both refused. After the
     * iron plot at 600 64 610, the stone plot at 600 64 650 hits the plot limit and is cancelled.
     * The bronze plot asks for the WildNature mod.
     */
    @Test
    void claimAndRefusals() throws Exception {
        String out = Launch.run(CLAIM + "give Bob wildplots:plot_stone\ntp Bob 300 64 10\nplace Bob 255 64 10\ntp Bob 10 65 10\nplace Bob 11 64 11\nplace Bob 20 64 20\n"
                + "give Alice wildplots:plot_stone\nplace Alice 9 64 9\ntp Alice 600 64 600\ngive Alice wildplots:plot_iron\nplace Alice 600 64 610\nuse Alice 600 64 610\nAlice /plot info\n"
                + "give Alice wildplots:plot_stone\nplace Alice 600 64 650\n"
                + "tp Bob -600 64 -600\ngive Bob wildplots:plot_bronze\nplace Bob -600 64 -610\nuse Bob -600 64 -610");
        assertTrue(out.contains("[chat Bob] [WP] Alice just created a Stone plot!"), out);
        assertTrue(out.contains("[chat Alice] [WP] Successfully created plot."), out);
        assertTrue(out.contains("[chat Bob] [WP] There is already a plot nearby."), out);
        assertTrue(out.contains("[cancelled] place wildplots:plot_stone at 255 64 10"), out);
        assertTrue(out.contains("[chat Bob] [WP] This terrain is claimed! You cannot build here."), out);
        assertTrue(out.contains("[chat Alice] [WP] This terrain is already claimed!"), out);
        assertTrue(out.contains("-> Size: 30\n-> Tier: Iron"), out);
        assertTrue(out.contains("[chat Alice] [WP] You have reached the limit of plots!"), out);
        assertTrue(out.contains("[cancelled] place wildplots:plot_stone at 600 64 650"), out);
        assertTrue(out.contains("[chat Bob] [WP] This plot needs WildNature Mod installed.\n[chat Bob] [WP] Get it from https://addon-site.example/downloads"), out);
    }

    /**
     * Only the owner may upgrade, and only to an allowed tier. Gold on the stone plot is refused,
     * while iron and then gold succeed. Patron on the gold plot is refused, since info and inspect
     * still show Gold with range 35..-15 for size 50. Patron succeeds only after the diamond item
     * is used. The upgrade sound plays for Alice at her position and for Bob at his.
     */
    @Test
    void upgrade() throws Exception {
        String out = Launch.run(CLAIM + "give Bob wildplots:tier_iron\nuse Bob 10 64 10\ngive Alice wildplots:tier_gold\nuse Alice 10 64 10\n"
                + "give Alice wildplots:tier_iron\nuse Alice 10 64 10\nuse Alice 10 64 10\ngive Alice wildplots:tier_gold\nuse Alice 10 64 10\n"
                + "give Alice wildplots:tier_patron\nuse Alice 10 64 10\nAlice /plot info\ninspect 10 64 10\n"
                + "give Alice wildplots:tier_diamond\nuse Alice 10 64 10\ngive Alice wildplots:tier_patron\nuse Alice 10 64 10\ninspect 10 64 10");
        assertTrue(out.contains("[chat Bob] [WP] This is not your plot! You cannot upgrade it."), out);
        assertTrue(out.contains("[chat Alice] [WP] You cannot upgrade this plot to that tier.\n[sound]"), out);
        assertTrue(out.contains("[chat Alice] [WP] Your plot has upgraded to Iron tier!"), out);
        assertTrue(out.contains("[chat Bob] [WP] Alice just upgraded his plot to Gold tier!"), out);
        assertTrue(out.contains("-> Range: 35 0 35 >>> -15 256 -15\n-> Size: 50\n-> Tier: Gold"), out);
        assertTrue(out.contains("[inspect] wildplots:plot_gold"), out);
        assertTrue(out.contains("[sound Alice] minecraft:field_187604_bf at 10.5 65 10.5 pitch 1.7\n[sound Bob] minecraft:field_187604_bf at 0.5 64 0.5 pitch 1.7"), out);
        assertTrue(out.contains("[chat Alice] [WP] Your plot has upgraded to Patron tier!"), out);
        assertTrue(out.contains("[inspect] wildplots:plot_patron"), out);
    }

    /**
     * The sneaking use at size 50 shows a barrier particle at 35.5, which is 10 + 50 / 2 plus half
     * a block. After setSize 60 the borders sit at 10 ± 30, so both 40 and -20 hold a border
     * block. A repeated use reports them as already spawned.
     */
    @Test
    void borders() throws Exception {
        String out = Launch.run(CLAIM + "op Alice\nAlice /plot admin setSize 50\nsneak Alice on\nuse Alice 10 64 10\nAlice /plot admin setSize 60\n"
                + "use Alice 10 64 10\nuse Alice 10 64 10\ninspect 40 64 40\ninspect -20 64 -20");
        assertTrue(out.contains("[particle] wildplots:plot_barrier x1 at 35.5 64.5 35.5"), out);
        assertTrue(out.contains("[chat Alice] [WP] Placed 4 plot borders. Go and search them!"), out);
        assertTrue(out.contains("[chat Alice] [WP] Borders are already spawned."), out);
        assertTrue(out.contains("[inspect] wildplots:plot_border\n[inspect] wildplots:plot_border"), out);
    }

    /**
     * A plain use of someone else's plot block prints the WildPlots info page to that player.
     */
    @Test
    void useShowsInfo() throws Exception {
        String out = Launch.run(CLAIM + "tp Bob 11 64 11\nuse Bob 10 64 10");
        assertTrue(out.contains("[chat Bob] ------------ WildPlots ------------\n-> Owner: Alice"), out);
    }

    /**
     * The owner's break deletes the plot and tells the friend it was removed by the owner. A
     * stranger's break instead broadcasts, gives Carol an effect, and messages Carol, the friend
     * and the owner. It also shows 100 break particles.
     */
    @Test
    void breakByOwnerAndStranger() throws Exception {
        String friend = "tp Bob 10 65 10\nAlice /plot friend add Bob\n";
        String out = Launch.run(CLAIM + friend + "break Alice 10 64 10\nAlice /plot info");
        assertTrue(out.contains("[chat Alice] [WP] Successfully deleted plot.\n[chat Bob] [WP] Plot on 10 64 10 where you had friend rights has been removed by owner."), out);
        assertTrue(out.contains("[chat Alice] [WP] Nobody claimed this terrain."), out);
        out = Launch.run(CLAIM + friend + "join Carol\nbreak Carol 10 64 10");
        assertTrue(out.contains("[chat Carol] [WP] Alice's plot has been destroyed by Carol!"), out);
        assertTrue(out.contains("[effect Carol] field_220309_e 120000"), out);
        assertTrue(out.contains("[chat Carol] [WP] You have broken Alice plot. Now run away!"), out);
        assertTrue(out.contains("[chat Bob] [WP] Plot on 10 64 10 where you had friend rights has been broken!"), out);
        assertTrue(out.contains("[chat Alice] [WP] Your plot on 10 64 10 has been broken!"), out);
        assertTrue(out.contains("[particle] wildplots:plot_break x100"), out);
    }

    /**
     * With Bob as the source, the message names him as detonator and the plot is removed. An
     * explosion with no source only says the plot exploded. A split length of 2 means the alarm
     * particle line appears exactly once.
     */
    @Test
    void explosion() throws Exception {
        String out = Launch.run(CLAIM + "explode 10 64 12 Bob\nAlice /plot info");
        assertTrue(out.contains("[chat Alice] [WP] Alice's plot has been detonated by Bob!"), out);
        assertTrue(out.contains("[chat Alice] [WP] Your plot has been detonated!"), out);
        assertTrue(out.contains("[chat Alice] [WP] Nobody claimed this terrain."), out);
        out = Launch.run(CLAIM + "explode 10 65 10");
        assertTrue(out.contains("[chat Alice] [WP] Alice's plot has exploded!"), out);
        assertTrue(out.split("wildplots:alarm x10 ", -1).length == 2, out);
    }

    /**
     * No plot is needed here. Using or breaking a border block turns it to air with 50 particles
     * at its centre, and neither path drops an item.
     */
    @Test
    void borderBlock() throws Exception {
        String out = Launch.run("join Alice\nsetblock 5 64 5 wildplots:plot_border\nsetblock 6 64 6 wildplots:plot_border\nuse Alice 5 64 5\n"
                + "inspect 5 64 5\nbreak Alice 6 64 6\ninspect 6 64 6");
        assertTrue(out.contains("[particle] minecraft:field_197613_f x50 at 5.5 64.5 5.5\n[inspect] minecraft:air"), out);
        assertFalse(out.contains("[drop]"), out);
        assertTrue(out.contains("[particle] minecraft:field_197613_f x50 at 6.5 64.5 6.5\n[inspect] minecraft:air"), out);
    }

    /**
     * The alarm at 7 64 7 reads rail_short until a gold block is set under it, then reads
     * modern_long like the alarm on gold at 5 65 5. Across use, hit, sneaking use and hit, exactly
     * two alarm9 sounds appear (three split pieces), both at pitch 1.06. The alarm ends with note
     * 13 and notify set.
     */
    @Test
    void alarmBlock() throws Exception {
        String out = Launch.run("join Alice\nsetblock 5 64 5 gold_block\ngive Alice wildplots:plot_alarm 2\nplace Alice 5 65 5\nplace Alice 7 64 7\n"
                + "inspect 5 65 5\ninspect 7 64 7\nsetblock 7 63 7 gold_block\ninspect 7 64 7\n"
                + "use Alice 5 65 5\nhit Alice 5 65 5\nsneak Alice on\nuse Alice 5 65 5\nsneak Alice off\nhit Alice 5 65 5\ninspect 5 65 5");
        assertTrue(out.contains("[inspect] wildplots:plot_alarm[powered=false,notify=false,note=12,alarm=modern_long]"), out);
        assertTrue(out.contains("[inspect] wildplots:plot_alarm[powered=false,notify=false,note=12,alarm=rail_short]\n[inspect] tile"), out);
        assertTrue(out.contains("[inspect] wildplots:plot_alarm[powered=false,notify=false,note=12,alarm=modern_long]\n[inspect] tile"), out);
        assertTrue(out.contains("[sound] wildplots:alarm.alarm9 at 5.5 65.5 5.5 pitch 1.06\n[sound] wildplots:alarm.alarm9 at 5.5 65.5 5.5 pitch 1.06\n"), out);
        assertTrue(out.contains("[inspect] wildplots:plot_alarm[powered=false,notify=true,note=13,alarm=modern_long]"), out);
        assertTrue(out.split("alarm.alarm9", -1).length == 3, out);
    }

    /**
     * The sneaking use sets notify on the alarm at 11 64 10. Bob's cancelled use inside the plot
     * trips it, powering it with timeBeforeOff 50. After 49 ticks the timer is 1 (50 - 49), and
     * one more tick switches it off with both signals back to 0.
     */
    @Test
    void armedAlarmInPlot() throws Exception {
        String out = Launch.run(CLAIM + "setblock 11 63 11 iron_block\ngive Alice wildplots:plot_alarm 2\nplace Alice 11 64 10\nplace Alice 11 64 11\n"
                + "sneak Alice on\nuse Alice 11 64 10\nsneak Alice off\nuse Bob 9 63 9\ninspect 11 64 10\ntick 49\ninspect 11 64 10\ntick 1\ninspect 11 64 10");
        assertTrue(out.contains("[cancelled] use minecraft:ground at 9 63 9"), out);
        assertTrue(out.contains("[sound] wildplots:alarm.alarm6"), out);
        assertTrue(out.contains("[inspect] wildplots:plot_alarm[powered=true,notify=true,note=12,alarm=rail_short]\n[inspect] tile {id:\"wildplots:alarm_tile_entity\",x:11,y:64,z:10,timeBeforeOff:50,redstoneSignal:1,comparatorSignal:1}"), out);
        assertTrue(out.contains("timeBeforeOff:1,redstoneSignal:1"), out);
        assertTrue(out.contains("[inspect] wildplots:plot_alarm[powered=false,notify=true,note=12,alarm=rail_short]\n[inspect] tile {id:\"wildplots:alarm_tile_entity\",x:11,y:64,z:10,timeBeforeOff:0,redstoneSignal:0,comparatorSignal:0}"), out);
    }

    /**
     * An explosion above the plot trips the alarm with redstoneSignal 10. The client copy of its
     * tile entity must match the server copy field for field. A dedicated run prints no client
     * copy.
     */
    @Test
    void alarmClientCopy() throws Exception {
        String lines = CLAIM + "give Alice wildplots:plot_alarm\nplace Alice 11 64 10\nsneak Alice on\nuse Alice 11 64 10\nexplode 10 70 10\ninspect 11 64 10";
        String out = Launch.run(lines);
        assertTrue(out.contains("redstoneSignal:10,comparatorSignal:1}\n[inspect] client {id:\"wildplots:alarm_tile_entity\",x:11,y:64,z:10,timeBeforeOff:50,redstoneSignal:10,comparatorSignal:1}"), out);
        assertFalse(Launch.run(lines, "--dedicated").contains("[inspect] client"));
    }

    /**
     * The config sets the pointer's cooldown to 5 and its maxDamage to 2. Bob makes four uses at 9
     * 63 9, with 5 ticks waited before each of the last two. The sound appears exactly twice, and
     * the item breaks in his main hand.
     */
    @Test
    void clicker() throws Exception {
        // The run is pointed at this directory, and its config folder holds the file written
        // below.
        Path dir = Launch.newDir();
        Files.createDirectories(dir.resolve("config"));
        Files.write(dir.resolve("config/wildplots-common.toml"), "[general.clicker]\ncooldown = 5\nmaxDamage = 2\n".getBytes(StandardCharsets.UTF_8));
        String out = Launch.run(dir, CLAIM + "give Bob wildplots:pointer\nuse Bob 9 63 9\nuse Bob 9 63 9\ntick 5\nuse Bob 9 63 9\ntick 5\nuse Bob 9 63 9\nAlice /plot info");
        assertTrue(out.contains("[sound] minecraft:field_219653_gz at 9 63 9 pitch 0.8\n[particle] wildplots:plot_magic x100 at 9.5 63.5 9.5 PlotMagicParticle"), out);
        assertTrue(out.contains("[chat Bob] [WP] This terrain is claimed! You cannot do it."), out);
        assertTrue(out.contains("[broken Bob] mainhand"), out);
        assertTrue(out.split("field_219653_gz", -1).length == 3, out);
    }

    /**
     * The script triggers alarm, border, upgrade, pointer and break effects, then waits 100 ticks.
     * Each of the five PlotParticle subclass names must appear between a space and a line end.
     * With --dedicated, no line ends in Particle.
     */
    @Test
    void clientParticles() throws Exception {
        String lines = CLAIM + "give Alice wildplots:plot_alarm\nplace Alice 11 64 10\nsneak Alice on\nuse Alice 11 64 10\nuse Alice 10 64 10\nsneak Alice off\n"
                + "give Alice wildplots:tier_iron\nuse Alice 10 64 10\ngive Bob wildplots:pointer\nuse Bob 9 63 9\nbreak Bob 10 64 10\ntick 100";
        String out = Launch.run(lines);
        // The failure message starts with the missing class name, then gives the whole output.
        for (String made : new String[]{"AlarmParticle", "PlotBarrierParticle", "PlotUpgradeParticle", "PlotMagicParticle", "PlotBreakParticle"})
            assertTrue(out.contains(" " + made + "\n"), made + "\n" + out);
        assertFalse(Launch.run(lines, "--dedicated").contains("Particle\n"));
    }
}

/*
 * Each test builds the same claimed plot through plot and appends its own script. It then checks
 * the output for cancel lines, chat warnings and inspected blocks. The owner's friend is the
 * control case that must not be blocked, and a second spot outside the plot is the control for
 * actions that must still go through. Asserts that split with limit -1 and expect length 2 check
 * for exactly one occurrence.
 */
package net.braratia.wildplots;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Jobs 17 to 27: strangers are kept out of claimed land. Alice owns the stone plot at 10 64 10
 * (x and z 8 to 11), Carol is her friend, Bob a stranger standing in the plot; Alice is operator.
 */
class ProtectionTest {

    /**
     * The friend is added while standing at 10 65 10 and only then moved to 8 64 8. The stranger
     * is placed at 9 64 9, inside the 8 to 11 range, before operator rights are given.
     */
    static String plot(String lines) throws Exception {
        return Launch.run(CommandsTest.CLAIM + "join Carol\ntp Carol 10 65 10\nAlice /plot friend add Carol\ntp Bob 9 64 9\ntp Carol 8 64 8\nop Alice\n" + lines);
    }

    @Test
    void explosions() throws Exception {
        // Glass and a door sit inside the plot and a gold block at 11 64 9. The explosion has no
        // causing player, and only 3 of its 5 blocks are expected to go: the glass and door become
        // air, while the gold block and the ground under the plot block stay.
        String out = plot("setblock 9 64 9 glass\nsetblock 11 64 11 door\nsetblock 11 64 9 gold_block\nexplode 10 66 10\n"
                + "inspect 9 64 9\ninspect 11 64 11\ninspect 11 64 9\ninspect 10 63 10");
        assertTrue(out.contains("[exploded] 3 of 5 blocks\n[inspect] minecraft:air\n[inspect] minecraft:air\n[inspect] minecraft:gold_block\n[inspect] minecraft:ground"), out);
        // A blast by the stranger at 13 64 13 clears 12 63 12, outside the plot, but leaves 11 63
        // 11 inside it. A blast by the owner inside the plot is announced in chat and destroys all
        // 48 blocks, including 11 63 9.
        out = plot("explode 13 64 13 Bob\ninspect 12 63 12\ninspect 11 63 11\nexplode 11 64 8 Alice\ninspect 11 63 9");
        assertTrue(out.contains("[inspect] minecraft:air\n[inspect] minecraft:ground\n"), out);
        assertTrue(out.contains("[chat Alice] [WP] Alice's plot has been detonated by Alice!"), out);
        assertTrue(out.contains("[exploded] 48 of 48 blocks\n[inspect] minecraft:air\n"), out);
    }

    @Test
    void rightClickAndPlace() throws Exception {
        // The trapped chest is expected to stay usable for the stranger. His use of ground is
        // refused, while the friend's is not. Using the plot block shows its info panel, and only
        // the stranger's placement is cancelled.
        String out = plot("setblock 11 64 11 trapped_chest\nuse Bob 11 64 11\nuse Bob 9 63 9\nuse Carol 9 63 9\nuse Bob 10 64 10\n"
                + "give Bob gold_block\nplace Bob 9 64 9\ngive Carol gold_block\nplace Carol 8 64 9");
        assertFalse(out.contains("[cancelled] use minecraft:trapped_chest"), out);
        assertTrue(out.contains("[chat Bob] [WP] This terrain is claimed! You cannot do it."), out);
        assertTrue(out.contains("[cancelled] use minecraft:ground at 9 63 9"), out);
        assertFalse(out.contains("[chat Carol] [WP] This terrain is claimed!"), out);
        assertTrue(out.contains("[chat Bob] ------------ WildPlots ------------\n-> Owner: Alice"), out);
        assertTrue(out.contains("[chat Bob] [WP] This terrain is claimed! You cannot build here."), out);
        assertTrue(out.contains("[cancelled] place minecraft:gold_block at 9 64 9"), out);
        assertFalse(out.contains("[cancelled] place minecraft:gold_block at 8 64 9"), out);
    }

    @Test
    void itemClick() throws Exception {
        // The first item use comes before canItemClick is turned off and is not cancelled. After
        // the change the stranger's use is cancelled with an alarm particle at the plot centre,
        // and the friend's is not.
        String out = plot("give Bob gold_block\ngive Carol gold_block\nuseitem Bob\nAlice /plot admin property canItemClick false\nuseitem Bob\nuseitem Carol");
        assertTrue(out.contains("[chat Alice] [WP] CanItemClick on this plot: false\n[particle] wildplots:alarm x1 at 10.5 65.2 10.5 AlarmParticle\n[cancelled] useitem minecraft:gold_block\n"), out);
        assertTrue(out.split("cancelled\\] useitem", -1).length == 2, out);
    }

    @Test
    void placeAgainstPlotBlock() throws Exception {
        // Both players sneak and place on top of the plot block at 10 64 10; the stranger is
        // refused and the owner's gold block stays.
        String out = plot("give Bob gold_block\nsneak Bob on\nplace Bob 10 65 10\ngive Alice gold_block\nsneak Alice on\nplace Alice 10 65 10\ninspect 10 65 10");
        assertTrue(out.contains("[cancelled] place minecraft:gold_block at 10 65 10"), out);
        assertTrue(out.contains("[inspect] minecraft:gold_block"), out);
    }

    @Test
    void breaking() throws Exception {
        // The owner places and sneak-uses an alarm at 11 64 11. The stranger's blocked ground
        // break and his later break at the plot block come before the two inspects, which are
        // expected to show redstone signals 3 and 15.
        String out = plot("give Alice wildplots:plot_alarm\nplace Alice 11 64 11\nsneak Alice on\nuse Alice 11 64 11\nsneak Alice off\n"
                + "break Bob 9 63 9\nbreak Carol 8 63 8\ninspect 11 64 11\nbreak Bob 10 64 10\ninspect 11 64 11");
        assertTrue(out.contains("[chat Bob] [WP] This terrain is claimed! You cannot build here."), out);
        assertTrue(out.contains("[cancelled] break minecraft:ground at 9 63 9"), out);
        assertTrue(out.contains("[drop] minecraft:ground at 8 63 8"), out);
        assertTrue(out.contains("timeBeforeOff:50,redstoneSignal:3,"), out);
        assertTrue(out.contains("timeBeforeOff:50,redstoneSignal:15,"), out);
    }

    @Test
    void bucket() throws Exception {
        // Only the stranger's bucket at 9 63 9 is cancelled, leaving air above it while the
        // friend's fill leaves water. The owner's second plot at -10 64 -10 spans -12 to -9 by the
        // same offsets as 8 to 11 around 10, so -13 is outside it and that bucket goes through.
        String out = plot("bucket Bob 9 63 9\nbucket Carol 8 63 8\ninspect 9 64 9\ninspect 8 64 8\n"
                + "give Alice wildplots:plot_stone\nplace Alice -10 64 -10\nuse Alice -10 64 -10\nbucket Bob -13 63 -10\ninspect -13 64 -10");
        assertTrue(out.contains("[chat Bob] [WP] This terrain is claimed! You cannot fill it here."), out);
        assertTrue(out.contains("[cancelled] bucket\n"), out);
        assertTrue(out.contains("[inspect] minecraft:air\n[inspect] minecraft:water"), out);
        assertTrue(out.split("cancelled\\] bucket", -1).length == 2, out);
    }

    @Test
    void trample() throws Exception {
        // Exactly one trample, the stranger's, is cancelled; the friend's is allowed.
        String out = plot("trample Bob 9 63 9\ntrample Carol 8 63 8");
        assertTrue(out.contains("[chat Bob] [WP] This terrain is claimed! You cannot grief here."), out);
        assertTrue(out.split("cancelled\\] trample", -1).length == 2, out);
    }

    @Test
    void invincibility() throws Exception {
        // Before invincibility is on, 2 damage takes 20 to 18. Inside the plot the stranger's and
        // friend's hurts are then cancelled. Moved out to 50 64 50, the stranger takes 3 more: 18
        // - 3 = 15.
        String out = plot("hurt Bob 2\nAlice /plot admin property invincibility true\nhurt Bob 2\nhurt Carol 1\ntp Bob 50 64 50\nhurt Bob 3");
        assertTrue(out.contains("[hurt] Bob health 18\n"), out);
        assertTrue(out.contains("[cancelled] hurt Bob\n[sound]"), out);
        assertTrue(out.contains("[cancelled] hurt Carol"), out);
        assertTrue(out.contains("[hurt] Bob health 15\n"), out);
    }

    @Test
    void pvp() throws Exception {
        // The first attack lands on the owner (20 to 19). After pvp is set false that attack is
        // cancelled, but the friend's attack on the stranger still lands at 19.
        String out = plot("attack Bob Alice\nAlice /plot admin property pvp false\nattack Bob Alice\nattack Carol Bob");
        assertTrue(out.contains("[hurt] Alice health 19\n"), out);
        assertTrue(out.contains("[cancelled] attack Alice"), out);
        assertTrue(out.contains("[hurt] Bob health 19\n"), out);
    }

    @Test
    void mobGriefing() throws Exception {
        // A zombie inside the plot may grief until mobGrief is turned off. A creeper outside at 50
        // 64 50 stays allowed throughout.
        String out = plot("spawn zombie 9 64 9\nspawn creeper 50 64 50\ngrief zombie\nAlice /plot admin property mobGrief false\ngrief zombie\ngrief creeper");
        assertTrue(out.contains("[grief zombie] allowed\n"), out);
        assertTrue(out.contains("[cancelled] grief zombie"), out);
        assertTrue(out.contains("[grief creeper] allowed"), out);
    }

    @Test
    void monsterSpawning() throws Exception {
        // With monsterSpawn off, the skeleton inside the plot is cancelled and the husk outside
        // spawns. The later grief by the skeleton that never spawned is expected to print an error
        // line.
        String out = plot("Alice /plot admin property monsterSpawn false\nspawn skeleton 9 64 9\nspawn husk 50 64 50\ngrief husk\ngrief skeleton");
        assertTrue(out.contains("[cancelled] spawn skeleton"), out);
        assertTrue(out.contains("[grief husk] allowed"), out);
        assertTrue(out.contains("[error]"), out);
    }
}

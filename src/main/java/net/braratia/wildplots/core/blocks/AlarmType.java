/*
 * Lists the alarm sounds a plot alarm can play, each with the name stored in block state and its
 * SoundEvent. byState chooses a type from the block an alarm stands on. It checks specific blocks
 * first and falls back to broad materials.
 */
package net.braratia.wildplots.core.blocks;

import net.braratia.wildplots.core.sounds.WPSounds;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.SoundEvent;

public enum AlarmType implements IStringSerializable {

    /**
     * NONE carries a null sound. PlotAlarmBlock checks for NONE before calling getSound, so that
     * null is never played.
     */
    NONE("none", null),
    ALARM1("rail_short", WPSounds.ALARM_1),
    ALARM2("rail_long", WPSounds.ALARM_2),
    ALARM3("clock", WPSounds.ALARM_3),
    ALARM4("bell", WPSounds.ALARM_4),

    ALARM5("siren_short", WPSounds.ALARM_5),
    ALARM6("modern_short", WPSounds.ALARM_6),
    ALARM7("detector", WPSounds.ALARM_7),
    ALARM8("modern_medium", WPSounds.ALARM_8),
    ALARM9("modern_long", WPSounds.ALARM_9),
    ALARM10("imperial", WPSounds.ALARM_10);

    private final String name;
    private final SoundEvent sound;

    private AlarmType(String name, SoundEvent sound) {
        this.name = name;
        this.sound = sound;
    }

    /**
     * This name is the value written for the ALARM_TYPE block state property, so renaming one
     * changes how existing states are read.
     */
    @Override
    public String func_176610_l() {
        return name;
    }

    public SoundEvent getSound() {
        return sound;
    }

    /**
     * Exact block matches are tested before any material test. A listed block therefore keeps its
     * own alarm even when its material also appears below.
     */
    public static AlarmType byState(BlockState state) {
        final Block block = state.func_177230_c();
        final Material material = state.func_185904_a();
        if (block == Blocks.field_196584_bK || block == Blocks.field_196696_di) {
            return AlarmType.ALARM2;
        } else if (block == Blocks.field_150426_aN) {
            return AlarmType.ALARM5;
        } else if (block == Blocks.field_150339_S) {
            return AlarmType.ALARM6;
        } else if (block == Blocks.field_150371_ca || block == Blocks.field_196770_fj || block == Blocks.field_196772_fk) {
            return AlarmType.ALARM8;
        } else if (block == Blocks.field_150340_R) {
            return AlarmType.ALARM9;
        } else if (block == Blocks.field_150343_Z || block == Blocks.field_150357_h) {
            return AlarmType.ALARM10;
        } else if (material == Material.field_151575_d) {
            return AlarmType.ALARM3;
        } else if (material == Material.field_151576_e) {
            return AlarmType.ALARM1;
        } else if (material == Material.field_151580_n) {
            return AlarmType.ALARM7;
        } else if (material == Material.field_151595_p) {
            return AlarmType.ALARM4;
        }
        // Any other block gives NONE, and an alarm of that type stays silent.
        return AlarmType.NONE;
    }
}

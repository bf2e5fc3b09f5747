/*
 * Holds the alarm tile entity type, which Forge's ObjectHolder fills in, and the base number that
 * alarm update packets add one to.
 */
package net.braratia.wildplots.core.tileentity;

import net.braratia.wildplots.core.tileentity.tileentities.AlarmTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.registries.ObjectHolder;

public class WPTileEntities {
    public static int tileNumber = 3231;

    @ObjectHolder("wildplots:alarm_tile_entity")
    public static TileEntityType<AlarmTileEntity> ALARM_TILE_ENTITY;

}

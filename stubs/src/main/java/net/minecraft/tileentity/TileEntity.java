/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {

    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    public void func_226984_a_(World world, BlockPos pos) {
        field_145850_b = world;
        field_174879_c = pos;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    /**
     * Reads nothing in this stub, unlike the game, whose read sets the position from x, y and z.
     */
    public void func_145839_a(CompoundNBT compound) {
    }

    /** Writes the type's id and the position. */
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        // A type with no registry name is skipped here, while the game throws.
        if (type != null && type.getRegistryName() != null)
            compound.func_74778_a("id", type.getRegistryName().toString());
        if (field_174879_c != null) {
            compound.func_74768_a("x", field_174879_c.func_177958_n());
            compound.func_74768_a("y", field_174879_c.func_177956_o());
            compound.func_74768_a("z", field_174879_c.func_177952_p());
        }
        return compound;
    }

    public CompoundNBT func_189517_E_() {
        return func_189515_b(new CompoundNBT());
    }

    public SUpdateTileEntityPacket func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
    }

    public void handleUpdateTag(CompoundNBT tag) {
        func_145839_a(tag);
    }
}

/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

public abstract class WorldSavedData {

    private final String name;
    private boolean dirty;

    public WorldSavedData(String name) {
        this.name = name;
    }

    public abstract void func_76184_a(CompoundNBT nbt);

    public abstract CompoundNBT func_189551_b(CompoundNBT nbt);

    public void func_76185_a() {
        dirty = true;
    }

    /** Writes the data under "data" in a compressed file and clears the dirty mark. */
    public void func_215158_a(File fileIn) {
        if (!dirty)
            return;
        CompoundNBT root = new CompoundNBT();
        root.func_218657_a("data", func_189551_b(new CompoundNBT()));
        try {
            CompressedStreamTools.func_74795_b(root, fileIn);
        } catch (IOException e) {
            throw new RuntimeException("Could not save data " + name, e);
        }
        dirty = false;
    }
}

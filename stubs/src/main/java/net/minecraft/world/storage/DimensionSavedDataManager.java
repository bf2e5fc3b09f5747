/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

/** A world's saved data, kept in its data folder as <name>.dat. */
public class DimensionSavedDataManager {

    private final File folder;
    private final Map<String, WorldSavedData> loaded = new LinkedHashMap<>();

    public DimensionSavedDataManager(File folder) {
        this.folder = folder;
    }

    /** The data of that name: loaded, else read from its file, else made by the supplier. */
    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215752_a(Supplier<T> supplier, String name) {
        T data = (T) loaded.get(name);
        if (data != null)
            return data;
        data = supplier.get();
        File file = new File(folder, name + ".dat");
        if (file.exists()) {
            try {
                data.func_76184_a((CompoundNBT) CompressedStreamTools.func_74797_a(file).func_74781_a("data"));
            } catch (IOException e) {
                throw new RuntimeException("Could not read data " + name, e);
            }
        }
        loaded.put(name, data);
        return data;
    }

    /** Saves every loaded data that is marked dirty. */
    public void func_212775_b() {
        for (Map.Entry<String, WorldSavedData> entry : loaded.entrySet())
            entry.getValue().func_215158_a(new File(folder, entry.getKey() + ".dat"));
    }
}

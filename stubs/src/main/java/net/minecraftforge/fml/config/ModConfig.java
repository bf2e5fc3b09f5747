/*
 * Stand-in for part of the host (FML's ModConfig), not the host itself: a registered spec and
 * the file it lives in, for the launcher in package standin.
 */
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfig {

    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public Type getType() {
        return type;
    }

    /** Stand-in: the file in the config directory of the game directory. */
    public Path getFullPath() {
        return FMLPaths.CONFIGDIR.get().resolve(fileName);
    }

    /** Stand-in: reads the file (made or corrected as needed) into the spec. */
    public void load() {
        spec.load(getFullPath());
    }

    /** Stand-in: writes the spec's values to its file, when it was loaded. */
    public void save() {
        spec.save();
    }
}

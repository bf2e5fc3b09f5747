/*
 * Part of the launcher that stands in for the host (the game server). Not the host itself: it
 * saves each world's changed blocks, tile entities and saved data, and reads them back.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.state.IProperty;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.server.ServerWorld;

/**
 * A world's blocks live in `<world dir>/blocks.dat`: a list "blocks" of {x, y, z, Name,
 * Properties {name: value}} for every block that differs from the flat world, and a list
 * "tileEntities" of what each tile entity writes (its x, y, z included).
 */
public final class WorldStore {

    private static final Logger LOGGER = LogManager.getLogger("WorldStore");
    private static final String FILE = "blocks.dat";

    private WorldStore() {
    }

    /** Reads each world's blocks and tile entities back, without block updates. */
    public static void load(MinecraftServer server) {
        for (ServerWorld world : server.func_212370_w()) {
            File file = new File(world.getFolder(), FILE);
            if (!file.exists())
                continue;
            CompoundNBT root;
            try {
                root = CompressedStreamTools.func_74797_a(file);
            } catch (IOException e) {
                throw new UncheckedIOException("Could not read " + file, e);
            }
            Map<BlockPos, CompoundNBT> tags = new HashMap<>();
            for (INBT tag : list(root, "tileEntities")) {
                CompoundNBT compound = (CompoundNBT) tag;
                tags.put(pos(compound), compound);
            }
            for (INBT tag : list(root, "blocks")) {
                CompoundNBT compound = (CompoundNBT) tag;
                BlockPos pos = pos(compound);
                BlockState state = state(compound);
                if (state == null)
                    continue;
                world.getChangedBlocks().put(pos, state);
                if (!state.func_177230_c().hasTileEntity(state))
                    continue;
                TileEntity tileEntity = state.func_177230_c().createTileEntity(state, world);
                if (tileEntity == null)
                    continue;
                tileEntity.func_226984_a_(world, pos);
                if (tags.containsKey(pos))
                    tileEntity.func_145839_a(tags.get(pos));
                world.getTileEntities().put(pos, tileEntity);
                Client.onTileEntityUpdate(world, tileEntity);
            }
            LOGGER.info("Loaded {} blocks and {} tile entities of {}", world.getChangedBlocks().size(), world.getTileEntities().size(), world.getFolder());
        }
    }

    /** Writes each world's dirty saved data, changed blocks and tile entities. */
    public static void save(MinecraftServer server) {
        for (ServerWorld world : server.func_212370_w()) {
            world.func_217481_x().func_212775_b();
            File file = new File(world.getFolder(), FILE);
            if (world.getChangedBlocks().isEmpty() && world.getTileEntities().isEmpty() && !file.exists())
                continue;
            ListNBT blocks = new ListNBT();
            for (Map.Entry<BlockPos, BlockState> entry : world.getChangedBlocks().entrySet())
                blocks.add(write(entry.getKey(), entry.getValue()));
            ListNBT tileEntities = new ListNBT();
            for (TileEntity tileEntity : world.getTileEntities().values())
                tileEntities.add(tileEntity.func_189515_b(new CompoundNBT()));
            CompoundNBT root = new CompoundNBT();
            root.func_218657_a("blocks", blocks);
            root.func_218657_a("tileEntities", tileEntities);
            try {
                CompressedStreamTools.func_74795_b(root, file);
            } catch (IOException e) {
                throw new UncheckedIOException("Could not write " + file, e);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CompoundNBT write(BlockPos pos, BlockState state) {
        CompoundNBT compound = new CompoundNBT();
        compound.func_74768_a("x", pos.func_177958_n());
        compound.func_74768_a("y", pos.func_177956_o());
        compound.func_74768_a("z", pos.func_177952_p());
        compound.func_74778_a("Name", String.valueOf(state.func_177230_c().getRegistryName()));
        CompoundNBT properties = new CompoundNBT();
        for (Map.Entry<IProperty<?>, Comparable<?>> e : state.func_206871_b().entrySet())
            properties.func_74778_a(e.getKey().func_177701_a(), ((IProperty) e.getKey()).func_177702_a((Comparable) e.getValue()));
        compound.func_218657_a("Properties", properties);
        return compound;
    }

    /** The saved state: the block's default state with each saved property value; null for an unknown block. */
    private static BlockState state(CompoundNBT compound) {
        Block block = Registry.field_212618_g.func_82594_a(new ResourceLocation(compound.func_74779_i("Name")));
        if (block == null) {
            LOGGER.warn("Unknown block {} at {}, left out", compound.func_74779_i("Name"), pos(compound));
            return null;
        }
        BlockState state = block.func_176223_P();
        CompoundNBT properties = (CompoundNBT) compound.func_74781_a("Properties");
        for (IProperty<?> property : block.getStateProperties())
            if (properties != null && properties.func_74764_b(property.func_177701_a()))
                state = with(state, property, properties.func_74779_i(property.func_177701_a()));
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, IProperty<T> property, String name) {
        for (T value : property.func_177700_c())
            if (property.func_177702_a(value).equals(name))
                return state.func_206870_a(property, value);
        LOGGER.warn("Unknown value {} of {} in {}, left at {}", name, property.func_177701_a(), state.func_177230_c().getRegistryName(), state.func_177229_b(property));
        return state;
    }

    private static BlockPos pos(CompoundNBT compound) {
        return new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    private static ListNBT list(CompoundNBT root, String key) {
        INBT tag = root.func_74781_a(key);
        return tag instanceof ListNBT ? (ListNBT) tag : new ListNBT();
    }
}

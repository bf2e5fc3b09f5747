/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootContext;
import standin.Content;
import standin.Output;

/**
 * A flat world: y 0 to 63 is ground, above is air. Only the blocks that differ from that are
 * stored, with their tile entities.
 */
public abstract class World implements IWorld {

    public final boolean field_72995_K;
    private final Dimension dimension;
    private final WorldInfo info;
    private final Map<BlockPos, BlockState> changed = new LinkedHashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final List<Object[]> blockEvents = new ArrayList<>();
    private final Set<BlockPos> tileEntityUpdates = new LinkedHashSet<>();

    protected World(DimensionType type, String levelName, boolean remote) {
        this.field_72995_K = remote;
        this.dimension = new Dimension(type);
        this.info = new WorldInfo(levelName);
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    @Override
    public World func_201672_e() {
        return this;
    }

    @Override
    public Dimension func_201675_m() {
        return dimension;
    }

    @Override
    public WorldInfo func_72912_H() {
        return info;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    /** The state the flat world has there before anything is changed. */
    public static BlockState naturalState(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() <= 63 ? Content.GROUND.func_176223_P() : Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = changed.get(pos);
        return state != null ? state : naturalState(pos);
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public Map<BlockPos, BlockState> getChangedBlocks() {
        return changed;
    }

    public Map<BlockPos, TileEntity> getTileEntities() {
        return tileEntities;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /**
     * Sets a state: the tile entity follows the block, every neighbour is asked for its new shape,
     * flag 1 tells the neighbours, flag 2 sends a tile entity's update to the client when the
     * current action is over.
     */
    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        if (old.equals(state))
            return false;
        if (state.equals(naturalState(pos)))
            changed.remove(pos);
        else
            changed.put(pos, state);
        if (old.func_177230_c() != state.func_177230_c())
            tileEntities.remove(pos);
        if (!tileEntities.containsKey(pos) && state.func_177230_c().hasTileEntity(state)) {
            TileEntity tileEntity = state.func_177230_c().createTileEntity(state, this);
            if (tileEntity != null) {
                tileEntity.func_226984_a_(this, pos);
                tileEntities.put(pos, tileEntity);
            }
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.func_177972_a(direction);
            BlockState neighbourState = func_180495_p(neighbour);
            BlockState shaped = neighbourState.func_177230_c().func_196271_a(neighbourState, direction.func_176734_d(), state, this, neighbour, pos);
            if (!shaped.equals(neighbourState))
                func_180501_a(neighbour, shaped, flags & ~1);
        }
        if ((flags & 1) != 0)
            func_195593_d(pos, state.func_177230_c());
        if ((flags & 2) != 0 && tileEntities.containsKey(pos))
            tileEntityUpdates.add(pos);
        return true;
    }

    /** Called when a tile entity's update goes to the clients. */
    protected void onTileEntityUpdate(TileEntity tileEntity) {
    }

    /** Tells the six neighbours of pos that the block there changed. */
    public void func_195593_d(BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.func_177972_a(direction);
            BlockState neighbourState = func_180495_p(neighbour);
            neighbourState.func_177230_c().func_220069_a(neighbourState, this, neighbour, block, pos, false);
        }
    }

    /** True when a neighbour's block gives power towards pos. */
    public boolean func_175640_z(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.func_177972_a(direction);
            BlockState neighbourState = func_180495_p(neighbour);
            if (neighbourState.func_177230_c().func_180656_a(neighbourState, this, neighbour, direction) > 0)
                return true;
        }
        return false;
    }

    /** Destroys the block, with its drops when dropBlock is true. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        BlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a)
            return false;
        if (dropBlock)
            dropItems(pos, state.func_177230_c().func_220076_a(state, new LootContext.Builder(null)));
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public void dropItems(BlockPos pos, List<ItemStack> drops) {
        for (ItemStack drop : drops)
            if (!drop.func_190926_b())
                Output.line("[drop]", drop.func_77973_b().getRegistryName() + " at " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p());
    }

    /** Queues a block event; it reaches the block when the current action is over. */
    public void func_175641_c(BlockPos pos, Block block, int id, int param) {
        blockEvents.add(new Object[]{pos, block, id, param});
    }

    /**
     * Delivers the queued block events to blocks that are still there, then sends the queued
     * tile entity updates of tile entities that are still there.
     */
    public void runBlockEvents() {
        while (!blockEvents.isEmpty() || !tileEntityUpdates.isEmpty()) {
            while (!blockEvents.isEmpty()) {
                Object[] event = blockEvents.remove(0);
                BlockPos pos = (BlockPos) event[0];
                BlockState state = func_180495_p(pos);
                if (state.func_177230_c() == event[1])
                    state.func_177230_c().func_189539_a(state, this, pos, (Integer) event[2], (Integer) event[3]);
            }
            for (BlockPos pos : new ArrayList<>(tileEntityUpdates)) {
                tileEntityUpdates.remove(pos);
                if (tileEntities.containsKey(pos))
                    onTileEntityUpdate(tileEntities.get(pos));
            }
        }
    }

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        Output.line("[sound]", sound.func_187503_a() + " at " + Output.number(x) + " " + Output.number(y) + " " + Output.number(z) + " pitch " + Output.number(pitch));
    }

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, sound, category, volume, pitch);
    }

    /** A client particle; a server world makes none. */
    @Override
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    /** The 16 by 16 column that holds pos. */
    @Override
    public IChunk func_217349_x(BlockPos pos) {
        final int cx = pos.func_177958_n() >> 4;
        final int cz = pos.func_177952_p() >> 4;
        return new IChunk() {
            @Override
            public Set<BlockPos> func_203066_o() {
                Set<BlockPos> positions = new LinkedHashSet<>();
                for (BlockPos p : tileEntities.keySet())
                    if (p.func_177958_n() >> 4 == cx && p.func_177952_p() >> 4 == cz)
                        positions.add(p);
                return positions;
            }

            @Override
            public BlockState func_180495_p(BlockPos p) {
                return World.this.func_180495_p(p);
            }

            @Override
            public TileEntity func_175625_s(BlockPos p) {
                return World.this.func_175625_s(p);
            }
        };
    }
}

/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.DimensionSavedDataManager;
import standin.Client;
import standin.Output;

/** One dimension's world on the server, with its folder, its entities and its saved data. */
public class ServerWorld extends World {

    private final MinecraftServer server;
    private final File folder;
    private final DimensionSavedDataManager savedData;
    private final List<Entity> entities = new ArrayList<>();

    public ServerWorld(MinecraftServer server, DimensionType type, File folder) {
        super(type, "world", false);
        this.server = server;
        this.folder = folder;
        this.savedData = new DimensionSavedDataManager(new File(folder, "data"));
    }

    public File getFolder() {
        return folder;
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    public DimensionSavedDataManager func_217481_x() {
        return savedData;
    }

    /** Entities in this world, players included. */
    public List<Entity> getEntities() {
        return entities;
    }

    public List<ServerPlayerEntity> func_217369_A() {
        List<ServerPlayerEntity> players = new ArrayList<>();
        for (Entity entity : entities)
            if (entity instanceof ServerPlayerEntity)
                players.add((ServerPlayerEntity) entity);
        return players;
    }

    /** Spawns count particles; on a client they are made through their factory. */
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        String made = Client.spawnParticles(this, type, x, y, z, count, xOffset, yOffset, zOffset, speed);
        Output.line("[particle]", Registry.field_212632_u.func_177774_c(type.func_197554_b()) + " x" + count + " at " + Output.number(x) + " " + Output.number(y) + " " + Output.number(z) + (made == null ? "" : " " + made));
        return count;
    }

    @Override
    protected void onTileEntityUpdate(TileEntity tileEntity) {
        Client.onTileEntityUpdate(this, tileEntity);
    }

    /** One tick: every tickable tile entity ticks. */
    public void tick() {
        for (TileEntity tileEntity : new ArrayList<>(getTileEntities().values()))
            if (tileEntity instanceof ITickableTileEntity && getTileEntities().get(tileEntity.func_174877_v()) == tileEntity)
                ((ITickableTileEntity) tileEntity).func_73660_a();
        runBlockEvents();
    }
}

/*
 * Part of the launcher that stands in for the host (the game client). Not the host itself: in the
 * default mode it makes the particles the server spawns through the registered factories and keeps
 * its own copies of tile entities, updated through their packets. On --dedicated it does nothing.
 */
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

public final class Client {

    private static final Random RANDOM = new Random();
    private static final Map<DimensionType, ClientWorld> WORLDS = new HashMap<>();

    private Client() {
    }

    /** The client's copy of a server world. */
    public static final class ClientWorld extends World {
        ClientWorld(DimensionType type) {
            super(type, "world", true);
        }
    }

    private static ClientWorld world(ServerWorld server) {
        return WORLDS.computeIfAbsent(server.func_201675_m().func_186058_p(), ClientWorld::new);
    }

    /**
     * Makes count particles on the client through the type's factory; returns the class name of
     * what the factory made, or null when there is no client or no factory.
     */
    public static String spawnParticles(ServerWorld server, IParticleData type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Minecraft client = Minecraft.func_71410_x();
        if (client == null)
            return null;
        Particle made = null;
        for (int i = 0; i < count; i++) {
            Particle particle = client.field_71452_i.func_199280_a(type, world(server), x + RANDOM.nextGaussian() * dx, y + RANDOM.nextGaussian() * dy,
                    z + RANDOM.nextGaussian() * dz, RANDOM.nextGaussian() * speed, RANDOM.nextGaussian() * speed, RANDOM.nextGaussian() * speed);
            if (particle != null)
                made = particle;
        }
        return made == null ? null : made.getClass().getSimpleName();
    }

    /** The server sent a tile entity's update: the client's copy applies its packet. */
    public static void onTileEntityUpdate(ServerWorld server, TileEntity tileEntity) {
        if (Minecraft.func_71410_x() == null)
            return;
        ClientWorld client = world(server);
        BlockPos pos = tileEntity.func_174877_v();
        BlockState state = server.func_180495_p(pos);
        TileEntity copy = client.getTileEntities().get(pos);
        if (copy == null || copy.getClass() != tileEntity.getClass()) {
            copy = state.func_177230_c().createTileEntity(state, client);
            if (copy == null)
                return;
            copy.func_226984_a_(client, pos);
            client.getTileEntities().put(pos, copy);
        }
        SUpdateTileEntityPacket packet = tileEntity.func_189518_D_();
        if (packet != null)
            copy.onDataPacket(new NetworkManager(), packet);
    }

    /** The client's copy of the tile entity at pos, or null. */
    public static TileEntity copyOf(ServerWorld server, BlockPos pos) {
        return Minecraft.func_71410_x() == null ? null : world(server).func_175625_s(pos);
    }

    /** One client tick: particles age and expire. */
    public static void tick() {
        Minecraft client = Minecraft.func_71410_x();
        if (client != null)
            client.field_71452_i.func_78868_a();
    }
}

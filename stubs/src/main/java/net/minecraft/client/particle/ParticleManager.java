/*
 * Stand-in for part of the host (the game client). Not the host itself: it only lets the mod run
 * on the launcher in package standin.
 */
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

/** Makes particles through the factories registered for their types, and ticks them. */
public class ParticleManager {

    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    /** Makes the factory of a type from the type's sprite set. */
    public interface IParticleMetaFactory<T extends IParticleData> {
        IParticleFactory<T> create(IAnimatedSprite sprites);
    }

    public <T extends IParticleData> void func_215234_a(ParticleType<T> type, IParticleMetaFactory<T> metaFactory) {
        final TextureAtlasSprite sprite = new TextureAtlasSprite(type.getRegistryName());
        factories.put(type, metaFactory.create(random -> sprite));
    }

    /** A new particle from its type's factory, or null when the type has none. */
    @SuppressWarnings("unchecked")
    public <T extends IParticleData> Particle func_199280_a(T data, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        IParticleFactory<T> factory = (IParticleFactory<T>) factories.get(data.func_197554_b());
        if (factory == null)
            return null;
        Particle particle = factory.func_199234_a(data, world, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null)
            particles.add(particle);
        return particle;
    }

    public void func_78868_a() {
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle particle = it.next();
            particle.func_189213_a();
            if (!particle.func_187113_k())
                it.remove();
        }
    }

    public int count() {
        return particles.size();
    }
}

/*
 * Registers five basic particle types under "wildplots:" keys as static final fields. Registration
 * happens when the class is initialized, once per field, in the order the fields are declared.
 */
package net.braratia.wildplots.core.particle;

import net.braratia.wildplots.Main;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.registry.Registry;

public class WPParticles {
	
	public static final BasicParticleType ALARM = register("wildplots:alarm", false);
	public static final BasicParticleType PLOT_BARRIER = register("wildplots:plot_barrier", false);
	public static final BasicParticleType PLOT_UPGRADE = register("wildplots:plot_upgrade", false);
	public static final BasicParticleType PLOT_MAGIC = register("wildplots:plot_magic", false);
	public static final BasicParticleType PLOT_BREAK = register("wildplots:plot_break", false);
	
	/**
	 * The alwaysShow flag goes straight to BasicParticleType; every field here passes false.
	 */
	private static BasicParticleType register(String key, boolean alwaysShow) {
		Main.LOGGER.debug("Registering particle: " + key);
		// Adds the type to the particle registry under the given key and returns that same object,
		// so the field holds the registered instance.
		return Registry.func_218325_a(Registry.field_212632_u, key, new BasicParticleType(alwaysShow));
	}
	
	/**
	 * Overload for particle types that carry data read by the given deserializer; the first
	 * constructor argument is fixed at false.
	 */
	private static <T extends IParticleData> ParticleType<T> register(String key, IParticleData.IDeserializer<T> particleDeserializer) {
		return Registry.func_218325_a(Registry.field_212632_u, key, new ParticleType<T>(false, particleDeserializer));
	}
	
}

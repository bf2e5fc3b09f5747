/*
 * Builds the mod's common settings on a ForgeConfigSpec.Builder and keeps each resulting
 * ConfigValue handle in a public static field that other classes read with get(). The constructor
 * records itself as the shared instance, adds the file header comment, then calls general().
 * general() opens a "general" section, defines every entry and closes the section. The static
 * fields stay null until the constructor has run once, so they must not be read before the config
 * is built.
 */
package net.braratia.wildplots.core.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class CommonConfig {
	
	/**
	 * Replaced on every construction, so get() returns the most recently built config, or null if
	 * none has been built yet.
	 */
	private static CommonConfig instance;
	
	private final ForgeConfigSpec.Builder builder;
	
	public static ConfigValue<String> currentVersion;
	public static ConfigValue<Integer> maxCount;
	public static ConfigValue<Boolean> explosionBreak;
	public static ConfigValue<Boolean> announcePlotCreation;
	public static ConfigValue<Boolean> announcePlotUpgrade;
	public static ConfigValue<Boolean> announcePlotBreak;
	public static ConfigValue<Boolean> plotBreakerEffects;
	public static ConfigValue<Integer> clickerCooldown;
	public static ConfigValue<Integer> clickerMaxDamage;

	/**
	 * Meant to be run by Builder.configure, which passes in the builder that produces the spec.
	 */
	public CommonConfig(Builder builder) {
		instance = this;
		
		this.builder = builder;
		builder.comment("PlotManager common configuration file");
		
		general();
	}
	
	public static CommonConfig get() {
		return instance;
	}
	
	private void general() {
		// push and the pop at the end must stay paired, or entries defined later would land inside
		// this section.
		builder.push("general");
		
		// The default is an empty string.
		currentVersion = builder.comment("Installed mod version. Please do not change this.").define("system.version", "");
		maxCount = builder.comment("Max count for all plots in the world (dimension)").define("plot.maxCount", 2);
		explosionBreak = builder.comment("Can explosion break blocks on plot's terrain? It can destroy glass blocks, doors, trapdoors, beds and plot blocks.").define("plot.explosionBreak", true);
		announcePlotCreation = builder.comment("Announces when any player will create a plot").define("plot.announcement.create", true);
		announcePlotUpgrade = builder.comment("Announces when any player will upgrade his plot").define("plot.announcement.upgrade", true);
		announcePlotBreak = builder.comment("Announces when enemy player will break a plot").define("plot.announcement.break", true);
		plotBreakerEffects = builder.comment("Adds player who broken a plot negative effects").define("plot.effect.break", true);
		// Limited to 0 through 100000 ticks; for example, the default of 600 ticks divided by 20
		// gives 30 seconds.
		clickerCooldown = builder.comment("Clicker cooldown between uses. Time in ticks. 1s = 20 ticks. \nDefault = 600 (30s)").defineInRange("clicker.cooldown", 600, 0, 100000);
		// The minimum of 1 keeps the maximum damage above zero.
		clickerMaxDamage = builder.comment("Clicker max damage. Each use takes one damage. \nDefault: 15 uses").defineInRange("clicker.maxDamage", 15, 1, 1000);
		
		builder.pop();
	}

}

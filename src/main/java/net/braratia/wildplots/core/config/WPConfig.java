/*
 * Builds the common config spec and registers it with the mod loading context. register() calls
 * initCommon() first, because commonSpec is null until that call has run.
 */
package net.braratia.wildplots.core.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber
public class WPConfig {
	
	private static CommonConfig common;
	private static ForgeConfigSpec commonSpec;

	public static void initCommon() {
	   // configure runs the CommonConfig constructor on a new builder and returns that object
	   // together with the finished spec.
	   final Pair<CommonConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
	   commonSpec = specPair.getRight();
	   common = specPair.getLeft();
	}

	public static void register(ModLoadingContext context) {
		initCommon();
		context.registerConfig(ModConfig.Type.COMMON, commonSpec);
	}

}

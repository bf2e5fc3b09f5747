/*
 * Stores the plots for one world in world saved data under the name "wildplots". Saving writes
 * each plot in the static PlotManager.PLOTS whose dimension matches this world into a list under
 * "plotsArray". Loading reads that same key and passes each entry, along with the world, to
 * Plot.readNBT.
 */
package net.braratia.wildplots.core.data;

import java.io.File;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotManager;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;

public class PlotData extends WorldSavedData {
	
	public static final String DATA_NAME = "wildplots";
	
	private World world;
	
	/**
	 * The world is handed to Plot.readNBT while loading and picks the plots written on saving.
	 */
	public PlotData(World world) {
		super(DATA_NAME);
		Main.LOGGER.debug("Created Plot Data for world " + world.func_72912_H().func_76065_j() + " and dimension " + world.func_201675_m());
		
		this.world = world;
	}

	@Override
	public void func_215158_a(File fileIn) {
		Main.LOGGER.debug("Saving plots data to file " + fileIn.getName());
		super.func_215158_a(fileIn);
	}

	@Override
	public void func_76184_a(CompoundNBT nbt) {
		Main.LOGGER.info("Reading from NBT to get Plots");
		
		// When the key is missing, nothing is read and only a log line is written.
		if (nbt.func_74764_b("plotsArray")) {
			// This assumes the stored tag is a list; a tag of any other type under this key would
			// fail the cast.
			ListNBT nbtList = (ListNBT)nbt.func_74781_a("plotsArray");
			
			Main.LOGGER.info("Found " + nbtList.size() + " plots");
			
			for (INBT inbt : nbtList) {
				Main.LOGGER.debug("Reading plot...");
				
				// Each element is expected to be a compound tag, as written by func_189551_b.
				CompoundNBT plotNBT = (CompoundNBT)inbt;
				
				// The value returned by readNBT, if any, is not kept here.
				Plot.readNBT(plotNBT, world);
				
				Main.LOGGER.info("Reading done.");
			}
			
		} else {
			Main.LOGGER.info("Plot data not found");
		}
	}

	@Override
	public CompoundNBT func_189551_b(CompoundNBT nbt) {
		Main.LOGGER.info("Writing plots to NBT");
		
		ListNBT list = new ListNBT();
		
		// Writes the entries of the static PlotManager.PLOTS that belong to this data's world. The
		// list is stored even when empty.
		for (Plot plot : PlotManager.PLOTS) {
			// Plots from other dimensions are skipped, so each world's data holds only its own
			// plots.
			if (!plot.isDimTheSame(world))
				continue;
			CompoundNBT plotNBT = new CompoundNBT();
			plot.writeNBT(plotNBT);
			
			list.add(plotNBT);
		}
		
		Main.LOGGER.info("Saved "+list.size()+" plots.");
		
		// Stored under the same key that func_76184_a checks when loading.
		nbt.func_218657_a("plotsArray", list);
		
		return nbt;
	}

}

/*
 * Keeps the redstone and comparator output of a plot alarm block after a plot action is reported,
 * then turns the block off after a fixed countdown. notifyAction powers the block and sets both
 * signals, and the tick method counts down and clears them. The NBT read and write methods save
 * the three counters and carry them to clients through the update tag and packet.
 */
package net.braratia.wildplots.core.tileentity.tileentities;

import java.util.ArrayList;

import net.braratia.wildplots.core.blocks.PlotAlarmBlock;
import net.braratia.wildplots.core.blocks.PlotBlock;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.tileentity.WPTileEntities;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.block.Block;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class AlarmTileEntity extends TileEntity implements ITickableTileEntity {

	/**
	 * Ticks left until the alarm switches off; at 0 the tick method does nothing.
	 */
	private int timeBeforeOff = 0;
	private int redstoneSignal = 0;
	private int comparatorSignal = 0;

	public AlarmTileEntity() {
		super(WPTileEntities.ALARM_TILE_ENTITY);
	}

	public void notifyAction(Plot plot, IWorld world, BlockPos pos, BlockPos alarmPos, PlotBlock.PlotNotifyAction action) {
		// Only an action stronger than the current one restarts the alarm; equal or weaker actions
		// are ignored while it is active.
		if (action.getSignal() > this.redstoneSignal) {
			this.timeBeforeOff = 50;
			world.func_180501_a(alarmPos, world.func_180495_p(alarmPos).func_206870_a(PlotAlarmBlock.POWERED, true), 15);
			// The plot size is halved with integer division and capped at 50, so a size of 30
			// gives a range of 15.
			final double size = Math.min(plot.getSize() / 2, 50);
			final double actionDistance = Utilities.getDistance(alarmPos, pos);
			final double notifyDistanceToAlarm = (actionDistance / size) * 15.0;
			// Nearer actions give stronger comparator output. With a range of 15, a distance of 5
			// maps to 5, then 15 - 5 = 10. A distance of 0 gives 15, and any distance at or beyond
			// the range gives 0, which is raised to the floor of 1.
			final int cs = Math.max(Math.abs(Math.min(Math.max((int) Math.round(notifyDistanceToAlarm), 0), 15) - 15), 1);
			this.redstoneSignal = action.getSignal();
			this.comparatorSignal = cs;
			if (this.field_145850_b != null) {
				((PlotAlarmBlock) world.func_180495_p(alarmPos).func_177230_c()).updateNeighbors(this.field_145850_b, alarmPos);
			}
			this.timeBeforeOff = 50;
		}
	}

	/**
	 * Any failure while reading the NOTIFY property, such as a missing world, counts as not
	 * notifying.
	 */
	public boolean canNotify() {
		try {
			return this.field_145850_b.func_180495_p(this.field_174879_c).func_177229_b(PlotAlarmBlock.NOTIFY);
		} catch (Exception e) {
			return false;
		}
	}

	public int getComparatorSignal() {
		return this.comparatorSignal;
	}

	public int getRedstoneSignal() {
		return this.redstoneSignal;
	}

	@Override
	public void func_73660_a() {
		// Fires on the last counted tick: after a notify sets 50, the signals clear and the block
		// is unpowered on the 50th tick.
		if (this.timeBeforeOff == 1 && this.field_145850_b != null && this.field_174879_c != null) {
			this.redstoneSignal = 0;
			this.comparatorSignal = 0;
			this.field_145850_b.func_175656_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c).func_206870_a(PlotAlarmBlock.POWERED, false));
			((PlotAlarmBlock) this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c()).updateNeighbors(this.field_145850_b, this.field_174879_c);
		}

		if (this.timeBeforeOff > 0) {
			this.timeBeforeOff--;
		}
	}

	@Override
	public void func_145839_a(CompoundNBT compound) {
		super.func_145839_a(compound);
		// Missing keys leave the current values in place, which start at 0.
		if (compound.func_74764_b("timeBeforeOff")) {
			this.timeBeforeOff = compound.func_74762_e("timeBeforeOff");
		}
		if (compound.func_74764_b("redstoneSignal")) {
			this.redstoneSignal = compound.func_74762_e("redstoneSignal");
		}
		if (compound.func_74764_b("comparatorSignal")) {
			this.comparatorSignal = compound.func_74762_e("comparatorSignal");
		}
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		compound.func_74768_a("timeBeforeOff", this.timeBeforeOff);
		compound.func_74768_a("redstoneSignal", this.redstoneSignal);
		compound.func_74768_a("comparatorSignal", this.comparatorSignal);
		return compound;
	}

	public static ArrayList<Block> SUPPORTED_BLOCKS = new ArrayList<>();

	public CompoundNBT func_189517_E_() {
		CompoundNBT nbtTagCompound = new CompoundNBT();
		this.func_189515_b(nbtTagCompound);
		return nbtTagCompound;
	}

	public void handleUpdateTag(CompoundNBT tag) {
		this.func_145839_a(tag);
	}

	public SUpdateTileEntityPacket func_189518_D_() {
		// Sends the packet with type tileNumber plus one, which is 3232, and the full written tag.
		int tileEntityType = WPTileEntities.tileNumber + 1;
		return new SUpdateTileEntityPacket(this.field_174879_c, tileEntityType, this.func_189517_E_());
	}

	/**
	 * Incoming packet data goes through handleUpdateTag into the same read method that is used for
	 * saved data.
	 */
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
		this.handleUpdateTag(pkt.func_148857_g());
	}
}

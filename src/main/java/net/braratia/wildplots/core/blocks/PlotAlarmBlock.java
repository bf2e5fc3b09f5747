/*
 * Implements a note-block-like alarm. Its ALARM_TYPE comes from the block beneath it, and its NOTE
 * sets the pitch. Redstone rising edges, left clicks and plain right clicks play a note through a
 * block event, handled in func_189539_a, unless NOTIFY is on. A sneaking right-click toggles
 * NOTIFY. Plot notifications and the redstone and comparator outputs go through the
 * AlarmTileEntity at the alarm's position. The constructor also registers the block with
 * AlarmTileEntity.SUPPORTED_BLOCKS.
 */
package net.braratia.wildplots.core.blocks;

import net.braratia.wildplots.core.particle.WPParticles;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.tileentity.tileentities.AlarmTileEntity;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.stats.Stats;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class PlotAlarmBlock extends ContainerBase {

    /**
     * Stores the last redstone input seen, so a note plays only when power rises from off to on.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.field_208194_u;
    /**
     * While true, redstone input and clicks do not play notes.
     */
    public static final BooleanProperty NOTIFY = BooleanProperty.func_177716_a("notify");
    /**
     * The default of 12 gives pitch 1.0.
     */
    public static final IntegerProperty NOTE = BlockStateProperties.field_208134_ai;
    public static final EnumProperty<AlarmType> ALARM_TYPE = EnumProperty.<AlarmType>func_177709_a("alarm", AlarmType.class);

    public PlotAlarmBlock(Block.Properties properties, Item.Properties builder, ResourceLocation regName) {
        super(properties, builder, regName);
        AlarmTileEntity.SUPPORTED_BLOCKS.add(this);
        this.func_180632_j(this.func_176223_P().func_206870_a(POWERED, false).func_206870_a(NOTE, 12).func_206870_a(NOTIFY, false));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // All four properties must be listed here, or setting them on a state fails.
        builder.func_206894_a(new IProperty[]{POWERED, NOTIFY, NOTE, ALARM_TYPE});
    }

    public boolean isNotifying(BlockState state) {
        return state.func_177229_b(NOTIFY);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // The type is read from the block under the placement position. For example, placing on a
        // block that byState does not know gives NONE.
        return this.func_176223_P().func_206870_a(ALARM_TYPE, AlarmType.byState(context.func_195991_k().func_180495_p(context.func_195995_a().func_177977_b()))).func_206870_a(NOTE, 12);
    }

    @Override
    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
        // Only a change below recomputes the type, so swapping that block changes the sound.
        return facing == Direction.DOWN ? stateIn.func_206870_a(ALARM_TYPE, AlarmType.byState(facingState)) : super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        boolean powered = worldIn.func_175640_z(pos);
        // POWERED is not updated while notifying. If power is on when NOTIFY turns off, the next
        // neighbour change plays a note.
        if (!this.isNotifying(state) && powered != state.func_177229_b(POWERED)) {
            if (powered) {
                this.triggerNote(worldIn, pos);
            }
            // Flag 3 updates neighbours and sends the change to clients.
            worldIn.func_180501_a(pos, state.func_206870_a(POWERED, powered), 3);
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // The client only reports success, and the server makes every change.
        if (worldIn.field_72995_K) {
            return ActionResultType.SUCCESS;
        } else if (player.func_225608_bj_()) {
            worldIn.func_175656_a(pos, state.func_206870_a(NOTIFY, !state.func_177229_b(NOTIFY)));
            return ActionResultType.CONSUME;
        } else if (!this.isNotifying(state)) {
            // func_177231_a cycles NOTE to the next value, wrapping from 24 to 0. The Forge hook
            // returns -1 when the change is cancelled.
            int newNote = ForgeHooks.onNoteChange(worldIn, pos, state, state.func_177229_b(NOTE), state.func_177231_a(NOTE).func_177229_b(NOTE));
            if (newNote == -1) {
                return ActionResultType.FAIL;
            }
            state = state.func_206870_a(NOTE, newNote);
            worldIn.func_180501_a(pos, state, 3);
            // The new state is saved first, so the block event reads the updated note.
            this.triggerNote(worldIn, pos);
            player.func_195066_a(Stats.field_188087_U);
            return ActionResultType.SUCCESS;
        } else {
            return ActionResultType.PASS;
        }
    }

    @Override
    public boolean func_189539_a(BlockState state, World worldIn, BlockPos pos, int id, int param) {
        // super runs first, and its result is returned when nothing is played.
        boolean sup = super.func_189539_a(state, worldIn, pos, id, param);
        if (!this.isNotifying(state)) {
            AlarmType type = state.func_177229_b(ALARM_TYPE);
            if (type != AlarmType.NONE) {
                int note = state.func_177229_b(NOTE);
                // Pitch is 2^((note - 12) / 12). NOTE 0 gives 0.5, 12 gives 1.0 and 24 gives 2.0, one
                // semitone per step.
                float pitch = (float) Math.pow(2.0D, (note - 12) / 12.0D);
                // Volume 3.0 makes the sound carry further than a normal volume of 1.0.
                worldIn.func_184133_a(null, pos, type.getSound(), SoundCategory.RECORDS, 3.0F, pitch);
                // note / 24.0 passes it as the particle's first value; NOTE 12 gives 0.5.
                worldIn.func_195594_a(WPParticles.ALARM, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.2D, pos.func_177952_p() + 0.5D, note / 24.0D, 0.0D, 0.0D);
                return true;
            }
        }
        return sup;
    }

    @Override
    public void func_196270_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
        // A left click plays a note only on the server and only when not notifying.
        if (!worldIn.field_72995_K && !this.isNotifying(state)) {
            this.triggerNote(worldIn, pos);
            player.func_195066_a(Stats.field_188086_T);
        }
    }

    private void triggerNote(World worldIn, BlockPos pos) {
        // The block above must be air, or nothing plays. Event id 0 and param 0 are then delivered
        // to func_189539_a.
        if (worldIn.func_175623_d(pos.func_177984_a())) {
            worldIn.func_175641_c(pos, this, 0, 0);
        }

    }

    public void notifyAction(Plot plot, IWorld world, BlockPos pos, BlockPos alarmPos, PlotBlock.PlotNotifyAction action) {
        // Alarms without an AlarmTileEntity ignore the notification.
        TileEntity tileEntity = world.func_175625_s(alarmPos);
        if (tileEntity instanceof AlarmTileEntity) {
            ((AlarmTileEntity) tileEntity).notifyAction(plot, world, pos, alarmPos, action);
        }
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.MODEL;
    }

    @Override
    public TileEntity func_196283_a_(IBlockReader worldIn) {
        return new AlarmTileEntity();
    }

    @Override
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        return true;
    }

    @Override
    public int func_180641_l(BlockState blockState, World worldIn, BlockPos pos) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof AlarmTileEntity) {
            return ((AlarmTileEntity) tileEntity).getComparatorSignal();
        }
        return 0;
    }

    @Override
    public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
        TileEntity tileEntity = blockAccess.func_175625_s(pos);
        if (tileEntity instanceof AlarmTileEntity) {
            return ((AlarmTileEntity) tileEntity).getRedstoneSignal();
        }
        return 0;
    }

    @Override
    public int func_176211_b(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
        TileEntity tileEntity = blockAccess.func_175625_s(pos);
        if (tileEntity instanceof AlarmTileEntity) {
            return ((AlarmTileEntity) tileEntity).getRedstoneSignal();
        }
        return 0;
    }

    public void updateNeighbors(World worldIn, BlockPos pos) {
        // Notifies the neighbours of the alarm and of the block below it, which the strong power
        // reaches.
        worldIn.func_195593_d(pos, this);
        worldIn.func_195593_d(pos.func_177977_b(), this);
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        return true;
    }

    @Override
    public boolean func_149740_M(BlockState state) {
        return true;
    }
}

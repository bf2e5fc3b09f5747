/*
 * Part of the launcher that stands in for the host (the game server). Not the host itself: the
 * player and world actions of the launcher's input, run as the server runs them.
 */
package standin;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries out one line of the launcher's input. run picks an action by its first word and reads
 * names and an X Y Z position from the words after it. Each action posts its matching Forge event
 * on MinecraftForge.EVENT_BUS before it acts. A cancelled event stops the action and prints a
 * [cancelled] line through Output; otherwise the world, entity or stack is changed directly here.
 */
public final class Actions {

    private static final float EXPLOSION_RADIUS = 3;

    private Actions() {
    }

    /** Runs an action line split into words; false when the first word is no action. */
    public static boolean run(Launcher launcher, String[] a) {
        switch (a[0]) {
            case "place":
                place(launcher.player(a[1]), pos(a, 2));
                return true;
            case "use":
                use(launcher.player(a[1]), pos(a, 2));
                return true;
            case "useitem":
                useItem(launcher.player(a[1]));
                return true;
            case "hit": {
                ServerPlayerEntity player = launcher.player(a[1]);
                BlockPos pos = pos(a, 2);
                BlockState state = player.func_71121_q().func_180495_p(pos);
                state.func_177230_c().func_196270_a(state, player.func_71121_q(), pos, player);
                return true;
            }
            case "break":
                breakBlock(launcher.player(a[1]), pos(a, 2));
                return true;
            case "setblock": {
                Block block = Registry.field_212618_g.func_82594_a(new ResourceLocation(a[4]));
                if (block == null)
                    throw new IllegalArgumentException("Unknown block " + a[4]);
                launcher.world(a.length > 5 ? a[5] : "overworld").func_175656_a(pos(a, 1), block.func_176223_P());
                return true;
            }
            case "explode": {
                ServerPlayerEntity causer = a.length > 4 ? launcher.player(a[4]) : null;
                explode(causer != null ? causer.func_71121_q() : launcher.world("overworld"), causer, pos(a, 1));
                return true;
            }
            case "bucket":
                bucket(launcher.player(a[1]), pos(a, 2));
                return true;
            case "trample":
                trample(launcher.player(a[1]), pos(a, 2));
                return true;
            case "spawn":
                spawn(launcher.world("overworld"), a[1], pos(a, 2));
                return true;
            case "grief":
                grief(monster(launcher, a[1]));
                return true;
            case "attack":
                attack(launcher.player(a[1]), living(launcher, a[2]));
                return true;
            case "hurt":
                hurt(living(launcher, a[1]), Float.parseFloat(a[2]));
                return true;
            case "inspect":
                inspect(launcher.world(a.length > 4 ? a[4] : "overworld"), pos(a, 1));
                return true;
            default:
                return false;
        }
    }

    private static BlockPos pos(String[] a, int from) {
        if (a.length < from + 3)
            throw new IllegalArgumentException("Expected X Y Z");
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static String at(BlockPos pos) {
        return pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p();
    }

    private static String name(BlockState state) {
        return String.valueOf(state.func_177230_c().getRegistryName());
    }

    private static void cancelled(String what) {
        Output.line("[cancelled]", what);
    }

    /** Right-clicks the top of the block below pos with the held block item. */
    private static void place(ServerPlayerEntity player, BlockPos pos) {
        ServerWorld world = player.func_71121_q();
        ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
        String what = "place " + (stack.func_190926_b() ? "nothing" : String.valueOf(stack.func_77973_b().getRegistryName())) + " at " + at(pos);
        BlockPos below = pos.func_177977_b();
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, Hand.MAIN_HAND, below, Direction.UP))) {
            cancelled(what);
            return;
        }
        if (!player.func_225608_bj_()) {
            BlockState clicked = world.func_180495_p(below);
            BlockRayTraceResult hit = new BlockRayTraceResult(new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5), Direction.UP, below, false);
            if (clicked.func_177230_c().func_225533_a_(clicked, world, below, player, Hand.MAIN_HAND, hit) != ActionResultType.PASS)
                return;
        }
        if (!(stack.func_77973_b() instanceof BlockItem))
            throw new IllegalArgumentException(player.getName() + " holds no block item");
        if (!world.func_175623_d(pos))
            throw new IllegalArgumentException("No room at " + at(pos) + ": " + name(world.func_180495_p(pos)));
        Block block = ((BlockItem) stack.func_77973_b()).func_179223_d();
        BlockState state = block.func_196258_a(new BlockItemUseContext(world, pos, player));
        world.func_180501_a(pos, state, 3);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(world, pos, state, player))) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            cancelled(what);
            return;
        }
        if (!player.func_184812_l_()) {
            stack.func_190918_g(1);
            if (stack.func_190926_b())
                player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        }
    }

    /** Right-clicks the block at pos with whatever is held. */
    private static void use(ServerPlayerEntity player, BlockPos pos) {
        ServerWorld world = player.func_71121_q();
        BlockState state = world.func_180495_p(pos);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP))) {
            cancelled("use " + name(state) + " at " + at(pos));
            return;
        }
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), Direction.UP, pos, false);
        state.func_177230_c().func_225533_a_(state, world, pos, player, Hand.MAIN_HAND, hit);
    }

    /** Right-clicks the air with whatever is held. */
    private static void useItem(ServerPlayerEntity player) {
        ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND)))
            cancelled("useitem " + (stack.func_190926_b() ? "nothing" : String.valueOf(stack.func_77973_b().getRegistryName())));
    }

    private static void breakBlock(ServerPlayerEntity player, BlockPos pos) {
        ServerWorld world = player.func_71121_q();
        BlockState state = world.func_180495_p(pos);
        if (world.func_175623_d(pos))
            throw new IllegalArgumentException("Nothing to break at " + at(pos));
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player))) {
            cancelled("break " + name(state) + " at " + at(pos));
            return;
        }
        state.func_177230_c().func_176208_a(world, pos, state, player);
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        if (!player.func_184812_l_())
            world.dropItems(pos, state.func_177230_c().func_220076_a(state, new LootContext.Builder(world)));
    }

    /** An explosion of radius 3 centred on the block at pos. */
    private static void explode(ServerWorld world, Entity causer, BlockPos pos) {
        Explosion explosion = new Explosion(world, causer, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, EXPLOSION_RADIUS);
        if (MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(world, explosion))) {
            cancelled("explosion");
            return;
        }
        // Unlike the game's explosion, which casts rays and weighs each block's blast resistance,
        // this one lists each position in a plain sphere that passes the func_175623_d check. With
        // r at 3, the 7 by 7 by 7 cube is scanned: offset (2,2,1) gives 4+4+1=9 and is kept, while
        // (2,2,2) gives 12 and is not.
        int r = (int) EXPLOSION_RADIUS;
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos p = new BlockPos(pos.func_177958_n() + dx, pos.func_177956_o() + dy, pos.func_177952_p() + dz);
                    if (dx * dx + dy * dy + dz * dz <= EXPLOSION_RADIUS * EXPLOSION_RADIUS && !world.func_175623_d(p))
                        explosion.func_180343_e().add(p);
                }
        // found is counted before Detonate, so the printed line compares what listeners left
        // against the sphere's count. The loop walks a copy of the list.
        int found = explosion.func_180343_e().size();
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, explosion));
        int destroyed = 0;
        for (BlockPos p : new ArrayList<>(explosion.func_180343_e())) {
            BlockState state = world.func_180495_p(p);
            if (state.func_177230_c() == Blocks.field_150350_a)
                continue;
            world.func_180501_a(p, Blocks.field_150350_a.func_176223_P(), 3);
            state.func_177230_c().func_180652_a(world, p, explosion);
            destroyed++;
        }
        Output.line("[exploded]", destroyed + " of " + found + " blocks");
    }

    /** Empties a bucket onto the block at pos: water goes into the air above it. */
    private static void bucket(ServerPlayerEntity player, BlockPos pos) {
        ServerWorld world = player.func_71121_q();
        BlockRayTraceResult target = new BlockRayTraceResult(new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5), Direction.UP, pos, false);
        if (MinecraftForge.EVENT_BUS.post(new FillBucketEvent(player, player.func_184586_b(Hand.MAIN_HAND), world, target))) {
            cancelled("bucket");
            return;
        }
        BlockPos above = pos.func_177984_a();
        if (world.func_175623_d(above))
            world.func_175656_a(above, Registry.field_212618_g.func_82594_a(new ResourceLocation("water")).func_176223_P());
    }

    private static void trample(ServerPlayerEntity player, BlockPos pos) {
        ServerWorld world = player.func_71121_q();
        BlockState state = world.func_180495_p(pos);
        // The fall distance is fixed at 1.5, and whatever block is at pos is reset to
        // Content.GROUND's default state, not only farmland.
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(world, pos, state, 1.5F, player))) {
            cancelled("trample");
            return;
        }
        if (!state.equals(Content.GROUND.func_176223_P()))
            world.func_175656_a(pos, Content.GROUND.func_176223_P());
    }

    private static void spawn(ServerWorld world, String name, BlockPos pos) {
        MonsterEntity mob = new MonsterEntity(world, name);
        mob.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(mob, world))) {
            cancelled("spawn " + name);
            return;
        }
        world.getEntities().add(mob);
    }

    private static void grief(MonsterEntity mob) {
        EntityMobGriefingEvent event = new EntityMobGriefingEvent(mob);
        MinecraftForge.EVENT_BUS.post(event);
        // Only DENY refuses; DEFAULT and ALLOW both print allowed.
        if (event.getResult() == Event.Result.DENY)
            cancelled("grief " + mob.getName());
        else
            Output.line("[grief " + mob.getName() + "]", "allowed");
    }

    private static void attack(ServerPlayerEntity player, LivingEntity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target))) {
            cancelled("attack " + target.getName());
            return;
        }
        // An attack always deals exactly 1, whatever the player holds.
        hurt(target, 1);
    }

    private static void hurt(LivingEntity target, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(target, amount))) {
            cancelled("hurt " + target.getName());
            return;
        }
        // Health drops by the plain amount and is floored at 0, with no armour or death handling:
        // 5 health hurt by 7 ends at 0.
        target.func_70606_j(Math.max(0, target.func_110143_aJ() - amount));
        Output.line("[hurt]", target.getName() + " health " + Output.number(target.func_110143_aJ()));
    }

    private static void inspect(ServerWorld world, BlockPos pos) {
        Output.line("[inspect]", world.func_180495_p(pos).toString());
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity != null) {
            Output.line("[inspect]", "tile " + tileEntity.func_189515_b(new CompoundNBT()));
            TileEntity copy = Client.copyOf(world, pos);
            if (copy != null)
                Output.line("[inspect]", "client " + copy.func_189515_b(new CompoundNBT()));
        }
    }

    /** The most recently spawned monster of that name in any world; an error when there is none. */
    private static MonsterEntity monster(Launcher launcher, String name) {
        MonsterEntity found = null;
        for (ServerWorld world : launcher.server().func_212370_w())
            for (Entity entity : world.getEntities())
                if (entity instanceof MonsterEntity && entity.getName().equals(name))
                    found = (MonsterEntity) entity;
        if (found == null)
            throw new IllegalArgumentException("No monster " + name);
        return found;
    }

    /** An online player of that name, else a monster of that name. */
    private static LivingEntity living(Launcher launcher, String name) {
        ServerPlayerEntity player = launcher.server().func_184103_al().func_152612_a(name);
        return player != null ? player : monster(launcher, name);
    }
}

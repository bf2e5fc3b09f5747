/*
 * Represents one claimed region of a world: a centre, two opposite corners, an owner, a friend
 * list, a tier, a creation date and five protection flags. Construction registers the plot in
 * PlotManager.PLOTS unless a plot with the same centre already exists in the same world; in that
 * case the object keeps its defaults and is not registered. Each setter and friend change calls
 * update(), which marks the mod's saved data dirty. writeNBT and readNBTW form a round trip
 * through named NBT keys: reading rebuilds the plot through the full constructor, then reapplies
 * friends, date and flags through the setters. Range checks and alarm notification accept the two
 * corners in either order because they sort each axis first.
 */
package net.braratia.wildplots.core.plot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.annotation.Nullable;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.blocks.BorderBlock;
import net.braratia.wildplots.core.blocks.PlotBlock;
import net.braratia.wildplots.core.particle.WPParticles;
import net.braratia.wildplots.core.tileentity.tileentities.AlarmTileEntity;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.IWorld;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

public class Plot
{
    /**
     * Acts as the plot's identity: PlotManager.getPlotAtCertainPosition matches plots by this
     * exact position, and it stays null when construction finds a duplicate.
     */
    private BlockPos blockPosCenter = null;
    /**
     * Edge length used to derive the corners. The value -1 marks an admin plot whose corners were
     * given explicitly, and setSize leaves the corners untouched for that value.
     */
    private int size;
    /**
     * createPlot and setSize put the larger coordinates in blockPos1 and the smaller in blockPos2.
     * Explicitly supplied corners may come in either order, so readers take the minimum and
     * maximum of each axis.
     */
    private BlockPos blockPos1 = null;
    private BlockPos blockPos2 = null;
    /**
     * Reset to the empty string by delete().
     */
    private String ownerUUID = "";
    private ArrayList<String> friendsUUID = new ArrayList<>();
    private IWorld world;
    private DimensionType dimension;
    private PlotTier tier;
    /**
     * The empty string means no date is set yet; creation stamps it with now(), and readNBTW then
     * overwrites it with the stored value.
     */
    private String date = "";

    /**
     * readNBTW overrides a flag only when its key is present, so data saved without a flag keeps
     * the default given here.
     */
    private boolean pvp = true;
    private boolean mobGrief = true;
    private boolean monsterSpawn = true;
    private boolean canItemClick = true;
    private boolean invincibility = false;

    /**
     * Pattern is day.month.year followed by a 24-hour time with seconds.
     */
    public static final String DATE_FORMAT_NOW = "dd.MM.yyyy HH:mm:ss";

    /**
     * Takes the dimension from the world. Passing null for both corners makes createPlot derive
     * them from the size.
     */
    public Plot(IWorld world, BlockPos blockPosCenter, int size, String ownerUUID, PlotTier tier){
        this.dimension = world.func_201675_m().func_186058_p();
        createPlot(world, blockPosCenter, null, null, size, ownerUUID, tier);
    }

    /**
     * A null corner is derived from the size, while a non-null corner is used as given. readNBTW
     * passes both stored corners, so a loaded plot keeps its saved bounds.
     */
    public Plot(IWorld world, BlockPos blockPosCenter, @Nullable BlockPos pos1, @Nullable BlockPos pos2, int size, String ownerUUID, PlotTier tier, DimensionType dimension){
        this.dimension = dimension;
        createPlot(world, blockPosCenter, pos1, pos2, size, ownerUUID, tier);
    }

    /**
     * Admin plots have explicit corners, tier ADMIN and size -1.
     */
    public Plot(IWorld world, BlockPos blockPosCenter, BlockPos pos1, BlockPos pos2, String ownerUUID, DimensionType dimension){
        this.dimension = dimension;
        createAdminPlot(world, blockPosCenter, pos1, pos2, ownerUUID);
    }

    /**
     * The duplicate check runs before any field is set. An early return therefore leaves world,
     * tier and the corners null.
     */
    private void createPlot(IWorld world, BlockPos blockPosCenter, @Nullable BlockPos pos1, @Nullable BlockPos pos2, int size, String ownerUUID, PlotTier tier){
        if(PlotManager.getPlotAtCertainPosition(world, blockPosCenter) != null){
            Main.LOGGER.debug("Cannot create plot, as it already exists.");
            return;
        }
        Main.LOGGER.debug("Created new plot at " + blockPosCenter + " with size " + size + " and with owner: " + ownerUUID);
        this.blockPosCenter = blockPosCenter;
        this.size = size;
        this.ownerUUID = ownerUUID;
        this.world = world;
        this.tier = tier;
        // Integer division halves the size. Example: centre x 100 with size 15 gives 15/2 = 7, so
        // x1 = 107 and x2 = 93; an odd size loses one block of span.
        int x1 = blockPosCenter.func_177958_n() + size / 2;
        int z1 = blockPosCenter.func_177952_p() + size / 2;
        int x2 = blockPosCenter.func_177958_n() - size / 2;
        int z2 = blockPosCenter.func_177952_p() - size / 2;
        int y1 = 0;
        int y2 = 0;
        // In full-height mode the vertical span is fixed at 0 to 256, whatever the centre's
        // height. Otherwise it is a cube around the centre: centre y 64 with size 15 gives y1 = 71
        // and y2 = 57.
        if(Main.isFullYEnabled) {
            y1 = 0;
            y2 = 256;
        }
        else {
            y1 = blockPosCenter.func_177956_o() + size / 2;
            y2 = blockPosCenter.func_177956_o() - size / 2;
        }
        // Each corner is overridden independently, so one explicit corner can be paired with one
        // derived corner.
        if(pos1 == null)
            this.blockPos1 = new BlockPos(x1, y1, z1);
        else
            this.blockPos1 = pos1;
        if(pos2 == null)
            this.blockPos2 = new BlockPos(x2, y2, z2);
        else
            this.blockPos2 = pos2;
        // On a freshly built object the date is still empty, so this always stamps the current
        // time.
        if(date.isEmpty())
            date = now();

        // Registration happens before update() so that the dirty save already includes this plot.
        PlotManager.PLOTS.add(this);
        Main.LOGGER.debug("Added to PlotManager. Now it has " + PlotManager.PLOTS.size() + " plots");
        this.update();
    }

    private void createAdminPlot(IWorld world, BlockPos blockPosCenter, BlockPos pos1, BlockPos pos2, String ownerUUID){
        if(PlotManager.getPlotAtCertainPosition(world, blockPosCenter) != null){
            Main.LOGGER.debug("Cannot create plot, as it already exists.");
            return;
        }
        Main.LOGGER.debug("Created new admin plot at " + blockPosCenter + " with owner: " + ownerUUID);
        this.blockPosCenter = blockPosCenter;
        this.ownerUUID = ownerUUID;
        this.world = world;
        this.tier = PlotTier.ADMIN;
        // The sentinel -1 makes getPlotWithinMaxPlaceRange return -1 and makes setSize skip
        // recomputing the corners.
        this.size = -1;
        this.blockPos1 = pos1;
        this.blockPos2 = pos2;
        if(date.isEmpty())
            date = now();
        PlotManager.PLOTS.add(this);
        Main.LOGGER.debug("Added new admin plot to PlotManager. Now it has " + PlotManager.PLOTS.size() + " plots");
        this.update();
    }

    /**
     * Builds a new formatter on every call, using the default time zone and locale.
     */
    static public String now() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        return sdf.format(cal.getTime());

    }

    /**
     * Stores the string as given, without parsing or checking it against DATE_FORMAT_NOW.
     */
    public void setDate(String date) {
        this.date = date;
        this.update();
    }

    public void setPvp(boolean pvp) {
        this.pvp = pvp;
        this.update();
    }
    public void setInvincibility(boolean invincibility){
        this.invincibility = invincibility;
        update();
    }

    public boolean isCanItemClick() {
        return canItemClick;
    }

    public void setCanItemClick(boolean canItemClick) {
        this.canItemClick = canItemClick;
        this.update();
    }

    public boolean isInvincibility() {
        return invincibility;
    }

    public boolean isPvp() {
        return pvp;
    }

    public void setMobGrief(boolean mobGrief) {
        this.mobGrief = mobGrief;
        this.update();
    }

    public boolean isMobGrief() {
        return mobGrief;
    }

    public void setMonsterSpawn(boolean monsterSpawn) {
        this.monsterSpawn = monsterSpawn;
        this.update();
    }

    public boolean isMonsterSpawn() {
        return monsterSpawn;
    }

    public String getDate() {
        return date;
    }

    /**
     * Recomputes both corners around the current centre, exactly as createPlot does, and discards
     * any explicitly set corners. A size of -1 only stores the sentinel and keeps the existing
     * corners.
     */
    public void setSize(int newSize){
        this.size = newSize;
        if(this.size != -1) {
            int x1 = blockPosCenter.func_177958_n() + newSize / 2;
            int z1 = blockPosCenter.func_177952_p() + newSize / 2;
            int x2 = blockPosCenter.func_177958_n() - newSize / 2;
            int z2 = blockPosCenter.func_177952_p() - newSize / 2;
            int y1 = 0;
            int y2 = 0;
            if(Main.isFullYEnabled) {
                y1 = 0;
                y2 = 256;
            }
            else {
                y1 = blockPosCenter.func_177956_o() + newSize / 2;
                y2 = blockPosCenter.func_177956_o() - newSize / 2;
            }
            this.blockPos1 = new BlockPos(x1, y1, z1);
            this.blockPos2 = new BlockPos(x2, y2, z2);
        }
        this.update();
    }

    public void setTier(PlotTier tier) {
        this.tier = tier;
        this.update();
    }

    /**
     * Writes this plot back into its own slot of PLOTS. The plot must be registered: otherwise
     * indexOf gives -1 and set throws IndexOutOfBoundsException.
     */
    public void setOwnerUUID(String ownerUUID){
        this.ownerUUID = ownerUUID;
        PlotManager.PLOTS.set(PlotManager.PLOTS.indexOf(this), this);
        this.update();
    }
    public void setBlockPos1(BlockPos blockPos1){
        this.blockPos1 = blockPos1;
        this.update();
    }
    public void setBlockPos2(BlockPos blockPos2){
        this.blockPos2 = blockPos2;
        this.update();
    }
    public void setBlockPosCenter(BlockPos blockPosCenter){
        this.blockPosCenter = blockPosCenter;
        this.update();
    }

    public BlockPos getBlockPos1() {
        return blockPos1;
    }

    public BlockPos getBlockPos2() {
        return blockPos2;
    }

    public int getSize() {
        return size;
    }

    /**
     * Returns false for a duplicate and leaves the list unchanged. Otherwise it marks the data
     * dirty and then appends, returning true.
     */
    public boolean addFriend(String uuid) {
        if(friendsUUID.contains(uuid))
            return false;
        else {
            update();
            return friendsUUID.add(uuid);
        }
    }

    /**
     * Returns false when the uuid is absent. Otherwise it marks the data dirty and removes the
     * first matching entry.
     */
    public boolean removeFriend(String uuid) {
        if(!friendsUUID.contains(uuid))
            return false;
        else {
            update();
            return friendsUUID.remove(uuid);
        }
    }

    /**
     * Scans linearly with equals, so the comparison is exact and case-sensitive.
     */
    public boolean isFriend(String uuid){
        for(String s : friendsUUID){
            if(s.equals(uuid))
                return true;
        }
        return false;
    }

    /**
     * Returns the live list, so changes made through it bypass the duplicate check and update().
     */
    public ArrayList<String> getFriendsUUID() {
        return friendsUUID;
    }

    public IWorld getWorld() {
        return world;
    }
    public DimensionType getDimension(){
        return this.dimension;
    }
    public BlockPos getBlockPosCenter() {
        return blockPosCenter;
    }
    public String getOwnerUUID() {
        return ownerUUID;
    }

    /**
     * Returns the four horizontal corners of the rectangle in the order (x1,z1), (x2,z2), (x1,z2),
     * (x2,z1). Each is built with y 0 and passed through Utilities.getY. Example: corners at 107
     * and 93 on both axes yield (107,107), (93,93), (107,93) and (93,107).
     */
    public ArrayList<BlockPos> getBorders(){
        int x1 = this.blockPos1.func_177958_n();
        int z1 = this.blockPos1.func_177952_p();
        int x2 = this.blockPos2.func_177958_n();
        int z2 = this.blockPos2.func_177952_p();
        int x3 = this.blockPos1.func_177958_n();
        int z3 = this.blockPos2.func_177952_p();
        int x4 = this.blockPos2.func_177958_n();
        int z4 = this.blockPos1.func_177952_p();
        ArrayList<BlockPos> pos = new ArrayList<>();
        pos.add(Utilities.getY(this.getWorld().func_201672_e(), new BlockPos(x1, 0, z1)));
        pos.add(Utilities.getY(this.getWorld().func_201672_e(), new BlockPos(x2, 0, z2)));
        pos.add(Utilities.getY(this.getWorld().func_201672_e(), new BlockPos(x3, 0, z3)));
        pos.add(Utilities.getY(this.getWorld().func_201672_e(), new BlockPos(x4, 0, z4)));
        return pos;
    }

    /**
     * Writes nothing itself; it only flags Main's saved data for the next save.
     */
    public void update(){
        Main.markDataDirty();
    }

    /**
     * Sorts each axis so that corner order does not matter, then tests only the horizontal plane,
     * so the plot's height does not limit membership.
     */
    public boolean isPlotInRange(BlockPos pos){
        int x1mutable = this.blockPos1.func_177958_n();
        int x2mutable = this.blockPos2.func_177958_n();
        int z1mutable = this.blockPos1.func_177952_p();
        int z2mutable = this.blockPos2.func_177952_p();
        int y1mutable = this.blockPos1.func_177956_o();
        int y2mutable = this.blockPos2.func_177956_o();

        int x1 = 0;
        int x2 = 0;
        int z1 = 0;
        int z2 = 0;
        int y1 = 0;
        int y2 = 0;

        if(x1mutable < x2mutable){
            x1 = x1mutable;
            x2 = x2mutable;
        }
        else {
            x1 = x2mutable;
            x2 = x1mutable;
        }
        if(z1mutable < z2mutable){
            z1 = z1mutable;
            z2 = z2mutable;
        }
        else{
            z1 = z2mutable;
            z2 = z1mutable;
        }
        if(y1mutable < y2mutable){
            y1 = y1mutable;
            y2 = y2mutable;
        }
        else{
            y1 = y2mutable;
            y2 = y1mutable;
        }
        // Lower bounds are inclusive and upper bounds exclusive. With x corners 93 and 107, x from
        // 93 to 106 matches but 107 does not; the same holds for z.
        for (int x = x1; x < x2; x++){
            for (int z = z1; z < z2; z++){
                if(pos.func_177958_n() == x && pos.func_177952_p() == z){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests a square around the centre with a half-width equal to the full maxSize, which is the
     * larger of the plot size and Main.maxPlotSize. Example: centre x 100, size 15 and maxPlotSize
     * 32 give x 68 to 131 inclusive. Admin plots skip the test and return -1.
     */
    public int getPlotWithinMaxPlaceRange(BlockPos pos){
        int maxSize = 0;
        if(size != -1)
            maxSize =
                 Math.max(this.size, Main.maxPlotSize);
        if(maxSize > 0) {
            int x1mutable = this.blockPosCenter.func_177958_n() + maxSize;
            int x2mutable = this.blockPosCenter.func_177958_n() - maxSize;
            int z1mutable = this.blockPosCenter.func_177952_p() + maxSize;
            int z2mutable = this.blockPosCenter.func_177952_p() - maxSize;

            int x1 = 0;
            int x2 = 0;
            int z1 = 0;
            int z2 = 0;

            if (x1mutable < x2mutable) {
                x1 = x1mutable;
                x2 = x2mutable;
            } else {
                x1 = x2mutable;
                x2 = x1mutable;
            }
            if (z1mutable < z2mutable) {
                z1 = z1mutable;
                z2 = z2mutable;
            } else {
                z1 = z2mutable;
                z2 = z1mutable;
            }
            for (int x = x1; x < x2; x++) {
                for (int z = z1; z < z2; z++) {
                    if (pos.func_177958_n() == x && pos.func_177952_p() == z) {
                        // Returns Utilities.getDistance from pos to a position with pos's x and z
                        // and a height equal to pos's x, truncated to an int.
                        return (int) Utilities.getDistance(pos, new BlockPos(x, pos.func_177958_n(), z));
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Requires the very same world object, compared by reference, and a dimension equal to the
     * stored one.
     */
    public boolean isDimTheSame(IWorld world){
        return world == this.world && world.func_201675_m().func_186058_p() == this.dimension;
    }

    /**
     * Unregisters the plot and clears the owner and friends, then checks a position derived from
     * each border corner. Where that position holds a BorderBlock, it is set to the default state
     * of Blocks.field_150350_a with flag 2.
     */
    public void delete(){
        PlotManager.PLOTS.remove(this);
        this.ownerUUID = "";
        this.friendsUUID.clear();
        for(BlockPos border : getBorders()){
            if(world.func_180495_p(border.func_177977_b()).func_177230_c() instanceof BorderBlock)
                world.func_180501_a(border.func_177977_b(), Blocks.field_150350_a.func_176223_P(), 2);
        }
        this.update();
    }

    public PlotTier getTier(){
        return this.tier;
    }

    /**
     * Needs a registered plot, because the centre, the corners, the tier and the world are all
     * dereferenced. The tier is stored by its name, each friend as a compound with a "uuid" key,
     * the world by name and the dimension by its registry key.
     */
    public CompoundNBT writeNBT(CompoundNBT nbt){
        nbt.func_74768_a("centerX", this.blockPosCenter.func_177958_n());
        nbt.func_74768_a("centerY", this.blockPosCenter.func_177956_o());
        nbt.func_74768_a("centerZ", this.blockPosCenter.func_177952_p());
        nbt.func_74768_a("size", this.size);
        nbt.func_74768_a("pos1X", this.blockPos1.func_177958_n());
        nbt.func_74768_a("pos1Y", this.blockPos1.func_177956_o());
        nbt.func_74768_a("pos1Z", this.blockPos1.func_177952_p());
        nbt.func_74768_a("pos2X", this.blockPos2.func_177958_n());
        nbt.func_74768_a("pos2Y", this.blockPos2.func_177956_o());
        nbt.func_74768_a("pos2Z", this.blockPos2.func_177952_p());
        nbt.func_74778_a("owner", this.ownerUUID);
        nbt.func_74778_a("tier", this.tier.func_176610_l());
        nbt.func_74778_a("creationDate", this.date);
        nbt.func_74757_a("pvp", this.pvp);
        nbt.func_74757_a("mobGrief", this.mobGrief);
        nbt.func_74757_a("invincibility", this.invincibility);
        nbt.func_74757_a("monsterSpawn", this.monsterSpawn);
        nbt.func_74757_a("canItemClick", this.canItemClick);
        ListNBT friends = new ListNBT();
        for(String s : this.friendsUUID){
            CompoundNBT f = new CompoundNBT();
            f.func_74778_a("uuid", s);
            friends.add(f);
        }
        nbt.func_218657_a("friends", friends);
        nbt.func_74778_a("worldName", this.world.func_72912_H().func_76065_j());
        nbt.func_74778_a("dimension", Registry.field_212622_k.func_177774_c(this.dimension).toString());
        return nbt;
    }

    /**
     * Picks the server world whose name equals the stored "worldName"; if several share that name,
     * the last one wins. If none matches, a null world is passed on to readNBTW.
     */
    public static Plot readNBT(CompoundNBT nbt, MinecraftServer server){
        IWorld world = null;
        String worldName = nbt.func_74779_i("worldName");
        for(ServerWorld serverWorld : server.func_212370_w()){
            if(serverWorld.func_72912_H().func_76065_j().equals(worldName))
                world = serverWorld;
        }
        return readNBTW(nbt, world);
    }

    public static Plot readNBT(CompoundNBT nbt, IWorld w){
        return readNBTW(nbt, w);
    }

    /**
     * Uses the full constructor with the stored size and both stored corners, so the corners are
     * not recomputed from the size.
     */
    private static Plot readNBTW(CompoundNBT nbt, IWorld world){
        int cX = nbt.func_74762_e("centerX");int cY = nbt.func_74762_e("centerY");int cZ = nbt.func_74762_e("centerZ");
        int pX1 = nbt.func_74762_e("pos1X");int pY1 = nbt.func_74762_e("pos1Y");int pZ1 = nbt.func_74762_e("pos1Z");
        int pX2 = nbt.func_74762_e("pos2X");int pY2 = nbt.func_74762_e("pos2Y");int pZ2 = nbt.func_74762_e("pos2Z");
        Plot p = new Plot(world, new BlockPos(cX, cY, cZ), new BlockPos(pX1, pY1, pZ1),
                new BlockPos(pX2, pY2, pZ2), nbt.func_74762_e("size"), nbt.func_74779_i("owner"),
                PlotTier.getByName(nbt.func_74779_i("tier")), Registry.field_212622_k.func_82594_a(
                        new ResourceLocation(nbt.func_74779_i("dimension"))));
        // Each entry is read as a compound with a "uuid" key, as writeNBT writes it, and addFriend
        // drops duplicate entries.
        ListNBT friends = (ListNBT)nbt.func_74781_a("friends");
        for(INBT friend : friends){
            CompoundNBT n = (CompoundNBT)friend;
            p.addFriend(n.func_74779_i("uuid"));
        }
        // The date is applied after construction, replacing the now() stamp that createPlot set.
        p.setDate(nbt.func_74779_i("creationDate"));
        if(nbt.func_74764_b("mobGrief"))
            p.setMobGrief(nbt.func_74767_n("mobGrief"));
        if(nbt.func_74764_b("pvp"))
            p.setPvp(nbt.func_74767_n("pvp"));
        if(nbt.func_74764_b("invincibility"))
            p.setInvincibility(nbt.func_74767_n("invincibility"));
        if(nbt.func_74764_b("monsterSpawn"))
            p.setMonsterSpawn(nbt.func_74767_n("monsterSpawn"));
        if(nbt.func_74764_b("canItemClick"))
            p.setCanItemClick(nbt.func_74767_n("canItemClick"));
        Main.LOGGER.info("Loaded plot on " + p.getBlockPosCenter());
        return p;
    }

    /**
     * Walks the plot's bounding rectangle in 16-block steps and looks up one chunk per step. The
     * step runs one past the maximum so that the chunk holding the far edge is reached. Example: x
     * corners 93 and 107 give steps at 93 and 109, which stop before 125.
     */
    public void notifyAction(BlockPos pos, PlotBlock.PlotNotifyAction action){
        BlockPos b1 = getBlockPos1();
        BlockPos b2 = getBlockPos2();
        for(int i = Math.min(b1.func_177958_n(), b2.func_177958_n()); i < Math.max(b1.func_177958_n(), b2.func_177958_n()) + 16; i+=16){
            for(int j = Math.min(b1.func_177952_p(), b2.func_177952_p()); j < Math.max(b1.func_177952_p(), b2.func_177952_p()) + 16; j+=16){
                IChunk chunk = world.func_217349_x(new BlockPos(i, 0, j));
                for(BlockPos tileEntityPos : chunk.func_203066_o()){
                    TileEntity entity = chunk.func_175625_s(tileEntityPos);
                    // A chunk can extend beyond the plot, so each alarm must also pass
                    // isPlotInRange before canNotify is checked.
                    if(entity instanceof AlarmTileEntity && isPlotInRange(tileEntityPos)){
                        AlarmTileEntity alarm = (AlarmTileEntity)entity;
                        if(alarm.canNotify()){
                            alarm.notifyAction(this, world, pos, tileEntityPos, action);
                        }
                    }
                }
            }
        }
        BlockPos center = getBlockPosCenter();
        // The centre particle is offset to the middle of the block and 1.2 up. Server worlds
        // receive action.getSignal() as the count argument of a single call, while other worlds
        // get one call per unit of signal.
        if(world instanceof ServerWorld){
            ((ServerWorld) getWorld()).func_195598_a(WPParticles.ALARM, center.func_177958_n() + 0.5D,
                    center.func_177956_o() + 1.2D, center.func_177952_p() + 0.5D, action.getSignal(), 0D, 0D, 0D, 0.005f);
        }
        else{
            for(int i = 0; i < action.getSignal(); i++)
                getWorld().func_195594_a(WPParticles.ALARM, center.func_177958_n() + 0.5D,
                        center.func_177956_o() + 1.2D, center.func_177952_p() + 0.5D, 0f, 0f, 0f);
        }
    }
}

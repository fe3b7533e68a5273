// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * This only stores the state, while Minecraft also updates neighbours and clients.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos.immutable(), state); }
    // Night is 13000 to 22999 of each 24000-tick day.
    public boolean isNight() { return dayTime % 24000 >= 13000 && dayTime % 24000 < 23000; }
    /**
     * ArrayList.add always gives true, so this never refuses an entity the way Minecraft can.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void tick() { dayTime++; entities.forEach(Entity::tick); }
}

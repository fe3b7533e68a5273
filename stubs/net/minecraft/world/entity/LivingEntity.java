// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    // The host's attribute table.
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();
    private final AttributeSupplier attributes;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = Objects.requireNonNull(ATTRIBUTES.get(type), "No attributes");
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public boolean isSleeping() { return sleepingPos != null; }
    // On top of the bed, as in the game.
    public void startSleeping(BlockPos pos) { setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5); sleepingPos = pos; }
    /**
     * Only clears the bed; the game's stopSleeping also frees the bed block and restores the
     * standing pose.
     */
    public void stopSleeping() { sleepingPos = null; }
}

// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); if (!level.isClientSide) registerGoals(); }

    protected void registerGoals() {}
    public PathNavigation getNavigation() { return navigation; }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder(); }

    @Override
    public void tick() {
        super.tick();
        // Runs goals and navigation straight from tick, whereas the game runs them from the AI
        // step inside LivingEntity's movement update.
        if (!level().isClientSide) { goalSelector.tick(); navigation.tick(); }
    }
}

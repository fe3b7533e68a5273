// Minecraft stand-in: not rebuilt, never runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<?> lookAtType, float lookDistance) {}

    @Override public boolean canUse() { return false; }
}

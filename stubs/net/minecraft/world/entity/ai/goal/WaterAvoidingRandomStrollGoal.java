// Minecraft stand-in: not rebuilt, never runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {}

    /**
     * Never starts, unlike the game's, which picks random land spots to walk to.
     */
    @Override public boolean canUse() { return false; }
}

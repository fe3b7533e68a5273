// Minecraft stand-in: walks straight to the target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    private final Mob mob;
    private double targetX, targetY, targetZ, speed;
    private boolean done = true;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always returns true, where the game's returns false when no path is found.
     */
    public boolean moveTo(double x, double y, double z, double speed) { targetX = x; targetY = y; targetZ = z; this.speed = speed; done = false; return true; }
    public boolean isDone() { return done; }
    public void stop() { done = true; }

    // A tick covers speed times the mob's movement speed.
    public void tick() {
        if (done) return;
        double part = Math.min(1, speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED) / Math.sqrt(mob.distanceToSqr(targetX, targetY, targetZ)));
        done = part == 1;
        mob.setPos(mob.getX() + (targetX - mob.getX()) * part, mob.getY() + (targetY - mob.getY()) * part, mob.getZ() + (targetZ - mob.getZ()) * part);
    }
}

// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /**
     * Takes only the entity, whereas the game's render also takes pose, buffers, light and partial
     * tick.
     */
    public abstract void render(T entity);
}

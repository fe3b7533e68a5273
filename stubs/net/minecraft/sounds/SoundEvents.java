// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent VILLAGER_YES = new SoundEvent("entity.villager.yes");
}

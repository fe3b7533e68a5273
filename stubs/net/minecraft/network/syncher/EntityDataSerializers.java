// Minecraft stand-in.
package net.minecraft.network.syncher;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public class EntityDataSerializers {
    /**
     * An empty marker that encodes nothing, unlike the game's, which writes values to a network
     * buffer.
     */
    public static final EntityDataSerializer<Optional<BlockPos>> OPTIONAL_BLOCK_POS = new EntityDataSerializer<>() {};
}

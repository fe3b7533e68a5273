// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent literal(String text) { return new MutableComponent(text); }
    // Translation is the game client's, not rebuilt: the text is the key.
    static MutableComponent translatable(String key) { return new MutableComponent(key); }

    String getString();
    Style getStyle();
    List<Component> getSiblings();
}

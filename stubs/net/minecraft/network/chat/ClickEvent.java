// Minecraft stand-in.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    /**
     * Only OPEN_URL exists; the game also has RUN_COMMAND, COPY_TO_CLIPBOARD and others.
     */
    public enum Action { OPEN_URL }
}

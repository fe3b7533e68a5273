// Minecraft stand-in.
package net.minecraft.network.chat;

/**
 * Keeps only three of the game's style fields, and color is a bare int, not a TextColor.
 */
public record Style(ClickEvent clickEvent, boolean underlined, Integer color) {
    public static final Style EMPTY = new Style(null, false, null);

    public Style withClickEvent(ClickEvent clickEvent) { return new Style(clickEvent, underlined, color); }
    public Style withUnderlined(boolean underlined) { return new Style(clickEvent, underlined, color); }
    public Style withColor(int rgb) { return new Style(clickEvent, underlined, rgb); }
}

// Minecraft stand-in: not an entity here.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.trading.MerchantOffers;

public class Player {
    private final List<Component> messages = new ArrayList<>();
    private TradingScreen tradingScreen;

    /**
     * Messages are kept in a list here rather than delivered to a client.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
    public List<Component> getMessages() { return messages; }
    public TradingScreen getTradingScreen() { return tradingScreen; }
    public void setTradingScreen(TradingScreen screen) { tradingScreen = screen; }

    public record TradingScreen(Component title, int level, MerchantOffers offers) {}
}

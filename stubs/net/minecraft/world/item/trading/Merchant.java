// Minecraft stand-in.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Merchant {
    void setTradingPlayer(Player player);
    Player getTradingPlayer();
    MerchantOffers getOffers();
    void overrideOffers(MerchantOffers offers);
    void notifyTrade(MerchantOffer offer);
    void notifyTradeUpdated(ItemStack stack);
    int getVillagerXp();
    void overrideXp(int xp);
    boolean showProgressBar();
    SoundEvent getNotifyTradeSound();
    boolean isClientSide();

    // The client gets its own copy of the offers.
    default void openTradingScreen(Player player, Component title, int level) {
        // Stores a shallow list copy on the player instead of opening a menu, so offers stay
        // shared.
        player.setTradingScreen(new Player.TradingScreen(title, level, (MerchantOffers) getOffers().clone()));
    }
}

// Minecraft stand-in.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

/**
 * This is only the list, while Minecraft's also matches offers against given items.
 */
public class MerchantOffers extends ArrayList<MerchantOffer> {}

/*
 * Plays one scripted session of the mod and prints a line per step, which the tests find by its
 * prefix. It summons engineers into a server-side Level, posts a login, places a bed and ticks the
 * level to check homes, trading, restock, sleep and the walk home. If a renderer exists, it then
 * repeats on a client-side Level to print animation names. Each step relies on the tick total that
 * the loops before it reached.
 */
import com.example.cr_aero_structures.cr_aero_structures;
import com.example.cr_aero_structures.entity.*;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

// The start: plays the game's part in a short session and prints each step.
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(cr_aero_structures.class);
        Level level = new Level(false);
        VillagerCreateEngineerEntity engineer = summon(level, 0);
        print("Registered " + BuiltInRegistries.ENTITY_TYPE.getKey(ModEntities.VILLAGER_CREATE_ENGINEER.get()) + ": max health " + engineer.getAttributeValue(Attributes.MAX_HEALTH)
                + ", movement speed " + engineer.getAttributeValue(Attributes.MOVEMENT_SPEED) + ", follow range " + engineer.getAttributeValue(Attributes.FOLLOW_RANGE));
        Player player = new Player();
        // After the post, getMessages holds what the login handlers sent; the tests expect 1, or 0
        // when the config file disables it.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        print("Login messages: " + player.getMessages().size());
        player.getMessages().forEach(message -> print("Message: " + message.getString() + "\nLink: " + message.getSiblings().get(0).getStyle()));

        print("Offers: " + offers(engineer));
        // 26 blocks from the bed, just beyond the box that it scans.
        VillagerCreateEngineerEntity loner = summon(level, -16);
        level.setBlockAndUpdate(new BlockPos(10, 0, 0), Blocks.RED_BED.defaultBlockState());
        // One tick lets both engineers pick a home: per StartTest the one at 0 takes the bed at 10
        // as home and bed, while the one at -16 keeps its spawn spot and gets no bed.
        level.tick();
        print("Home, bed: " + engineer.getHomePos() + " " + engineer.getBedPos() + ", 26 blocks off: " + loner.getHomePos() + " " + loner.getBedPos());
        // Neither the off hand on the server nor a client-side engineer opens a screen; StartTest
        // expects CONSUME twice and a null screen.
        print("Off hand, client side: " + engineer.mobInteract(player, InteractionHand.OFF_HAND) + " "
                + summon(new Level(true), 0).mobInteract(player, InteractionHand.MAIN_HAND) + ", screen " + player.getTradingScreen());
        engineer.mobInteract(player, InteractionHand.MAIN_HAND);
        Player.TradingScreen screen = player.getTradingScreen();
        print("Trading screen: " + screen.title().getString() + ", level " + screen.level() + ", " + screen.offers().size() + " offers, " + (engineer.getTradingPlayer() == player));
        MerchantOffer offer = engineer.getOffers().get(0);
        for (int i = 0, uses = offer.getMaxUses(); i < uses; i++) engineer.notifyTrade(offer);
        print("Sold out, the screen matches: " + screen.offers().equals(engineer.getOffers()));
        // Closing the screen, as the game's menu does.
        engineer.setTradingPlayer(null);
        print("Sold out: " + !engineer.getOffers().contains(offer) + ", " + engineer.getOffers().size() + " offers left");
        // With the one earlier tick the level reaches 12999 ticks, 12998 of them after the offer
        // sold out.
        for (int i = 1; i < 12999; i++) level.tick();
        // Night falls on the next tick.
        engineer.setPos(50, 0, 0.5);
        // ticks ends as the number of ticks taken to fall asleep, or 1001 if it never sleeps
        // within 1000.
        int ticks = 0;
        while (!engineer.isSleeping() && ticks++ < 1000) level.tick();
        print("40 blocks off at night, asleep after " + ticks + " ticks, blocks from the bed: " + Math.sqrt(engineer.distanceToSqr(10.5, 0, 0.5)));
        // Brings 12998 + ticks + (11001 - ticks) = 23999 ticks since the sale, so the single tick
        // that follows is the 24000th, where StartTest expects a refill.
        for (int i = 12999 + ticks; i < 24000; i++) level.tick();
        print("By day, asleep: " + engineer.isSleeping());
        print("After 23999 ticks: " + engineer.getOffers().size() + " offers");
        level.tick();
        print("After 24000 ticks: " + offers(engineer));
        loner.setPos(24, 0, 0);
        // 625 is 25 squared: the loop stops once the loner is within 25 blocks of its home at -16,
        // or after 1000 ticks.
        for (int i = 0; i < 1000 && loner.distanceToSqr(-16, 0, 0) > 625; i++) level.tick();
        print("Moved 40 blocks off, it walks back to " + Math.sqrt(loner.distanceToSqr(-16, 0, 0)));

        EntityRenderer<VillagerCreateEngineerEntity> renderer = ModLoader.createRenderer(ModEntities.VILLAGER_CREATE_ENGINEER.get());
        print("Renderer: " + renderer);
        // On a dedicated server no renderer is made and the run ends here.
        if (renderer == null) return;
        level = new Level(true);
        engineer = summon(level, 0);
        renderer.render(engineer);
        print("Standing: " + animations(engineer));
        // Moved 0.2 from the spawn spot with no level tick in between; StartTest expects the walk
        // animation.
        engineer.setPos(0.2, 0, 0);
        renderer.render(engineer);
        print("Moving: " + animations(engineer));
        engineer.startSleeping(new BlockPos(5, 0, 0));
        renderer.render(engineer);
        print("Asleep: " + animations(engineer));
        // Ticks and renders, at most 2000 times, until the head controller leaves head_idle.
        for (int i = 0; i < 2000 && animations(engineer).endsWith("head_idle]"); i++) {
            level.tick();
            renderer.render(engineer);
        }
        print("Head turn: " + animations(engineer));
    }

    static VillagerCreateEngineerEntity summon(Level level, double x) {
        VillagerCreateEngineerEntity engineer = ModEntities.VILLAGER_CREATE_ENGINEER.get().create(level);
        engineer.setPos(x, 0, 0);
        level.addFreshEntity(engineer);
        return engineer;
    }

    static void print(String line) { System.out.println(line); }

    static String offers(VillagerCreateEngineerEntity engineer) {
        return engineer.getOffers().stream().map(offer -> offer.getBaseCostA() + " + " + offer.getCostB() + " for " + offer.getResult()).toList().toString();
    }

    static String animations(VillagerCreateEngineerEntity engineer) {
        return engineer.getAnimatableInstanceCache().getManager().getAnimationControllers().values().stream()
                .map(controller -> controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName()).toList().toString();
    }
}

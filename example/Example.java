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

// The start: plays the game's part in one short session and prints what the mod does.
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(cr_aero_structures.class);
        Level level = new Level(false);
        VillagerCreateEngineerEntity engineer = summon(level);
        print(BuiltInRegistries.ENTITY_TYPE.getKey(ModEntities.VILLAGER_CREATE_ENGINEER.get()), "health", engineer.getAttributeValue(Attributes.MAX_HEALTH),
                "speed", engineer.getAttributeValue(Attributes.MOVEMENT_SPEED), "follow range", engineer.getAttributeValue(Attributes.FOLLOW_RANGE));
        Player player = new Player();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        print("Login messages:", player.getMessages().size());
        player.getMessages().forEach(message -> print(message.getString(), message.getSiblings().get(0).getStyle()));

        level.setBlockAndUpdate(new BlockPos(10, 0, 0), Blocks.RED_BED.defaultBlockState());
        level.tick();
        print("Bed 10 blocks off: home", engineer.getHomePos(), "bed", engineer.getBedPos());
        level.setDayTime(13000);
        for (int i = 0; i < 1000 && !engineer.isSleeping(); i++) level.tick();
        print("At night: sleeping", engineer.isSleeping(), "at", engineer.getX(), engineer.getY(), engineer.getZ());
        level = new Level(false);
        engineer = summon(level);
        level.tick();
        print("No bed: home", engineer.getHomePos(), "bed", engineer.getBedPos(), "offers", offers(engineer));
        engineer.mobInteract(player, InteractionHand.MAIN_HAND);
        print("Right-click: screen", player.getTradingScreen().title().getString(), "level", player.getTradingScreen().level(), "offers", player.getTradingScreen().offers().size());
        MerchantOffer offer = engineer.getOffers().get(0);
        while (engineer.getOffers().contains(offer)) engineer.notifyTrade(offer);
        print("Sold out after", offer.getUses(), "trades; offers left", engineer.getOffers().size());
        for (int i = 0; i < 24000; i++) level.tick();
        print("24000 ticks later:", offers(engineer));
        engineer.setPos(40, 0, 0);
        for (int i = 0; i < 1000 && engineer.distanceToSqr(0, 0, 0) > 625; i++) level.tick();
        print("Moved 40 blocks off, it walks back to", Math.sqrt(engineer.distanceToSqr(0, 0, 0)), "blocks from home");

        EntityRenderer<VillagerCreateEngineerEntity> renderer = ModLoader.createRenderer(ModEntities.VILLAGER_CREATE_ENGINEER.get());
        print("Renderer:", renderer);
        if (renderer == null) return;
        level = new Level(true);
        engineer = summon(level);
        renderer.render(engineer);
        print("Still:", animations(engineer));
        engineer.setPos(0.2, 0, 0);
        renderer.render(engineer);
        print("Moving:", animations(engineer));
        for (int i = 0; i < 2000 && !animations(engineer).contains("turn"); i++) {
            level.tick();
            renderer.render(engineer);
        }
        print("Head turn:", animations(engineer));
    }

    static VillagerCreateEngineerEntity summon(Level level) {
        VillagerCreateEngineerEntity engineer = ModEntities.VILLAGER_CREATE_ENGINEER.get().create(level);
        level.addFreshEntity(engineer);
        return engineer;
    }

    static void print(Object... parts) { System.out.println(String.join(" ", java.util.Arrays.stream(parts).map(String::valueOf).toList())); }

    static Object offers(VillagerCreateEngineerEntity engineer) {
        return engineer.getOffers().stream().map(offer -> offer.getBaseCostA() + " + " + offer.getCostB() + " -> " + offer.getResult()).toList();
    }

    static Object animations(VillagerCreateEngineerEntity engineer) {
        return engineer.getAnimatableInstanceCache().getManager().getAnimationControllers().values().stream()
                .map(controller -> controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName()).toList();
    }
}

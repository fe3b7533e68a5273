package com.example.cr_aero_structures;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.example.cr_aero_structures.entity.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.*;

class EngineerTest {
    static final BlockPos BED = new BlockPos(10, 0, 0);
    final Level level = new Level(false);
    final Player player = new Player();

    @BeforeAll
    static void load() throws Exception { ModLoader.load(cr_aero_structures.class); }

    static VillagerCreateEngineerEntity summon(Level level) {
        VillagerCreateEngineerEntity engineer = ModEntities.VILLAGER_CREATE_ENGINEER.get().create(level);
        level.addFreshEntity(engineer);
        return engineer;
    }

    void tick(int ticks) { for (int i = 0; i < ticks; i++) level.tick(); }

    static String animation(VillagerCreateEngineerEntity engineer, String controller) {
        return engineer.getAnimatableInstanceCache().getManager().getAnimationControllers().get(controller).getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    @Test
    void loadRegistersTheEngineerWithItsAttributes() {
        VillagerCreateEngineerEntity engineer = summon(level);
        assertSame(ModEntities.VILLAGER_CREATE_ENGINEER.get(), BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation("cr_aero_structures", "villager_create_engineer")));
        assertEquals(List.of(30.0, 0.25, 16.0), List.of(engineer.getAttributeValue(Attributes.MAX_HEALTH),
                engineer.getAttributeValue(Attributes.MOVEMENT_SPEED), engineer.getAttributeValue(Attributes.FOLLOW_RANGE)));
    }

    @Test
    void loginSendsTheChannelLink() {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, player.getMessages().size());
        assertEquals(new Style(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://news.example/mod-channel"), true, 0xAAFF),
                player.getMessages().get(0).getSiblings().get(0).getStyle());
    }

    @Test
    void summonDrawsEightDifferentOffers() {
        List<String> offers = summon(level).getOffers().stream().map(offer -> offer.getBaseCostA() + " " + offer.getResult()).distinct().toList();
        assertEquals(8, offers.size());
        assertFalse(offers.toString().contains("air"));
    }

    @Test
    void firstTickTakesTheBedInRangeAsHomeElseTheSpawnSpot() {
        level.setBlockAndUpdate(BED, Blocks.RED_BED.defaultBlockState());
        VillagerCreateEngineerEntity engineer = summon(level);
        // The bed is just beyond the box that this one scans.
        VillagerCreateEngineerEntity loner = summon(level);
        loner.setPos(-16, 0, 0);
        level.tick();
        assertEquals(List.of(Optional.of(BED), Optional.of(BED)), List.of(engineer.getBedPos(), engineer.getHomePos()));
        assertEquals(List.of(Optional.empty(), Optional.of(new BlockPos(-16, 0, 0))), List.of(loner.getBedPos(), loner.getHomePos()));
    }

    @Test
    void rightClickOpensTradingAndASoldOutOfferRestocksAfter24000Ticks() {
        VillagerCreateEngineerEntity engineer = summon(level);
        assertEquals(InteractionResult.CONSUME, engineer.mobInteract(player, InteractionHand.OFF_HAND));
        assertEquals(InteractionResult.CONSUME, summon(new Level(true)).mobInteract(player, InteractionHand.MAIN_HAND));
        assertNull(player.getTradingScreen());
        assertEquals(InteractionResult.SUCCESS, engineer.mobInteract(player, InteractionHand.MAIN_HAND));
        assertEquals(new Player.TradingScreen(player.getTradingScreen().title(), 1, engineer.getOffers()), player.getTradingScreen());
        assertEquals("entity.cr_aero_structures.villager_create_engineer", player.getTradingScreen().title().getString());
        List<MerchantOffer> drawn = List.copyOf(engineer.getOffers());
        for (int i = 0; i < drawn.get(0).getMaxUses(); i++) engineer.notifyTrade(drawn.get(0));
        assertEquals(drawn.subList(1, 8), engineer.getOffers());
        tick(23999);
        assertEquals(7, engineer.getOffers().size());
        level.tick();
        assertEquals(8, engineer.getOffers().stream().filter(offer -> !drawn.contains(offer)).count());
    }

    @Test
    void atNightItWalksToItsBedAndSleeps() {
        level.setBlockAndUpdate(BED, Blocks.RED_BED.defaultBlockState());
        VillagerCreateEngineerEntity engineer = summon(level);
        tick(100);
        assertEquals(0, engineer.getX());
        level.setDayTime(13000);
        tick(100);
        assertTrue(engineer.isSleeping() && engineer.distanceToSqr(10.5, 0, 0.5) < 2);
    }

    @Test
    void fortyBlocksFromHomeItWalksBack() {
        VillagerCreateEngineerEntity engineer = summon(level);
        level.tick();
        engineer.setPos(40, 0, 0);
        for (int i = 0; i < 1000 && engineer.distanceToSqr(0, 0, 0) > 625; i++) level.tick();
        assertTrue(engineer.distanceToSqr(0, 0, 0) <= 625);
    }

    @Test
    void rendererPlaysIdleWalkAndOneHeadTurn() {
        Level client = new Level(true);
        VillagerCreateEngineerEntity engineer = summon(client);
        ModLoader.createRenderer(ModEntities.VILLAGER_CREATE_ENGINEER.get()).render(engineer);
        assertEquals("animation.engineer.idle", animation(engineer, "body_controller"));
        engineer.setPos(0.2, 0, 0);
        for (int i = 0; i < 2000 && animation(engineer, "head_controller").endsWith("idle"); i++) {
            ModLoader.createRenderer(ModEntities.VILLAGER_CREATE_ENGINEER.get()).render(engineer);
            assertEquals(i == 0 ? "animation.engineer.walk" : "animation.engineer.idle", animation(engineer, "body_controller"));
            client.tick();
        }
        assertTrue(animation(engineer, "head_controller").startsWith("animation.engineer.head_turn_"));
        ModLoader.createRenderer(ModEntities.VILLAGER_CREATE_ENGINEER.get()).render(engineer);
        assertEquals("animation.engineer.head_idle", animation(engineer, "head_controller"));
    }
}

/*
 * A trading mob that sells and buys Create-mod items, keeps a bed-based home and animates through
 * GeckoLib. On creation it builds a fixed pool of offer templates and deals a random subset of
 * copies into the live offer list. Each trade counts a use, and a sold-out offer starts a
 * countdown in tick that rerolls the whole live list. On its first server tick it scans for a bed
 * to set its home and bed positions. These are synced entity data, read by the nested goals that
 * walk it to bed at night and back toward home when it strays. Client ticks randomly flag
 * head-turn animations, which the head controller plays once.
 */
package com.example.cr_aero_structures.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class VillagerCreateEngineerEntity extends PathfinderMob implements GeoEntity, Merchant {
    /**
     * GeckoLib animation state for this entity, handed back through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Live offers shown in the trading screen. generateRandomOffers replaces them wholesale, and
     * setTradingPlayer drops sold-out entries when trading ends.
     */
    private final MerchantOffers offers = new MerchantOffers();
    /**
     * Set while a trade screen is open; null means nobody is trading.
     */
    @Nullable private Player tradingPlayer;
    /**
     * Ticks left until the offer list is rerolled; 0 means no restock is pending. Only notifyTrade
     * sets it, and the server side of tick counts it down.
     */
    private int restockTimer = 0;
    /**
     * 24000 ticks is one full in-game day at 20 ticks per second.
     */
    private static final int RESTOCK_DELAY = 24000;
    /**
     * Template pool filled once in the constructor. Live offers are copies of these, so the
     * templates' use counts stay at zero.
     */
    private final List<MerchantOffer> allPossibleOffers = new ArrayList<>();
    /**
     * Home and bed positions reach clients through entity data and start empty until the first
     * server tick fills them.
     */
    private static final EntityDataAccessor<Optional<BlockPos>> DATA_HOME_POS =
            SynchedEntityData.defineId(VillagerCreateEngineerEntity.class, EntityDataSerializers.OPTIONAL_BLOCK_POS);
    private static final EntityDataAccessor<Optional<BlockPos>> DATA_BED_POS =
            SynchedEntityData.defineId(VillagerCreateEngineerEntity.class, EntityDataSerializers.OPTIONAL_BLOCK_POS);
    /**
     * Plain field that starts false for each new instance, so the bed scan in tick runs once per
     * instance.
     */
    private boolean homeInitialized = false;

    /**
     * Client-only head-turn state: ticks before another turn may start, a flag that tick sets and
     * headPredicate clears, and the chosen animation name.
     */
    private int headTurnCooldown = 0;
    private boolean headTurnActive = false;
    private String currentHeadTurnAnim = null;
    private static final String[] HEAD_TURN_ANIMS = {
            "animation.engineer.head_turn_left",
            "animation.engineer.head_turn_right"
    };

    /**
     * Builds the pool and deals offers during construction, so every instance on either side
     * starts with up to eight offers.
     */
    public VillagerCreateEngineerEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        populateAllPossibleOffers();
        generateRandomOffers();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Both positions default to empty, so the getters never return null; the setters turn a
        // null argument into Optional.empty.
        builder.define(DATA_HOME_POS, Optional.empty());
        builder.define(DATA_BED_POS, Optional.empty());
    }

    public Optional<BlockPos> getHomePos() { return this.entityData.get(DATA_HOME_POS); }
    public void setHomePos(@Nullable BlockPos pos) { this.entityData.set(DATA_HOME_POS, Optional.ofNullable(pos)); }
    public Optional<BlockPos> getBedPos() { return this.entityData.get(DATA_BED_POS); }
    public void setBedPos(@Nullable BlockPos pos) { this.entityData.set(DATA_BED_POS, Optional.ofNullable(pos)); }

    /**
     * Scans a 51 by 11 by 51 box (dx and dz from -25 to 25, dy from -5 to 5), which is 28611 block
     * reads. It takes the first bed in x-then-y-then-z order, not the nearest, and uses it as both
     * bed and home. With no bed, home becomes the current position and the bed stays empty, so
     * GoToBedGoal can never start.
     */
    private void findAndSetHome() {
        BlockPos center = this.blockPosition();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int dx = -25; dx <= 25; dx++)
            for (int dy = -5; dy <= 5; dy++)
                for (int dz = -25; dz <= 25; dz++) {
                    mutable.set(center.getX() + dx, center.getY() + dy, center.getZ() + dz);
                    BlockState state = level().getBlockState(mutable);
                    if (state.getBlock() instanceof BedBlock) {
                        // The mutable cursor keeps moving after this point, so an immutable copy
                        // must be stored.
                        BlockPos bedPos = mutable.immutable();
                        setBedPos(bedPos);
                        setHomePos(bedPos);
                        return;
                    }
                }
        setHomePos(this.blockPosition());
    }

    /**
     * Looks up Create items by id and adds 26 templates: 20 that sell Create items for emeralds,
     * some with a second ingredient, and 6 that buy materials for one emerald. The three trailing
     * numbers of each offer are max uses, xp and price multiplier.
     */
    private void populateAllPossibleOffers() {
        Item shaft = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "shaft"));
        Item cogwheel = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "cogwheel"));
        Item andesiteAlloy = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "andesite_alloy"));
        Item roseQuartz = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "rose_quartz"));
        Item gearbox = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "gearbox"));
        Item beltConnector = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "belt_connector"));
        Item crushingWheel = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "crushing_wheel"));
        Item electronTube = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "electron_tube"));
        Item mechanicalPress = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_press"));
        Item mechanicalHarvester = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_harvester"));
        Item mechanicalDrill = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_drill"));
        Item mechanicalSaw = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_saw"));
        Item wrench = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "wrench"));
        Item speedometer = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "speedometer"));
        Item chute = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "chute"));
        Item depot = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "depot"));
        Item basin = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "basin"));
        Item mechanicalMixer = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_mixer"));
        Item superGlue = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "super_glue"));
        Item goggles = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "goggles"));

        // Example: one emerald buys four shafts; the offer can be used 16 times, gives 4 xp and
        // has a 0.05 price multiplier.
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 1), Optional.empty(), new ItemStack(shaft, 4), 16, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 1), Optional.empty(), new ItemStack(cogwheel, 2), 12, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.empty(), new ItemStack(andesiteAlloy, 3), 12, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 3), Optional.empty(), new ItemStack(roseQuartz, 1), 8, 2, 0.1f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.empty(), new ItemStack(electronTube, 2), 8, 2, 0.1f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.empty(), new ItemStack(chute, 2), 10, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.empty(), new ItemStack(superGlue, 1), 8, 4, 0.05f));
        // Offers built with Optional.of take a second ingredient. The gearbox costs 3 emeralds
        // plus 2 andesite alloy.
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 3), Optional.of(new ItemCost(andesiteAlloy, 2)), new ItemStack(gearbox, 1), 6, 3, 0.1f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.of(new ItemCost(cogwheel, 1)), new ItemStack(beltConnector, 1), 8, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 4), Optional.of(new ItemCost(andesiteAlloy, 2)), new ItemStack(mechanicalMixer, 1), 4, 2, 0.1f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 3), Optional.of(new ItemCost(andesiteAlloy, 2)), new ItemStack(depot, 1), 6, 3, 0.1f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 3), Optional.of(new ItemCost(andesiteAlloy, 2)), new ItemStack(basin, 1), 6, 3, 0.1f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.of(new ItemCost(andesiteAlloy, 4)), new ItemStack(mechanicalPress, 1), 4, 2, 0.15f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.of(new ItemCost(andesiteAlloy, 4)), new ItemStack(mechanicalHarvester, 1), 4, 2, 0.15f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.of(new ItemCost(andesiteAlloy, 4)), new ItemStack(mechanicalDrill, 1), 4, 2, 0.15f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.of(new ItemCost(andesiteAlloy, 4)), new ItemStack(mechanicalSaw, 1), 4, 2, 0.15f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 6), Optional.empty(), new ItemStack(wrench, 1), 3, 1, 0.2f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.empty(), new ItemStack(speedometer, 1), 4, 2, 0.1f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 8), Optional.empty(), new ItemStack(goggles, 1), 3, 1, 0.2f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 12), Optional.of(new ItemCost(andesiteAlloy, 6)), new ItemStack(crushingWheel, 1), 2, 1, 0.2f));
        // The last six go the other way: the player pays materials and receives one emerald.
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.IRON_INGOT, 4), Optional.empty(), new ItemStack(Items.EMERALD, 1), 16, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 3), Optional.empty(), new ItemStack(Items.EMERALD, 1), 12, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.REDSTONE, 8), Optional.empty(), new ItemStack(Items.EMERALD, 1), 16, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(andesiteAlloy, 6), Optional.empty(), new ItemStack(Items.EMERALD, 1), 12, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(cogwheel, 8), Optional.empty(), new ItemStack(Items.EMERALD, 1), 12, 4, 0.05f));
        allPossibleOffers.add(new MerchantOffer(new ItemCost(Items.COPPER_INGOT, 5), Optional.empty(), new ItemStack(Items.EMERALD, 1), 16, 4, 0.05f));
    }

    /**
     * Clears the live list and shuffles a copy of the pool, leaving the pool's order untouched.
     * With 26 templates, count is min(8, 26) = 8 distinct offers.
     */
    private void generateRandomOffers() {
        offers.clear();
        List<MerchantOffer> shuffled = new ArrayList<>(allPossibleOffers);
        Collections.shuffle(shuffled);
        int count = Math.min(8, shuffled.size());
        // Offers are copied so that use counts on the active list don't touch the template pool
        for (int i = 0; i < count; i++) {
            MerchantOffer original = shuffled.get(i);
            // The base cost is cost A before any price adjustment, so each copy starts from the
            // template price.
            ItemStack costAStack = original.getBaseCostA();
            ItemCost costA = new ItemCost(costAStack.getItem(), costAStack.getCount());
            ItemStack costBStack = original.getCostB();
            // An empty second-cost stack means the template had none, so it maps back to
            // Optional.empty.
            Optional<ItemCost> costB = costBStack.isEmpty() ? Optional.empty() :
                    Optional.of(new ItemCost(costBStack.getItem(), costBStack.getCount()));
            // Uses come from the template, which is never traded, so each copy starts with no
            // uses.
            MerchantOffer copy = new MerchantOffer(costA, costB, original.getResult(),
                    original.getUses(), original.getMaxUses(), original.getXp(), original.getPriceMultiplier());
            offers.add(copy);
        }
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new GoToBedGoal(this, 1.0D));
        this.goalSelector.addGoal(2, new ReturnToHomeGoal(this, 1.2D));
        this.goalSelector.addGoal(3, new StayNearHomeGoal(this, 0.8D));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Gives 30 max health, 0.25 movement speed and a 16-block follow range on top of the
        // standard mob attributes.
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D).add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!level().isClientSide && hand == InteractionHand.MAIN_HAND) {
            openTradingScreen(player);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.CONSUME;
    }

    public void openTradingScreen(Player player) {
        // The player is recorded first, so getTradingPlayer is already set when the Merchant
        // default openTradingScreen builds the menu. The 1 is the merchant level passed to that
        // screen.
        setTradingPlayer(player);
        openTradingScreen(player, this.getDisplayName(), 1);
    }

    /**
     * The maxUses > 0 check keeps offers that have no limit. Example: a wrench offer with 3 max
     * uses and 3 uses is dropped on close, so the list shrinks until the next restock.
     */
    @Override public void setTradingPlayer(@Nullable Player player) {
        this.tradingPlayer = player;
        // The open screen picks offers by index, so sold-out ones leave only once it closes.
        if (player == null) offers.removeIf(offer -> offer.getMaxUses() > 0 && offer.getUses() >= offer.getMaxUses());
    }
    @Nullable @Override public Player getTradingPlayer() { return tradingPlayer; }
    /**
     * Returns the live list itself, so the trading menu and notifyTrade act on the same offer
     * objects.
     */
    @Override public MerchantOffers getOffers() { return offers; }
    /**
     * Offers pushed in from outside are ignored. The list only changes through
     * generateRandomOffers and setTradingPlayer.
     */
    @Override public void overrideOffers(MerchantOffers offers) {}
    /**
     * Each sell-out resets the countdown to the full 24000 ticks, so a later sell-out pushes back
     * the reroll. Trades that leave uses remaining do not touch the timer.
     */
    @Override public void notifyTrade(MerchantOffer offer) {
        offer.increaseUses();
        if (offer.getMaxUses() > 0 && offer.getUses() >= offer.getMaxUses()) {
            restockTimer = RESTOCK_DELAY;
        }
    }
    /**
     * These Merchant hooks are left inert: trade-slot updates are ignored, xp stays 0 and no
     * progress bar is shown.
     */
    @Override public void notifyTradeUpdated(ItemStack stack) {}
    @Override public boolean isClientSide() { return level().isClientSide; }
    @Override public int getVillagerXp() { return 0; }
    @Override public void overrideXp(int xp) {}
    @Override public boolean showProgressBar() { return false; }
    @Override public SoundEvent getNotifyTradeSound() { return SoundEvents.VILLAGER_YES; }

    @Override
    public void tick() {
        super.tick();
        // The scan waits for the first tick because the entity's position is not yet known while
        // it is being constructed.
        if (!level().isClientSide && !homeInitialized) { findAndSetHome(); homeInitialized = true; }
        // No goal runs while it sleeps, so it wakes here once day comes.
        if (!level().isClientSide && isSleeping() && !level().isNight()) stopSleeping();
        // Counts down one per tick and rerolls the whole list when it reaches exactly 0,
        // discarding unsold offers as well. Example: an offer sells out at tick T and the reroll
        // happens at T + 24000.
        if (!level().isClientSide && restockTimer > 0) { restockTimer--; if (restockTimer == 0) generateRandomOffers(); }
        if (level().isClientSide()) {
            if (headTurnCooldown > 0) headTurnCooldown--;
            // Once the cooldown is spent and no turn is pending, a 1-in-60 roll each tick starts a
            // turn. The new cooldown is 100 to 159 ticks, counted from the start of the turn.
            if (headTurnCooldown <= 0 && !headTurnActive && random.nextInt(60) == 0) {
                headTurnActive = true;
                currentHeadTurnAnim = HEAD_TURN_ANIMS[random.nextInt(HEAD_TURN_ANIMS.length)];
                headTurnCooldown = 100 + random.nextInt(60);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The body controller blends over 5 ticks between walk and idle. The head controller uses
        // 0 ticks so a flagged turn switches in at once.
        controllers.add(new AnimationController<>(this, "body_controller", 5, this::bodyPredicate));
        controllers.add(new AnimationController<>(this, "head_controller", 0, this::headPredicate));
    }

    private PlayState bodyPredicate(AnimationState<VillagerCreateEngineerEntity> state) {
        // Sleeping reuses the idle loop, so only movement changes the body animation.
        if (this.isSleeping()) {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("animation.engineer.idle"));
        } else if (state.isMoving()) {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("animation.engineer.walk"));
        } else {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("animation.engineer.idle"));
        }
        return PlayState.CONTINUE;
    }

    private PlayState headPredicate(AnimationState<VillagerCreateEngineerEntity> state) {
        // The flag is cleared right after the turn is queued, so each flagged turn is set only
        // once.
        if (headTurnActive) {
            state.getController().setAnimation(RawAnimation.begin().then(currentHeadTurnAnim, Animation.LoopType.PLAY_ONCE));
            headTurnActive = false;
        } else {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("animation.engineer.head_idle"));
        }
        return PlayState.CONTINUE;
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    /**
     * Walks to the stored bed at night and puts the mob to sleep once it is in reach. Waking
     * happens in the entity's own tick.
     */
    static class GoToBedGoal extends Goal {
        private final VillagerCreateEngineerEntity engineer;
        private final double speed;
        private int cooldown;

        GoToBedGoal(VillagerCreateEngineerEntity engineer, double speed) {
            this.engineer = engineer;
            this.speed = speed;
            // MOVE lets only one goal at a time steer the navigation.
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            if (engineer.isSleeping()) return false;
            // While the mob sleeps, canUse returns before this line, so the 200-poll cooldown only
            // counts down after it wakes.
            if (cooldown > 0) { cooldown--; return false; }
            return engineer.level().isNight() && engineer.getBedPos().isPresent();
        }

        @Override
        public void start() {
            BlockPos bedPos = engineer.getBedPos().get();
            // If the bed block is gone, no path is set and navigation is already done, so
            // canContinueToUse ends the goal at once. The stored bed position is kept.
            if (engineer.level().getBlockState(bedPos).getBlock() instanceof BedBlock) {
                engineer.getNavigation().moveTo(bedPos.getX() + 0.5, bedPos.getY(), bedPos.getZ() + 0.5, speed);
            }
        }

        @Override
        public boolean canContinueToUse() {
            return !engineer.isSleeping() && engineer.getBedPos().isPresent() && !engineer.getNavigation().isDone();
        }

        @Override
        public void stop() {
            engineer.getNavigation().stop();
        }

        @Override
        public void tick() {
            BlockPos bedPos = engineer.getBedPos().get();
            // A squared distance under 2.0 means within about 1.41 blocks of the bed's center.
            if (engineer.distanceToSqr(bedPos.getX() + 0.5, bedPos.getY(), bedPos.getZ() + 0.5) < 2.0) {
                // Sleeping makes canContinueToUse false, so the goal stops at the next check.
                engineer.startSleeping(bedPos);
                cooldown = 200;
            }
        }
    }

    /**
     * Paths straight back to home at the faster 1.2 speed when the mob is more than 25 blocks away
     * (625 is 25 squared). It runs until the path finishes or fails.
     */
    static class ReturnToHomeGoal extends Goal {
        private final VillagerCreateEngineerEntity engineer;
        private final double speed;

        ReturnToHomeGoal(VillagerCreateEngineerEntity engineer, double speed) {
            this.engineer = engineer;
            this.speed = speed;
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            if (engineer.isSleeping()) return false;
            Optional<BlockPos> home = engineer.getHomePos();
            // The distance is measured to the home block's corner, while the path aims at the
            // block's center.
            return home.isPresent() && engineer.distanceToSqr(home.get().getX(), home.get().getY(), home.get().getZ()) > 625.0;
        }

        @Override
        public void start() {
            BlockPos home = engineer.getHomePos().get();
            engineer.getNavigation().moveTo(home.getX() + 0.5, home.getY(), home.getZ() + 0.5, speed);
        }

        @Override
        public boolean canContinueToUse() {
            return !engineer.getNavigation().isDone();
        }

        @Override
        public void stop() {
            engineer.getNavigation().stop();
        }
    }

    /**
     * Sends the mob to a random spot near home when it is beyond the same 25-block radius. The
     * cooldown counts canUse polls between uses.
     */
    static class StayNearHomeGoal extends Goal {
        private final VillagerCreateEngineerEntity engineer;
        private final double speed;
        private int cooldown;

        StayNearHomeGoal(VillagerCreateEngineerEntity engineer, double speed) {
            this.engineer = engineer;
            this.speed = speed;
            this.cooldown = 0;
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            if (engineer.isSleeping()) return false;
            if (cooldown > 0) { cooldown--; return false; }
            Optional<BlockPos> home = engineer.getHomePos();
            return home.isPresent() && engineer.distanceToSqr(home.get().getX(), home.get().getY(), home.get().getZ()) > 625.0;
        }

        @Override
        public void start() {
            BlockPos home = engineer.getHomePos().get();
            // Try a few random air positions around home before falling back to home itself
            for (int i = 0; i < 10; i++) {
                // Offsets span -20 to 20 on x and z and -1 to 1 on y around home.
                int dx = engineer.getRandom().nextInt(41) - 20;
                int dz = engineer.getRandom().nextInt(41) - 20;
                int dy = engineer.getRandom().nextInt(3) - 1;
                BlockPos target = home.offset(dx, dy, dz);
                // Only an air block is accepted as a target. After 10 misses the mob heads to home
                // itself, with a longer 60-poll cooldown instead of 40.
                if (engineer.level().getBlockState(target).isAir()) {
                    engineer.getNavigation().moveTo(target.getX() + 0.5, target.getY(), target.getZ() + 0.5, speed);
                    cooldown = 40;
                    return;
                }
            }
            engineer.getNavigation().moveTo(home.getX() + 0.5, home.getY(), home.getZ() + 0.5, speed);
            cooldown = 60;
        }

        @Override
        public boolean canContinueToUse() {
            // Runs until navigation finishes or gives up.
            return !engineer.getNavigation().isDone();
        }
    }
}

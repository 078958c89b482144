/*
 * Registers the mod's eight entity types through one DeferredRegister in the thetitans_variant
 * namespace, and on the mod event bus gives default attributes to the five titan and minion types.
 * Other code reaches each type through its public DeferredHolder field and get(), which works only
 * after registration has run. Every builder sits inside a supplier, so no EntityType is built when
 * this class loads.
 */
package net.garreren.thetitans_variant.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.garreren.thetitans_variant.entity.EntityMeteorite;
import net.garreren.thetitans_variant.entity.EntitySmallSun;
import net.garreren.thetitans_variant.entity.EntitySun;
import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;
import net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;

@EventBusSubscriber(modid = "thetitans_variant", bus = EventBusSubscriber.Bus.MOD)
public class ModEntity {
    /**
     * A holder is bound only after this register's entries are registered. Calling get() before
     * then fails.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "thetitans_variant");

    /**
     * The three titans use a client tracking range of 1024, against 8 for the minions and the
     * builder default for the sun and meteorite types, so titans stay tracked much farther from
     * the player.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EntitySolarSkeletonTitan>> SolarSkeletonTitan = REGISTRY.register("solar_skeleton_titan", () -> EntityType.Builder.of(EntitySolarSkeletonTitan::new, MobCategory.CREATURE).sized(0.6f, 2.05f).clientTrackingRange(1024).build(key("solar_skeleton_titan")));
    public static final DeferredHolder<EntityType<?>, EntityType<EntityGargoyleTitan>> GargoyleTitan = REGISTRY.register("gargoyle_titan", () -> EntityType.Builder.of(EntityGargoyleTitan::new, MobCategory.CREATURE).sized(1.125f, 2.25f).clientTrackingRange(1024).build(key("gargoyle_titan")));
    /**
     * Same 1.4 by 0.9 hitbox as the lunar spider minion below.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EntityLunarSpiderTitan>> LunarSpiderTitan = REGISTRY.register("lunar_spider_titan", () -> EntityType.Builder.of(EntityLunarSpiderTitan::new, MobCategory.CREATURE).sized(1.4f, 0.9f).clientTrackingRange(1024).build(key("lunar_spider_titan")));
    /**
     * Fire-immune and unharmed by wither rose blocks. The negative riding offset lowers where it
     * sits when it rides another entity.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EntitySolarSkeletonMinion>> SolarSkeletonMinion = REGISTRY.register("solar_skeleton_minion", () -> EntityType.Builder.of(EntitySolarSkeletonMinion::new, MobCategory.CREATURE).fireImmune().immuneTo(Blocks.WITHER_ROSE).sized(0.7f, 2.4f).eyeHeight(2.1f).ridingOffset(-0.875F).clientTrackingRange(8).build(key("solar_skeleton_minion")));
    /**
     * One passenger attachment point, at height 0.765.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EntityLunarSpiderMinion>> LunarSpiderMinion = REGISTRY.register("lunar_spider_minion", () -> EntityType.Builder.of(EntityLunarSpiderMinion::new, MobCategory.CREATURE).sized(1.4f, 0.9f).eyeHeight(0.65f).passengerAttachments(new float[]{0.765F}).clientTrackingRange(8).build(key("lunar_spider_minion")));

    public static final DeferredHolder<EntityType<?>, EntityType<EntitySun>> Sun = REGISTRY.register("sun", () -> EntityType.Builder.of(EntitySun::new, MobCategory.CREATURE).sized(10.0F, 10.0F).build(key("sun")));
    public static final DeferredHolder<EntityType<?>, EntityType<EntitySmallSun>> SmallSun = REGISTRY.register("small_sun", () -> EntityType.Builder.of(EntitySmallSun::new, MobCategory.CREATURE).sized(5.0F, 5.0F).build(key("small_sun")));
    /**
     * Only the meteorite uses MobCategory.MISC. Every other type here is CREATURE.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EntityMeteorite>> METEORITE = REGISTRY.register("meteorite", () -> EntityType.Builder.of(EntityMeteorite::new, MobCategory.MISC).sized(6.0F, 6.0F).build(key("meteorite")));

    /**
     * The name must match the one given to register for that entry, because build stores this key
     * in the EntityType.
     */
    private static ResourceKey<EntityType<?>> key(String name) {
        return ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("thetitans_variant", name));
    }

    /**
     * The event fires after registries are filled, so get() on each holder resolves here. The sun,
     * small sun and meteorite types are never passed, so they get no attributes from this method.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        addAttribute(event, ModEntity.SolarSkeletonTitan.get(), EntitySolarSkeletonTitan.createAttributes());
        addAttribute(event, ModEntity.GargoyleTitan.get(), EntityGargoyleTitan.createAttributes());
        addAttribute(event, ModEntity.LunarSpiderTitan.get(), EntityLunarSpiderTitan.createAttributes());
        addAttribute(event, ModEntity.SolarSkeletonMinion.get(), EntitySolarSkeletonMinion.createAttributes());
        addAttribute(event, ModEntity.LunarSpiderMinion.get(), EntityLunarSpiderMinion.createAttributes());
    }

    /**
     * Skips any type that already has a default supplier. That existing supplier is kept, and
     * builder.build() is never called for the type.
     */
    public static void addAttribute(EntityAttributeCreationEvent event, EntityType<? extends LivingEntity> entityType, AttributeSupplier.Builder builder) {
        if (!DefaultAttributes.hasSupplier(entityType)) {
            event.put(entityType, builder.build());
        }
    }
}

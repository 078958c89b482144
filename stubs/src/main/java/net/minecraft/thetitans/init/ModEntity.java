// Stand-in for the parent mod (net.minecraft.thetitans): the parent's entity types the mod reads, and the one call that registers all of the parent's registers.
package net.minecraft.thetitans.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.entity.extra.EntityItem;
import net.minecraft.thetitans.entity.titan.EntityTitanSpirit;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.IronGolem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntity {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "thetitans");

    public static final DeferredHolder<EntityType<?>, EntityType<EntityItem>> TitanItem = REGISTRY.register("titan_item", () -> EntityType.Builder.<EntityItem>of(EntityItem::new, MobCategory.MISC).sized(0.25F, 0.25F).build(key("titan_item")));
    public static final DeferredHolder<EntityType<?>, EntityType<EntityTitanSpirit>> TitanSpirit = REGISTRY.register("titan_spirit", () -> EntityType.Builder.<EntityTitanSpirit>of(EntityTitanSpirit::new, MobCategory.MISC).build(key("titan_spirit")));
    public static final DeferredHolder<EntityType<?>, EntityType<IronGolem>> StrengthenIronGolem = REGISTRY.register("strengthen_iron_golem", () -> EntityType.Builder.<IronGolem>of(IronGolem::new, MobCategory.MISC).sized(1.4F, 2.7F).build(key("strengthen_iron_golem")));

    private static ResourceKey<EntityType<?>> key(String name) {
        return ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("thetitans", name));
    }

    // Called by the parent's @Mod constructor for every register of the parent.
    public static void register(IEventBus bus) {
        ModSound.REGISTRY.register(bus);
        ModMobEffect.REGISTRY.register(bus);
        REGISTRY.register(bus);
        ModItem.REGISTRY.register(bus);
        ModParticleTypes.REGISTRY.register(bus);
    }
}

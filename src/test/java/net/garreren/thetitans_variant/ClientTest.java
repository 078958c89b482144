/*
 * Checks the client side of the mod in two parts. The first is that the titan spirits mapped at
 * login point to the right entity types, factories and baked model layers, and that those models
 * produce geometry. The second is that each entity type, in several states, draws under the
 * expected set of render types. Drawing goes through Main.render, and the keys of its returned map
 * are the render-type descriptions compared here. The cutout and eyes helpers build those
 * descriptions from a path under the mod's entity textures. Minions get a profession before
 * drawing, since the profession changes which textures appear.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.garreren.thetitans_variant.client.model.titan.ModelLunarSpiderTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelSolarSkeletonTitan;
import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;
import net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModEntity;
import net.garreren.thetitans_variant.init.ModItem;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.thetitans.client.model.state.titan.RenderStateTitanSpirit;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.thetitans.entity.titan.TitanInfo;
import net.minecraft.thetitans.entity.titan.TitanSpiritManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import start.Main;

/** Jobs 15 and 17: the titan spirits mapped at login, and every entity type drawn through its registered renderer. */
class ClientTest extends ModTest {
    /**
     * Base texture paths for the minion assertions; each profession's textures add a suffix such
     * as "_loyalist" or "_templar_eyes" to one of them.
     */
    private static final String SKELETON = "minion/skeleton/solar_skeleton/solar_skeleton", SPIDER = "minion/spider/lunar_spider";

    /**
     * For example, cutout("titans/golem_titans/gargoyle_titan") yields
     * "entity_cutout_no_cull(thetitans_variant:textures/entity/titans/golem_titans/gargoyle_titan.png)".
     */
    private static String cutout(String path) {
        return "entity_cutout_no_cull(thetitans_variant:textures/entity/" + path + ".png)";
    }

    private static String eyes(String path) {
        return "eyes(thetitans_variant:textures/entity/" + path + ".png)";
    }

    /**
     * Keeps only the key set of the render result, so assertions compare which render types were
     * drawn, not how often or in what order.
     */
    private Set<String> drawn(Entity entity) {
        return Main.render(List.of(entity)).keySet();
    }

    /**
     * The profession is set on a freshly spawned minion before drawing, so each call's result
     * depends on the profession argument.
     */
    private Set<String> skeleton(MinionProfession profession) {
        EntitySolarSkeletonMinion minion = spawn(ModEntity.SolarSkeletonMinion.get(), 0, 64, 0);
        minion.setProfession(profession);
        return drawn(minion);
    }

    private Set<String> spider(MinionProfession profession) {
        EntityLunarSpiderMinion minion = spawn(ModEntity.LunarSpiderMinion.get(), 0, 64, 0);
        minion.setProfession(profession);
        return drawn(minion);
    }

    /**
     * Checks one TITAN_MAPPING entry: its type, and the type its factory creates, must be the same
     * instance as the registered type; its layer must be the given location; and its model must
     * emit at least one vertex.
     */
    private void spirit(String key, EntityType<?> type, ModelLayerLocation layer) {
        TitanInfo info = TitanSpiritManager.TITAN_MAPPING.get(key);
        assertSame(type, info.type());
        assertSame(type, info.factory().create(null, level).getType());
        assertSame(layer, info.layer());
        // A one-element array so the lambda can count into it; each call named addVertex on the
        // proxy adds one.
        int[] vertices = {0};
        // The proxy returns itself from every method, so chained vertex calls keep going while
        // only addVertex calls are counted.
        VertexConsumer sink = (VertexConsumer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {VertexConsumer.class}, (p, m, a) -> {
            vertices[0] += m.getName().equals("addVertex") ? 1 : 0;
            return p;
        });
        // The model is posed with a default spirit render state, then drawn into the counting
        // proxy with an identity pose stack.
        info.model().setupAnim(new RenderStateTitanSpirit());
        ((Model) info.model()).renderToBuffer(new PoseStack(), sink, 15728880, 0);
        assertTrue(vertices[0] > 0);
    }

    @Test
    void loginMapsBothTitanSpiritsWithTheirBakedModels() {
        // The key set must equal exactly these two, so an extra or missing spirit mapping fails
        // here.
        assertEquals(Set.of("thetitans_variant.solar_skeleton_titan", "thetitans_variant.lunar_spider_titan"), TitanSpiritManager.TITAN_MAPPING.keySet());
        spirit("thetitans_variant.solar_skeleton_titan", ModEntity.SolarSkeletonTitan.get(), ModelSolarSkeletonTitan.LAYER_LOCATION);
        spirit("thetitans_variant.lunar_spider_titan", ModEntity.LunarSpiderTitan.get(), ModelLunarSpiderTitan.LAYER_LOCATION);
    }

    @Test
    void everyEntityTypeDrawsUnderItsOwnTexturesAndLayers() {
        // With the sword in its offhand, the solar titan's draw set holds its body texture, the
        // sword's item texture, an eyes layer on the block atlas and a lightning layer.
        EntitySolarSkeletonTitan solar = spawn(ModEntity.SolarSkeletonTitan.get(), 0, 64, 0);
        solar.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItem.SolarSword.get()));
        assertEquals(Set.of(cutout("titans/skeleton_titan/wither_skeleton_titan/solar_skeleton_titan"), "entity_cutout_no_cull(thetitans_variant:textures/item/solar_sword.png)",
                "eyes(minecraft:textures/atlas/blocks.png)", "lightning(null)"), drawn(solar));
        assertEquals(Set.of(cutout("titans/golem_titans/gargoyle_titan"), eyes("titans/golem_titans/gargoyle_titan_eye")), drawn(spawn(ModEntity.GargoyleTitan.get(), 0, 64, 0)));
        assertEquals(Set.of(cutout("titans/spider_titan/lunar_spider_titan"), eyes("titans/spider_titan/lunar_spider_titan_eyes")), drawn(spawn(ModEntity.LunarSpiderTitan.get(), 0, 64, 0)));
        // Both suns draw a lightning layer with no texture and nothing else.
        assertEquals(Set.of("lightning(null)"), drawn(spawn(ModEntity.Sun.get(), 0, 64, 0)));
        assertEquals(Set.of("lightning(null)"), drawn(spawn(ModEntity.SmallSun.get(), 0, 64, 0)));
        assertEquals(Set.of("solid(minecraft:textures/atlas/blocks.png)"), drawn(spawn(ModEntity.METEORITE.get(), 0, 64, 0)));

        // A loyalist skeleton draws a single suffixed texture, a priest draws the plain skeleton
        // plus priest clothing, and a templar adds clothing and an eyes layer.
        assertEquals(Set.of(cutout(SKELETON + "_loyalist")), skeleton(MinionProfession.Loyalist));
        assertEquals(Set.of(cutout(SKELETON), cutout(SKELETON + "_priest_clothing")), skeleton(MinionProfession.Priest));
        assertEquals(Set.of(cutout(SKELETON + "_templar"), cutout(SKELETON + "_templar_clothing"), eyes(SKELETON + "_templar_eyes")), skeleton(MinionProfession.Templar));
        assertEquals(Set.of(cutout(SPIDER + "_loyalist")), spider(MinionProfession.Loyalist));
        // Unlike the skeleton, a priest spider draws the loyalist body under its clothing rather
        // than a plain base texture.
        assertEquals(Set.of(cutout(SPIDER + "_loyalist"), cutout(SPIDER + "_priest_clothing")), spider(MinionProfession.Priest));
        assertEquals(Set.of(cutout(SPIDER + "_templar"), cutout(SPIDER + "_templar_clothing"), eyes(SPIDER + "_templar_eyes")), spider(MinionProfession.Templar));
    }

    @Test
    void deadGargoyleLowHealthSwirl() {
        EntityGargoyleTitan gargoyle = spawn(ModEntity.GargoyleTitan.get(), 0, 64, 0);
        // At zero health the gargoyle draws only its dead texture, with no eyes layer.
        gargoyle.setHealth(0);
        assertEquals(Set.of(cutout("titans/golem_titans/gargoyle_titan_dead")), drawn(gargoyle));

        // The swirl texture comes from the parent mod's namespace, not this mod's.
        String swirl = "energy_swirl(thetitans:textures/entity/64x64_disintigration.png)";
        EntityLunarSpiderTitan spider = spawn(ModEntity.LunarSpiderTitan.get(), 0, 64, 0);
        // At a quarter of max health the swirl is drawn, and at zero health it is not, so the
        // swirl needs the titan to be low but still alive.
        spider.setHealth(spider.getMaxHealth() / 4.0F);
        assertTrue(drawn(spider).contains(swirl));
        spider.setHealth(0);
        assertFalse(drawn(spider).contains(swirl));
    }
}

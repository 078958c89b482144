/*
 * Resolves the Solar Sword's item model for a stack with optional custom data and records the
 * texture of each render type drawn. Each texture must exist under the mod's assets. Only an int
 * ItemLayer of 1 gives the glow texture; no data, another key, or ItemLayer 0 give the plain one.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.garreren.thetitans_variant.init.ModItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import org.junit.jupiter.api.Test;

/** Job 6: the Solar Sword's item model picks the plain or the glow model by the stack's ItemLayer. */
class ItemModelTest extends ModTest {
    /**
     * A null key leaves the stack with no custom data; otherwise one int entry is stored under the
     * key.
     */
    private List<String> textures(String key, int layer) {
        ItemStack stack = new ItemStack(ModItem.SolarSword.get());
        if (key != null) {
            CompoundTag tag = new CompoundTag();
            tag.putInt(key, layer);
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
        ItemStackRenderState state = new ItemStackRenderState();
        Minecraft.getInstance().getItemModelResolver().updateForTopItem(state, stack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, false, level, player, 0);
        List<String> textures = new ArrayList<>();
        // The sink ignores every vertex call and returns itself; only the requested render types
        // matter here.
        VertexConsumer sink = (VertexConsumer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {VertexConsumer.class}, (p, m, a) -> p);
        // Each time a render type is requested, its texture path is recorded and checked on the
        // classpath, so a model pointing at a missing file fails here.
        state.render(new PoseStack(), type -> {
            textures.add(type.getTexture().getPath());
            assertNotNull(getClass().getClassLoader().getResource("assets/thetitans_variant/" + type.getTexture().getPath()));
            return sink;
        }, 15728880, 0);
        return textures;
    }

    @Test
    void plainModelWithoutItemLayerGlowModelAtOne() {
        List<String> plain = List.of("textures/item/solar_sword.png");
        assertEquals(plain, textures(null, 0));
        assertEquals(plain, textures("Other", 1));
        assertEquals(plain, textures("ItemLayer", 0));
        assertEquals(List.of("textures/item/solar_sword_glow.png"), textures("ItemLayer", 1));
    }
}

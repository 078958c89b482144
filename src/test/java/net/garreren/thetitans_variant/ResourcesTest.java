/*
 * Checks that the assets the mod's registries and renderers refer to are packed on the test class
 * path under assets/ plus the mod id. Textures are gathered by spawning entities in each
 * profession and state and rendering them. Sound files come from the sounds.json entries, and
 * language keys from items, entity types and creative tabs. Missing paths or keys are collected
 * into a list and compared with an empty one, so a failure names every gap at once.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.garreren.thetitans_variant.init.ModEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.thetitans.entity.titan.TitanSpiritManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import start.Main;

/** Resources: every texture the renderers ask for, every registered sound and every lang key ships. */
class ResourcesTest extends ModTest {
    private static final String NS = TheTitansVariant.MODID;

    /**
     * Looks the path up through the class loader; a non-null URL means the file ships.
     */
    private static boolean ships(String path) {
        return ResourcesTest.class.getClassLoader().getResource("assets/" + NS + "/" + path) != null;
    }

    /**
     * A missing file yields a null stream, which InputStreamReader rejects with an exception, so
     * the test errors instead of failing an assertion.
     */
    private static JsonObject json(String path) throws IOException {
        try (Reader in = new InputStreamReader(ResourcesTest.class.getClassLoader().getResourceAsStream("assets/" + NS + "/" + path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    void everyTextureTheRenderersAskForInEveryProfessionAndStateShips() {
        // One entity of every mod type is spawned at the origin so that its renderer runs in the
        // render pass below.
        for (ResourceLocation id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            if (id.getNamespace().equals(NS)) {
                spawn(BuiltInRegistries.ENTITY_TYPE.getValue(id), 0, 64, 0);
            }
        }
        // Each profession gets a minion of both kinds. A zero-health gargoyle titan and a
        // blood-moon lunar titan follow, so textures for those states are asked for as well.
        for (MinionProfession profession : MinionProfession.values()) {
            spawn(ModEntity.SolarSkeletonMinion.get(), 0, 64, 0).setProfession(profession);
            spawn(ModEntity.LunarSpiderMinion.get(), 0, 64, 0).setProfession(profession);
        }
        spawn(ModEntity.GargoyleTitan.get(), 0, 64, 0).setHealth(0);
        spawn(ModEntity.LunarSpiderTitan.get(), 0, 64, 0).setBloodMoon(true);

        Set<String> asked = new TreeSet<>();
        for (String type : Main.render(level.getEntitiesOfClass(Entity.class, Main.ALL, e -> !(e instanceof Player))).keySet()) {
            // Each key ends with the texture in parentheses. For a key like
            // "X(ns:textures/a.png)", the text after the first '(' up to the last character is
            // kept, and the mod namespace prefix is then stripped to give "textures/a.png".
            String texture = type.substring(type.indexOf('(') + 1, type.length() - 1);
            if (texture.startsWith(NS + ":")) {
                asked.add(texture.substring(NS.length() + 1));
            }
        }
        // Spirit textures and the blood moon phase sheet are added straight from their sources,
        // alongside what the render pass reported.
        TitanSpiritManager.TITAN_MAPPING.values().forEach(info -> asked.add(info.texture().getPath()));
        asked.add("textures/environment/blood_moon_phases.png");
        assertEquals(List.of(), asked.stream().filter(path -> !ships(path)).toList());
    }

    @Test
    void everySoundIsInSoundsJsonWithItsFileAndEveryKeyInTheLanguageFile() throws IOException {
        JsonObject sounds = json("sounds.json");
        for (ResourceLocation id : BuiltInRegistries.SOUND_EVENT.keySet()) {
            if (id.getNamespace().equals(NS)) {
                assertTrue(sounds.has(id.getPath()), id.toString());
                for (JsonElement file : sounds.getAsJsonObject(id.getPath()).getAsJsonArray("sounds")) {
                    // ResourceLocation.parse puts an entry with no namespace into the minecraft
                    // namespace, so its ogg is then looked up under assets/minecraft/sounds.
                    ResourceLocation ogg = ResourceLocation.parse(file.getAsString());
                    assertTrue(ResourcesTest.class.getClassLoader().getResource("assets/" + ogg.getNamespace() + "/sounds/" + ogg.getPath() + ".ogg") != null, ogg.toString());
                }
            }
        }

        // Starts with one entity key listed by hand. It then adds the description ids of every mod
        // item and entity type and the display text of every mod creative tab.
        List<String> keys = new ArrayList<>(List.of("entity.thetitans_variant.wither_skeleton_minion"));
        BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(NS)).forEach(id -> keys.add(BuiltInRegistries.ITEM.getValue(id).getDescriptionId()));
        BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> id.getNamespace().equals(NS)).forEach(id -> keys.add(BuiltInRegistries.ENTITY_TYPE.getValue(id).getDescriptionId()));
        BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream().filter(id -> id.getNamespace().equals(NS)).forEach(id -> keys.add(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id).getDisplayName().getString()));
        JsonObject lang = json("lang/en_us.json");
        assertEquals(List.of(), keys.stream().filter(key -> !lang.has(key)).toList());
    }
}

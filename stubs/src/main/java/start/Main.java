// The start (stand-in for the game's single-player session): loads the mod through the Loader, makes a
// flat server level with a player, uses every spawn egg of the mod's creative tabs, ticks the level,
// renders one frame of every entity into a counting buffer, and prints what happened.
package start;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.garreren.thetitans_variant.entity.EntityMeteorite;
import net.garreren.thetitans_variant.entity.EntitySmallSun;
import net.garreren.thetitans_variant.entity.EntitySun;
import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;
import net.garreren.thetitans_variant.init.ModEntity;
import net.garreren.unknown5473lib.util.SkyRenderUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.thetitans.entity.titan.TitanSpiritManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Main {
    public static final String MODID = "thetitans_variant";
    public static final AABB ALL = new AABB(-1.0E6, -1.0E6, -1.0E6, 1.0E6, 1.0E6, 1.0E6);

    public static void main(String[] args) throws Exception {
        Loader loader = Loader.load();
        System.out.println("Loaded mods: " + loader.containers.keySet());
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.SOUND_EVENT)) {
            List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(MODID)).map(Object::toString).sorted().toList();
            System.out.println(registry.key().location() + ": " + ids.size() + " " + ids);
        }

        ServerLevel level = flatWorld(Level.OVERWORLD);
        Player player = join(level, loader);
        System.out.println("Titan spirits: " + TitanSpiritManager.TITAN_MAPPING.keySet());

        int x = -40;
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            System.out.println("Tab " + tab.getDisplayName().getString() + " (icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem()) + ")");
            for (ItemStack egg : displayItems(tab)) {
                List<Entity> before = new ArrayList<>(level.getEntitiesOfClass(Entity.class, ALL, e -> true));
                String name = BuiltInRegistries.ITEM.getKey(egg.getItem()).getPath();
                useOn(player, egg, new BlockPos(x, 63, x % 8 == 0 ? 20 : -20));
                x += 4;
                System.out.println("  " + name + " -> " + level.getEntitiesOfClass(Entity.class, ALL, e -> !before.contains(e)).stream().map(Main::describe).toList());
            }
        }

        // Runs the 40 ticks back to back with no time budget, since the supplier always reports
        // time left, whereas the game's server spaces its ticks 50 ms apart.
        for (int i = 0; i < 40; i++) {
            level.tick(() -> true);
        }
        List<Entity> entities = level.getEntitiesOfClass(Entity.class, ALL, e -> !(e instanceof Player));
        System.out.println("After 40 ticks: " + entities.size() + " entities, " + entities.stream().filter(e -> e.tickCount > 0).count() + " ticked");

        // Nothing spawns the titans' projectiles without a fight, so one of each joins the frame.
        entities = new ArrayList<>(entities);
        entities.addAll(List.of(new EntitySun(ModEntity.Sun.get(), level), new EntitySmallSun(ModEntity.SmallSun.get(), level), new EntityMeteorite(ModEntity.METEORITE.get(), level)));
        System.out.println("One frame:");
        render(entities).forEach((type, count) -> System.out.println("  " + count + " vertices  " + type));
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY));
        System.out.println("Moon texture at day time " + level.getDayTime() + ": " + SkyRenderUtil.textureFor(SkyRenderUtil.MOON_TEXTURE));
    }

    private static String describe(Entity entity) {
        String text = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath();
        if (entity instanceof EntitySolarSkeletonMinion minion) {
            text += " " + minion.getProfession();
        } else if (entity instanceof EntityLunarSpiderMinion minion) {
            text += " " + minion.getProfession();
        }
        if (entity instanceof LivingEntity living) {
            text += " " + living.getHealth() + "/" + living.getMaxHealth();
        }
        return entity.getVehicle() == null ? text : text + " riding " + BuiltInRegistries.ENTITY_TYPE.getKey(entity.getVehicle().getType()).getPath();
    }

    /** A server level of the dimension with a stone floor at y 63 around the origin. */
    public static ServerLevel flatWorld(ResourceKey<Level> dimension) {
        ServerLevel level = new ServerLevel(dimension);
        for (int x = -64; x <= 64; x++) {
            for (int z = -64; z <= 64; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        return level;
    }

    /** The player joins the level; the single-player client shows it. */
    public static Player join(ServerLevel level, Loader loader) {
        Player player = new ServerPlayer(level, "Dev");
        player.setPos(0, 64, 0);
        level.addFreshEntity(player);
        Minecraft minecraft = Minecraft.getInstance();
        // The client level here wraps the server level, so both sides see the same entities,
        // whereas in the game the client level is a separate copy kept in step over the network.
        minecraft.level = new ClientLevel(level);
        minecraft.player = player;
        loader.logIn(player);
        return player;
    }

    public static List<ItemStack> displayItems(CreativeModeTab tab) {
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        return List.copyOf(tab.getDisplayItems());
    }

    /** The player uses the stack on the top face of the block, as a right click does. */
    public static void useOn(Player player, ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
    }

    /** Renders one frame of each entity and returns the vertex count per render type. */
    public static Map<String, Integer> render(List<? extends Entity> entities) {
        Map<String, Integer> counts = new TreeMap<>();
        MultiBufferSource buffers = type -> new CountingConsumer(counts, type);
        for (Entity entity : entities) {
            Minecraft.getInstance().getEntityRenderDispatcher().render(entity, entity.getX(), entity.getY(), entity.getZ(), 1.0F, new PoseStack(), buffers, 15728880);
        }
        return counts;
    }

    /**
     * Counts each addVertex call per render type and drops every other vertex attribute, so the
     * frame yields vertex totals only and draws nothing.
     */
    private record CountingConsumer(Map<String, Integer> counts, RenderType type) implements VertexConsumer {
        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            counts.merge(type.toString(), 1, Integer::sum);
            return this;
        }

        @Override
        public VertexConsumer setColor(int red, int green, int blue, int alpha) {
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            return this;
        }

        @Override
        public VertexConsumer setUv1(int u, int v) {
            return this;
        }

        @Override
        public VertexConsumer setUv2(int u, int v) {
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            return this;
        }
    }
}

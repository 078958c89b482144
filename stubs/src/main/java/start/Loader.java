// Stand-in for NeoForge 21.4's mod loader, playing its part for one single-player client and no more:
// it reads META-INF/neoforge.mods.toml, constructs the @Mod classes (declared dependencies first) with
// their own mod buses, registers the @EventBusSubscriber classes, and fires the loading events.
package start;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterItemModelsEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Loader {
    private static final String TOML = "META-INF/neoforge.mods.toml";
    private static Loader loaded;

    /** Mod id to its container (with its mod bus) and to its constructed entry object, dependencies first. */
    public final Map<String, ModContainer> containers = new LinkedHashMap<>();
    public final Map<String, Object> mods = new LinkedHashMap<>();

    /** Loads the mod once per process, as the game does, and returns that loader on later calls. */
    public static synchronized Loader load() throws Exception {
        if (loaded == null) {
            Loader loader = new Loader();
            loader.run();
            loaded = loader;
        }
        return loaded;
    }

    private void run() throws Exception {
        URL toml = Loader.class.getClassLoader().getResource(TOML);
        if (toml == null) {
            throw new IllegalStateException("No " + TOML + " on the classpath");
        }
        Map<String, List<Map<String, String>>> tables = readToml(toml);
        String modId = tables.get("mods").get(0).get("modId");

        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        List<Class<?>> annotated = new ArrayList<>();
        for (Class<?> cls : scan(toml)) {
            Mod mod = cls.getAnnotation(Mod.class);
            if (mod != null) {
                modClasses.put(mod.value(), cls);
            }
            if (cls.isAnnotationPresent(EventBusSubscriber.class)) {
                annotated.add(cls);
            }
        }
        if (!modClasses.containsKey(modId)) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class for " + TOML);
        }

        // Declared dependencies that are mods on the classpath load first; the host's own ids
        // (minecraft, neoforge) have no @Mod class and are present by definition.
        List<String> order = new ArrayList<>();
        // Every dependency found on the classpath loads before the mod, whatever its ordering
        // entry says, and version ranges are never checked, whereas NeoForge's loader orders mods
        // by the ordering entry and checks the versionRange.
        for (Map<String, String> dependency : tables.getOrDefault("dependencies." + modId, List.of())) {
            String id = dependency.get("modId");
            if (modClasses.containsKey(id)) {
                order.add(id);
            } else if (!id.equals("minecraft") && !id.equals("neoforge") && "required".equals(dependency.get("type"))) {
                throw new IllegalStateException("Missing required dependency " + id + " of " + modId);
            }
        }
        order.add(modId);
        for (String id : order) {
            construct(id, modClasses.get(id));
        }

        for (Class<?> cls : annotated) {
            EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
            if (!Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                continue;
            }
            String owner = subscriber.modid().isEmpty() ? modId : subscriber.modid();
            IEventBus bus = subscriber.bus() == EventBusSubscriber.Bus.MOD ? containers.get(owner).getEventBus() : NeoForge.EVENT_BUS;
            bus.register(cls);
        }

        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            @SuppressWarnings("unchecked")
            ResourceKey<? extends Registry<?>> key = (ResourceKey<? extends Registry<?>>) registry.key();
            postToMods(new RegisterEvent(key, registry));
        }
        EntityAttributeCreationEvent attributes = postToMods(new EntityAttributeCreationEvent());
        attributes.getAttributes().forEach(DefaultAttributes::put);
        postToMods(new RegisterPayloadHandlersEvent());
        // Posts the setup events on each mod bus in turn on this thread, whereas NeoForge
        // dispatches these events to the mods concurrently and runs the enqueued work afterwards
        // on the main thread.
        postToMods(new FMLCommonSetupEvent()).runEnqueuedWork();

        postToMods(new FMLClientSetupEvent()).runEnqueuedWork();
        postToMods(new EntityRenderersEvent.RegisterLayerDefinitions());
        postToMods(new RegisterRangeSelectItemModelPropertyEvent());
        postToMods(new RegisterItemModelsEvent());
    }

    private void construct(String id, Class<?> cls) throws Exception {
        IEventBus bus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(bus);
        // Takes the first public constructor the class reports, whereas NeoForge's loader rejects
        // a mod class unless it has exactly one public constructor.
        Constructor<?> constructor = cls.getConstructors()[0];
        Object[] args = new Object[constructor.getParameterCount()];
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (types[i] == IEventBus.class) {
                args[i] = bus;
            } else if (types[i] == ModContainer.class) {
                args[i] = container;
            } else if (types[i] == Dist.class) {
                args[i] = Dist.CLIENT;
            } else {
                throw new IllegalStateException("Unsupported @Mod constructor argument " + types[i]);
            }
        }
        containers.put(id, container);
        mods.put(id, constructor.newInstance(args));
    }

    /** Posts the event on every mod bus, in load order, and returns it. */
    public <T extends Event> T postToMods(T event) {
        containers.values().forEach(container -> container.getEventBus().post(event));
        return event;
    }

    /** The player joins the single-player server: its client logs in. */
    public void logIn(Player player) {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
    }

    /** Tables of the toml file: "[[name]]" arrays of key = "value" pairs; other values are skipped. */
    private static Map<String, List<Map<String, String>>> readToml(URL url) throws IOException {
        Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
        Map<String, String> current = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("[[") && line.endsWith("]]")) {
                    current = new LinkedHashMap<>();
                    tables.computeIfAbsent(line.substring(2, line.length() - 2).trim(), k -> new ArrayList<>()).add(current);
                } else if (line.matches("[A-Za-z]+\\s*=\\s*\".*\"")) {
                    int eq = line.indexOf('=');
                    String value = line.substring(eq + 1).trim();
                    current.put(line.substring(0, eq).trim(), value.substring(1, value.length() - 1));
                }
            }
        }
        return tables;
    }

    /** Every class in the classpath folder that holds the mod's toml, loaded without initialising it. */
    private static List<Class<?>> scan(URL toml) throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().contains("$")).sorted().toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Loader.class.getClassLoader()));
        }
        return classes;
    }
}

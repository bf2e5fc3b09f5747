/*
 * Stand-in for part of the host (FML's mod loading), not the host itself: it finds the mod's
 * classes on the class path, constructs the mod, posts the registry and life-cycle events and
 * loads the mod's config, for the launcher in this package.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ModLoader {

    private static final Logger LOGGER = LogManager.getLogger("ModLoader");

    private static final String MOD_ID = "wildplots";
    /** Where the mod's compiled classes are, as a class path folder. */
    private static final String MOD_PACKAGE_DIR = "net/braratia/";

    private static boolean loaded;

    private ModLoader() {
    }

    /**
     * Loads the mod: finds its classes, constructs the @Mod class, subscribes the
     * {@code @Mod.EventBusSubscriber} classes, posts the registry events (Block, Item,
     * ParticleType, SoundEvent, TileEntityType), fills the @ObjectHolder fields, loads the COMMON
     * config, then posts FMLCommonSetupEvent, ParticleFactoryRegisterEvent (client) or
     * FMLDedicatedServerSetupEvent (dedicated), and FMLLoadCompleteEvent. A second call does nothing.
     */
    public static synchronized void load() {
        if (loaded) {
            LOGGER.warn("The mod is already loaded");
            return;
        }
        loaded = true;

        // Forge finds mods through their mod files and metadata; here the mod is whichever class
        // under the one package on the class path carries @Mod with this id, and having none
        // throws.
        List<Class<?>> classes = findModClasses();
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && MOD_ID.equals(mod.value()))
                modClass = c;
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class))
                subscribers.add(c);
        }
        if (modClass == null)
            throw new IllegalStateException("No class annotated @Mod(\"" + MOD_ID + "\") under " + MOD_PACKAGE_DIR + " on the class path");
        LOGGER.info("Found mod {} ({}) and {} event bus subscriber(s)", MOD_ID, modClass.getName(), subscribers.size());

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().setActiveModId(MOD_ID);
        construct(modClass);

        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber.Bus bus = c.getAnnotation(Mod.EventBusSubscriber.class).bus();
            (bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        // Only these five registries get a Register event, unlike Forge, which posts one for every
        // registry it holds, such as entity types and biomes.
        postRegister(modBus, Block.class, Registry.field_212618_g);
        postRegister(modBus, Item.class, Registry.field_212630_s);
        postRegister(modBus, ParticleType.class, Registry.field_212632_u);
        postRegister(modBus, SoundEvent.class, Registry.field_212633_v);
        postRegister(modBus, TileEntityType.class, Registry.field_212626_o);

        fillObjectHolders(classes);

        // Only COMMON configs are loaded here; Forge also loads CLIENT configs on the client and
        // SERVER configs when a server starts.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            if (config.getType() == ModConfig.Type.COMMON)
                config.load();
        }

        // Forge also posts InterModEnqueueEvent and InterModProcessEvent, and FMLClientSetupEvent
        // on the client, and none of these are posted here.
        modBus.post(new FMLCommonSetupEvent());
        if (Host.dedicated)
            modBus.post(new FMLDedicatedServerSetupEvent());
        else
            modBus.post(new ParticleFactoryRegisterEvent());
        modBus.post(new FMLLoadCompleteEvent());
        LOGGER.info("Mod {} loaded", MOD_ID);
    }

    /** Posts FMLServerStartingEvent on the Forge bus; the server's worlds exist by now. */
    public static void serverStarting(MinecraftServer server) {
        // Forge also posts FMLServerAboutToStartEvent before this event and FMLServerStartedEvent
        // after it; here only the starting event is posted.
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
    }

    /** Writes every loaded config to its file. */
    public static void saveConfigs() {
        for (ModConfig config : ModLoadingContext.get().getConfigs())
            config.save();
    }

    private static void construct(Class<?> modClass) {
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Constructing mod class " + modClass.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot construct mod class " + modClass.getName(), e);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void postRegister(IEventBus bus, Class type, Registry registry) {
        bus.post(new RegistryEvent.Register(type, new VanillaBacked(registry, type.getSimpleName())));
    }

    /** Each static @ObjectHolder field gets the object of that name from the first registry holding it. */
    private static void fillObjectHolders(List<Class<?>> classes) {
        Registry<?>[] registries = { Registry.field_212618_g, Registry.field_212630_s, Registry.field_212632_u,
                Registry.field_212633_v, Registry.field_212626_o };
        for (Class<?> c : classes) {
            Field[] fields;
            try {
                fields = c.getDeclaredFields();
            } catch (LinkageError e) {
                continue;
            }
            for (Field f : fields) {
                ObjectHolder holder = f.getAnnotation(ObjectHolder.class);
                if (holder == null)
                    continue;
                // Final fields are skipped here, and only fields that carry their own annotation
                // are filled; Forge also fills the public static final fields of a class annotated
                // @ObjectHolder with a mod id, naming each by its field.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                    LOGGER.warn("@ObjectHolder field {}.{} is not static or is final; skipped", c.getName(), f.getName());
                    continue;
                }
                ResourceLocation name = new ResourceLocation(holder.value());
                Object found = null;
                for (Registry<?> r : registries) {
                    Object o = lookUp(r, name);
                    if (o != null && f.getType().isInstance(o)) {
                        found = o;
                        break;
                    }
                }
                if (found == null) {
                    LOGGER.warn("@ObjectHolder {} for {}.{}: nothing registered under that name", name, c.getName(), f.getName());
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(null, found);
                } catch (IllegalAccessException e) {
                    LOGGER.error("Cannot set @ObjectHolder field " + c.getName() + "." + f.getName(), e);
                }
            }
        }
    }

    /** The object registered under exactly this name, or null. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object lookUp(Registry registry, ResourceLocation name) {
        Object o = registry.func_82594_a(name);
        if (o == null)
            return null;
        ResourceLocation actual = registry.func_177774_c(o);
        return actual != null && actual.toString().equals(name.toString()) ? o : null;
    }

    /** A Forge registry view that puts each value into the game's registry of its type. */
    private static final class VanillaBacked<T> implements IForgeRegistry<T> {

        private final Registry<Object> registry;
        private final String typeName;

        VanillaBacked(Registry<Object> registry, String typeName) {
            this.registry = registry;
            this.typeName = typeName;
        }

        @Override
        public void register(T value) {
            if (!(value instanceof IForgeRegistryEntry))
                throw new IllegalArgumentException("Not a registry entry: " + value);
            ResourceLocation name = ((IForgeRegistryEntry<?>) value).getRegistryName();
            if (name == null)
                throw new IllegalArgumentException(typeName + " " + value + " has no registry name");
            Object existing = lookUp(registry, name);
            if (existing != null) {
                if (existing != value)
                    LOGGER.warn("{} registry already holds {}; the new one is not registered", typeName, name);
                return;
            }
            Registry.func_218325_a(registry, name.toString(), value);
        }

        @Override
        @SafeVarargs
        public final void registerAll(T... values) {
            for (T v : values)
                register(v);
        }
    }

    /** Every class under net/braratia in the class path's folders and jars, in name order. */
    private static List<Class<?>> findModClasses() {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Set<Path> roots = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty())
                roots.add(Paths.get(entry).toAbsolutePath().normalize());
        }
        try {
            Enumeration<URL> urls = loader.getResources(MOD_PACKAGE_DIR.substring(0, MOD_PACKAGE_DIR.length() - 1));
            while (urls.hasMoreElements()) {
                Path root = rootOf(urls.nextElement());
                if (root != null)
                    roots.add(root);
            }
        } catch (IOException e) {
            LOGGER.warn("Cannot ask the class loader for " + MOD_PACKAGE_DIR, e);
        }

        Set<String> names = new TreeSet<>();
        for (Path root : roots) {
            try {
                if (Files.isDirectory(root))
                    scanDirectory(root, names);
                else if (Files.isRegularFile(root) && root.toString().endsWith(".jar"))
                    scanJar(root, names);
            } catch (IOException e) {
                LOGGER.warn("Cannot read class path entry " + root, e);
            }
        }

        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                LOGGER.warn("Cannot load class {}: {}", name, e.toString());
            }
        }
        return classes;
    }

    private static Path rootOf(URL url) {
        try {
            String dir = MOD_PACKAGE_DIR.substring(0, MOD_PACKAGE_DIR.length() - 1);
            if ("file".equals(url.getProtocol())) {
                Path p = Paths.get(url.toURI());
                for (int i = 0; i < dir.split("/").length; i++)
                    p = p.getParent();
                return p;
            }
            if ("jar".equals(url.getProtocol())) {
                String spec = url.getPath();
                int bang = spec.indexOf("!/");
                if (bang > 0)
                    return Paths.get(new URL(spec.substring(0, bang)).toURI());
            }
        } catch (URISyntaxException | IOException | RuntimeException e) {
            LOGGER.debug("Cannot use class path URL {}: {}", url, e.toString());
        }
        return null;
    }

    private static void scanDirectory(Path root, Set<String> names) throws IOException {
        Path dir = root.resolve(MOD_PACKAGE_DIR);
        if (!Files.isDirectory(dir))
            return;
        try (Stream<Path> files = Files.walk(dir)) {
            files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                names.add(className(rel));
            });
        }
    }

    private static void scanJar(Path jar, Set<String> names) throws IOException {
        try (JarFile file = new JarFile(jar.toFile())) {
            Enumeration<JarEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                String n = entries.nextElement().getName();
                if (n.startsWith(MOD_PACKAGE_DIR) && n.endsWith(".class"))
                    names.add(className(n));
            }
        }
    }

    private static String className(String relativePath) {
        return relativePath.substring(0, relativePath.length() - ".class".length()).replace('/', '.');
    }
}

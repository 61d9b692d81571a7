// Stand-in host (not the real game): loads the mod as Forge does, then runs one flat world fed by typed commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.AutomaticEventSubscriber;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Host {
    private static final String[] GAME_PACKAGES = {"net.minecraft.", "net.minecraftforge.", "software.bernie.", "com.mojang.", "standin."};

    public static MinecraftServer server;
    public static ServerLevel level;
    public static ServerPlayer player;

    private Host() {
    }

    public static void main(String[] args) throws IOException {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            run(line);
        }
    }

    /** Loads the mod once per JVM: constructs it, registers its subscribers, fires the loading events, makes the world. */
    public static synchronized void boot() {
        if (server != null) {
            return;
        }
        IEventBus modBus = new EventBus("mod");
        List<Class<?>> classes = modClasses();
        for (Class<?> cls : classes) {
            Mod mod = cls.getAnnotation(Mod.class);
            if (mod != null) {
                try {
                    FMLJavaModLoadingContext.setModEventBus(modBus);
                    cls.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot construct mod " + cls.getName(), e);
                }
                Log.say("Loaded mod " + mod.value() + " (" + cls.getName() + ")");
            }
        }
        for (Class<?> cls : classes) {
            // Client-side subscribers are registered too, since one JVM plays both sides here; a
            // dedicated server would leave them out.
            AutomaticEventSubscriber.inject(cls, modBus, Dist.CLIENT);
        }
        Loading.fire(modBus);
        server = new MinecraftServer();
        level = server.m_129783_();
        player = new ServerPlayer(server, level);
        player.m_7678_(0.5, 63, 0.5, 0, 0);
        level.m_7967_(player);
        SimpleChannel.setServerPlayer(() -> player);
    }

    /** The mod's own classes on the class path: every class that isn't the game's, Forge's, GeckoLib's or the host's. */
    private static List<Class<?>> modClasses() {
        List<Class<?>> out = new ArrayList<>();
        // The mod's classes sit beside the host's (maven's exec:java does not set java.class.path).
        for (Path root : Stream.concat(Stream.of(System.getProperty("java.class.path").split(File.pathSeparator)).map(Path::of),
                Stream.of(hostRoot())).map(p -> p.toAbsolutePath().normalize()).distinct().toList()) {
            String entry = root.toString();
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    if (Stream.of(GAME_PACKAGES).noneMatch(name::startsWith) && !name.contains("Test")) {
                        out.add(Class.forName(name, false, Host.class.getClassLoader()));
                    }
                }
            } catch (IOException | ClassNotFoundException | NoClassDefFoundError e) {
                throw new IllegalStateException("cannot read the mod's classes in " + entry, e);
            }
        }
        return out;
    }

    private static Path hostRoot() {
        try {
            return Path.of(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs one command line; a mistake is printed and the host goes on. */
    public static void run(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty()) {
            return;
        }
        try {
            Commands.run(a);
        } catch (RuntimeException e) {
            Log.say("error: " + e.getMessage());
        }
        if (player.m_21224_()) {
            // The respawn happens at once after the command, without the death screen the game
            // shows.
            respawn();
        }
    }

    /**
     * The dead player presses Respawn: a new player with its UUID and game mode takes its place at the spawn, and
     * Forge's clone event (wasDeath) lets mods copy data while the old player's capabilities answer again for it.
     */
    private static void respawn() {
        ServerPlayer old = player;
        level.m_143261_(old, Entity.RemovalReason.DISCARDED);
        player = new ServerPlayer(server, level);
        player.m_20084_(old.m_20148_());
        // The player always comes back at 0.5 63 0.5; a bed or a set spawn point is not used, as
        // it would be in the game.
        player.m_7678_(0.5, 63, 0.5, 0, 0);
        player.m_150110_().f_35937_ = old.m_150110_().f_35937_;
        player.m_150110_().f_35934_ = old.m_150110_().f_35934_;
        old.reviveCaps();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        old.invalidateCaps();
        level.m_7967_(player);
        Log.say("Respawned as " + Commands.name(player));
    }
}

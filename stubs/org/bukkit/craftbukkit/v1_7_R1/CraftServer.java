// Stand-in for CraftBukkit's server: loads the plugin that plugin.yml names, hands it commands and
// events, runs its tasks on ticks, and lets players act from the console, one line an action.
package org.bukkit.craftbukkit.v1_7_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * In CraftBukkit the plugin manager and the scheduler are separate objects from the server, but
 * here one object is all three.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler {
	private record Registered(JavaPlugin plugin, Listener listener, Method method) {
	}

	private static final class Task {
		final JavaPlugin plugin;
		final Runnable run;
		final long period;
		long next;

		Task(JavaPlugin plugin, Runnable run, long next, long period) {
			this.plugin = plugin;
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	private final File folder;
	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final World world = new World("world");
	private final Location spawn = new Location(world, 0, 64, 0);
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final List<String> commands = new ArrayList<>();
	private final List<Registered> listeners = new ArrayList<>();
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			print("[to CONSOLE] " + message);
		}
	};
	private JavaPlugin plugin;
	private long ticks;
	private int lastTaskId;
	private volatile boolean running = true;

	/** A server whose working folder is folder and whose console prints to out. */
	public CraftServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		synchronized (server) {
			server.load();
		}
		new Thread(() -> {
			while (server.running) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
				synchronized (server) {
					if (server.running) {
						server.tick();
					}
				}
			}
		}).start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (server.running && (line = in.readLine()) != null) {
			synchronized (server) {
				try {
					server.handle(line);
				} catch (RuntimeException e) {
					server.print("[error] " + e);
				}
			}
		}
	}

	/** Reads plugin.yml from the class path, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands.addAll(((Map<String, Object>) description.get("commands")).keySet());
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		enablePlugin(plugin);
		return plugin;
	}

	public void print(String line) {
		out.println(line);
	}

	/** One console line: a player's action, stop, or a command of the console sender. */
	public void handle(String line) {
		line = line.trim();
		String[] words = line.split(" +");
		CraftPlayer player = words.length > 1 ? players.get(words[1].toLowerCase()) : null;
		switch (words[0]) {
		case "" -> {
		}
		case "stop" -> {
			disablePlugin(plugin);
			running = false;
		}
		case "login" -> {
			List<String> permissions = Arrays.asList(words).subList(2, words.length);
			players.put(words[1].toLowerCase(), new CraftPlayer(this, words[1], new HashSet<>(permissions), spawn));
			print(words[1] + " joined the game");
		}
		case "quit" -> {
			callEvent(new PlayerQuitEvent(player));
			players.remove(words[1].toLowerCase());
			print(player.getName() + " left the game");
		}
		case "move" -> {
			Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			if (words.length > 6) {
				to.setYaw(Float.parseFloat(words[5]));
				to.setPitch(Float.parseFloat(words[6]));
			}
			player.location = to;
		}
		case "say" -> say(player, line.split(" +", 3)[2]);
		case "hold" -> player.heldSlot = Integer.parseInt(words[2]);
		case "look" -> {
			player.target = new Block(switch (words[2]) {
			case "gold" -> Material.GOLD_BLOCK;
			case "sign" -> Material.SIGN_POST;
			default -> Material.AIR;
			});
			if (player.target.getState() instanceof Sign sign && words.length > 3) {
				sign.setLine(0, line.split(" +", 4)[3]);
				sign.update();
			}
		}
		case "click" -> callEvent(new PlayerInteractEvent(player, player.target.getType() == Material.AIR ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK));
		case "break" -> {
			if (!callEvent(new BlockBreakEvent(player)).isCancelled()) {
				print(player.getName() + " broke " + player.target.getType());
				player.target = new Block(Material.AIR);
			}
		}
		case "drop" -> {
			if (!callEvent(new PlayerDropItemEvent(player)).isCancelled()) {
				print(player.getName() + " dropped " + player.getItemInHand());
				player.inventory.slots[player.heldSlot] = null;
			}
		}
		case "damage" -> damage(player, new EntityDamageEvent(player, Double.parseDouble(words[2])));
		case "hit" -> damage(player, new EntityDamageByEntityEvent(player, getPlayer(words[2]), Double.parseDouble(words[3])));
		case "shoot" -> {
			Entity shooter = getPlayer(words[2]);
			Arrow arrow = () -> shooter;
			damage(player, new EntityDamageByEntityEvent(player, arrow, Double.parseDouble(words[3])));
		}
		case "info" -> info(player);
		default -> dispatch(console, line);
		}
	}

	/** A line that starts with / is a command, any other is chat. */
	private void say(CraftPlayer player, String text) {
		if (text.startsWith("/")) {
			if (!callEvent(new PlayerCommandPreprocessEvent(player, text)).isCancelled()) {
				player.performCommand(text.substring(1));
			}
		} else {
			AsyncPlayerChatEvent chat = callEvent(new AsyncPlayerChatEvent(player, text));
			if (!chat.isCancelled()) {
				print("<" + player.getName() + "> " + chat.getMessage());
			}
		}
	}

	/** Damage that no handler cancelled comes off the health; at 0 or below the player dies. */
	private void damage(CraftPlayer player, EntityDamageEvent event) {
		if (callEvent(event).isCancelled()) {
			return;
		}
		player.health -= event.getDamage();
		if (player.health <= 0) {
			print(player.getName() + " died");
			player.teleport(spawn);
			player.health = 20;
		}
	}

	private void info(CraftPlayer player) {
		String name = "[info " + player.getName() + "] ";
		print(name + player.location + ", " + player.gameMode + ", health " + player.health + ", food " + player.food + ", exp " + player.exp);
		print(name + "effects " + player.effects + ", armour " + Arrays.toString(player.inventory.armour));
		for (int slot = 0; slot < player.inventory.slots.length; slot++) {
			if (player.inventory.slots[slot] != null) {
				print(name + "slot " + slot + ": " + player.inventory.slots[slot]);
			}
		}
		print(name + "held slot " + player.heldSlot + ", hidden from " + player.hiddenFrom + ", looks at " + player.target.getType()
				+ (player.target.getState() instanceof Sign sign ? " " + Arrays.toString(sign.getLines()) : ""));
	}

	/** Hands a command line, without its slash, to the plugin whose plugin.yml names the command. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String name = words[0].toLowerCase();
		if (commands.contains(name)) {
			// CraftBukkit also matches aliases, checks the command's permission and sends the
			// usage when onCommand returns false. This stub does none of these.
			plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			// CraftBukkit's unknown-command text also points to help.
			sender.sendMessage("Unknown command");
		}
	}

	public <T extends Event> T callEvent(T event) {
		// Handlers run in registration order. Bukkit sorts them by priority and skips the ones
		// marked ignoreCancelled on cancelled events.
		for (Registered registered : List.copyOf(listeners)) {
			if (registered.method().getParameterTypes()[0].isInstance(event)) {
				try {
					registered.method().invoke(registered.listener(), event);
				} catch (InvocationTargetException e) {
					logger.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to the plugin", e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}

	/** Advances one tick and runs the tasks that are due. */
	public void tick() {
		ticks++;
		for (int id : List.copyOf(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task != null && task.next <= ticks) {
				task.next += task.period;
				try {
					task.run.run();
				} catch (RuntimeException e) {
					logger.log(Level.SEVERE, "Task " + id + " failed", e);
				}
			}
		}
	}

	public Logger getLogger() {
		return logger;
	}

	public CraftPlayer getPlayer(String name) {
		// CraftBukkit of this era also matches a name prefix, while this stub matches only whole
		// names, in any case.
		return players.get(name.toLowerCase());
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return players.values();
	}

	public World getWorld(String name) {
		// Only the one world named world exists here.
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin owner) {
		// getMethods finds only public handlers, whereas Bukkit also registers declared non-public
		// ones.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(new Registered(owner, listener, method));
			}
		}
	}

	public void disablePlugin(JavaPlugin disabled) {
		disabled.onDisable();
		listeners.removeIf(registered -> registered.plugin() == disabled);
		tasks.values().removeIf(task -> task.plugin == disabled);
	}

	public void enablePlugin(JavaPlugin enabled) {
		// Bukkit enables a plugin only if it is disabled, but this stub calls onEnable every time.
		enabled.onEnable();
	}

	public int scheduleSyncRepeatingTask(JavaPlugin owner, Runnable task, long delay, long period) {
		tasks.put(++lastTaskId, new Task(owner, task, ticks + delay, period));
		return lastTaskId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}
}

/*
 * Runs a two-team arena minigame from one Bukkit plugin class, which also serves as its own event
 * listener. Players enter through /md join or a [Military] sign and are balanced by name into the
 * red and blue lists. While a one-second countdown task runs they vote for one of three maps; at
 * zero each gets a team kit and is teleported to the chosen map's spawn. Every handler shares the
 * same mutable fields: the name lists, open, countdown, the vote counters, redLives and
 * blauerspawn. onEnable must run loadConfig, locs and items before anyone joins, and a round ends
 * when win() calls clear(), which sends everyone out and restores the lobby state.
 */
package main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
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
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public  class MilitaryDefence extends JavaPlugin implements Listener{
	//Übersicht Teams
	public  ArrayList<String> red = new ArrayList<String>();
	/**
	 * The team lists store player names, not Player objects, so every broadcast looks each name up
	 * again with Bukkit.getPlayer. Joins, leaves, deaths and kicks move names between red, blue
	 * and spec, and clear() empties all of them.
	 */
	public  ArrayList<String> blue = new ArrayList<String>();
	/**
	 * Names that have already voted in the current lobby. /md vote refuses a second vote from a
	 * name found here, and only clear() empties it, so the one-vote rule lasts for a whole round.
	 */
	public  ArrayList<String> votermd = new ArrayList<String>();
	/**
	 * Spectators are players who used /md spectator during a running round, or red and blue
	 * players whose death was final. They see red and blue chat, and the listeners stop them
	 * fighting, dropping items and breaking blocks.
	 */
	public  ArrayList<String> spec = new ArrayList<String>();
//Variablen für Locations
Location lobby;
/**
 * Spawn points, one per map: the mdb fields serve blue, the mdr fields red, spec1 to spec3
 * spectators, and lobby is the waiting area. Only locs() builds them from the config, during
 * onEnable, so a point written by a set command takes effect the next time the plugin is enabled,
 * for example through /md reload.
 */
Location mdb1;
Location mdb2;
Location mdb3;
Location mdr1;
Location mdr2;
Location mdr3;
Location spec1;
Location spec2;
Location spec3;
//Globale Items values
ItemStack helmb;
/**
 * Team kits built once by items(): fields ending in b form the blue set and fields ending in r the
 * red set. The same ItemStack instances are passed to the armor setters and setItem for every
 * player and every respawn.
 */
ItemStack panzerb;
ItemStack hoseb;
ItemStack schuheb;
ItemStack schwertb;
ItemStack bowb;
ItemStack arrowb;
ItemStack pumpkinb;
ItemStack helmr;
ItemStack panzerr;
ItemStack hoser;
ItemStack schuher;
ItemStack schwertr;
ItemStack bowr;
ItemStack arrowr;
ItemStack pumpkinr;
/**
 * Given to spectators in slot 0; onPlayerInteract recognises it by comparing toString output and
 * teleports the holder to the first red player.
 */
ItemStack compass;
/**
 * The leave item, placed in hotbar slot 8; right-clicking while holding it takes the player out of
 * the arena, much like /md leave.
 */
ItemStack flower;
/**
 * Vote counters for Map1, Map2 and Map3. /md vote raises them, the countdown reads them once when
 * it reaches zero, and clear() resets them to 0.
 */
int votes1;
int votes2;
int votes3;
/**
 * Scheduler id of the repeating sign-refresh task, kept so the next sign click can cancel the
 * running task before it starts a new one.
 */
int signTask;

	/**
	 * Lives shared by the whole red team, not kept per player: each lethal hit on any red player
	 * takes one. Once the count is at 0 or below, the red player who died, and every red player
	 * who dies after, becomes a spectator. Example: with 10 lives, the tenth red death sets it to
	 * 0 and that player moves to spec.
	 */
	int redLives = 10;
	/**
	 * Seconds left before the round starts. The value 60 also marks "no countdown": start() and
	 * /md start treat any other value as a running countdown, so only clear() may set it back to
	 * 60. After the round starts, the task's final decrement leaves it at -1.
	 */
	int countdown = 60;
	/**
	 * Scheduler id of the repeating countdown task from start(). It is cancelled before a new task
	 * is scheduled, when the countdown reaches 0, and in clear().
	 */
	int countdownTask;
	/**
	 * Chosen map name, set when the countdown reaches 0. bluejoin, redjoin, spec and the damage
	 * handler compare it case-insensitively to pick a spawn. clear() sets it to the empty string,
	 * which matches none of the three names.
	 */
	String map;
	/**
	 * Message prefix placed before nearly every player message. onEnable reads it from the config
	 * key Tittle, and /md tittle replaces it in memory.
	 */
	String wom;
	/**
	 * Built in onEnable, right after wom is read.
	 */
	String noPermission;
	String State = "Voting...";
	String ArenaName = "";

	/**
	 * True while the lobby accepts joins and votes; it turns false when the countdown reaches 0
	 * and clear() sets it back to true. The damage handler, /md spectator and the leave item's win
	 * check act only while it is false.
	 */
	boolean open = true;
	/**
	 * True until a red player right-clicks the gold block. While it is true, dead blue players
	 * respawn with their kit. After it turns false, each blue death is final and red respawns get
	 * the diamond kit.
	 */
	boolean blauerspawn = true;

	/**
	 * Server logger used for the start, stop and loading messages, each tagged with the plugin
	 * name by hand.
	 */
	Logger log = Bukkit.getLogger();
	
	/**
	 * The order of steps matters. loadConfig writes any missing keys and saves before locs reads
	 * them, items must build the kits before anyone can join, and wom is read only after the
	 * defaults exist, so Tittle always has a value. Events are registered last, once every field
	 * is ready.
	 */
	@SuppressWarnings("deprecation")
	public void onEnable(){
	log.info("[MilitaryDefence] Gestartet");
	loadConfig();
	locs();
	items();
	FileConfiguration cfg = this.getConfig();
	wom = cfg.getString("Tittle");
	// The prefix is copied into this string here, so a later /md tittle changes wom but not
	// noPermission, which keeps the prefix read at enable.
	noPermission = wom + "Du hast dazu keine Rechte!";

	
	//Registriere das Plugin
	 getServer().getPluginManager().registerEvents(this, this);
	}
	
	/**
	 * Disabling, including through /md reload, ends any round: clear() sends each listed player
	 * out through leave() and resets the game fields.
	 */
	public void onDisable(){
	log.info("[MilitaryDefence] Beendet");
	clear();
	}
	
	//Alle Befehle
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Handles every /md subcommand, for players only; any other sender gets a refusal. The
		// branch is chosen by args[0], ignoring case, and the method returns true on every path,
		// so Bukkit never prints the command's usage text.
		if (cmd.getName().equalsIgnoreCase("md")){
			if (sender instanceof Player){
				Player p = (Player) sender;
				
				
				//Sendet Nachricht
				if(args.length==0){
					// With no arguments only the version lines are sent. This early return also
					// keeps the later args[0] reads from failing on an empty array.
					p.sendMessage(wom + "Military Defence v1.0 by exampledev");
					p.sendMessage(wom + "Für §3E§fxample§3N§fetwork");
					
					return true;
				}
				
				
				
				//Setzt Prefix
				if(args[0].equalsIgnoreCase("tittle")){
						// Needs MilitaryDefence.tittle. Exactly two arguments set a custom prefix;
						// any other count, including extra words, restores the default prefix.
						if(p.hasPermission("MilitaryDefence.tittle")){
							
							//Setzt Tittle, wenn was im Command steht
						if(args.length == 2){
					    	FileConfiguration cfg = this.getConfig();
					    	String m = args[1];
					    	// & becomes the § colour marker. Example: /md tittle &6MD stores "§6MD
					    	// " in the config and sets wom to "§6MD §f", so message text after the
					    	// prefix starts in white.
					    	m = m.replaceAll("&", "§");
					    	cfg.set("Tittle", m + " ");
					    	
					    	p.sendMessage("§fDer Tittle ist nun: ");
					    	p.sendMessage(m);
					    	wom = m + " §f";
					    	// The value is saved to disk so the next onEnable reads it back into
					    	// wom.
					    	saveConfig();
					    	return true;
						}else{
							//Setzt Standarttittle wenn nur /md tittle
					    	FileConfiguration cfg = this.getConfig();
					    	cfg.set("Tittle", "§f[MilitaryDefence] ");
					    	
					    	p.sendMessage("§3Der Tittle ist nun: ");
					    	p.sendMessage("§f[§3MilitaryDefence§f] ");
					    	wom = "§f[§3MilitaryDefence§f] ";
					    	saveConfig();
					    	return true;
						}
						}else{
							
							//Nachricht wenn man da keine Rechte hat
							p.sendMessage(noPermission);
						}		
				}
				
				//Hilfe
				else if(args[0].equalsIgnoreCase("help")){
					p.sendMessage(wom + "Befehle:");
					p.sendMessage(wom + "/md join");
					// Each optional line is shown only to holders of the matching permission, so
					// the help lists only what the sender may run.
					if(p.hasPermission("MilitaryDefence.other"))p.sendMessage(wom + "/md join <player>");
					p.sendMessage(wom + "/md leave");
					p.sendMessage(wom + "/md vote");
					// The set commands are listed only for holders of MilitaryDefence.set.
					if(p.hasPermission("MilitaryDefence.set")){p.sendMessage(wom + "/md setlobby");
					p.sendMessage(wom + "/md setred1");
					p.sendMessage(wom + "/md setred2");
					p.sendMessage(wom + "/md setred3");
					p.sendMessage(wom + "/md setblue1");
					p.sendMessage(wom + "/md setblue2");
					p.sendMessage(wom + "/md setblue3");
					p.sendMessage(wom + "/md setspec1");
					p.sendMessage(wom + "/md setspec2");
					p.sendMessage(wom + "/md setspec3");
					}
					if(p.hasPermission("MilitaryDefence.clear")) p.sendMessage(wom + "/md clear");
					if(p.hasPermission("MilitaryDefence.reload")) p.sendMessage(wom + "/md reload");
					if(p.hasPermission("MilitaryDefence.start")) p.sendMessage(wom + "/md start");
					if(p.hasPermission("MilitaryDefence.spectator")) p.sendMessage(wom + "/md spectator");
					if(p.hasPermission("MilitaryDefence.kick.VIP")) p.sendMessage(wom + "/md kick");
				}
				
				else if(args[0].equalsIgnoreCase("start")){
					
					// Needs MilitaryDefence.start and a lobby that is still open.
					if(p.hasPermission("MilitaryDefence.start")){
						
						if(open){
							// countdown is 60 while no countdown runs, so a value below 60 means a
							// countdown is active. It is cut to 5 seconds here, not started.
							if(countdown < 60){
								countdown = 5;
							}else{
								// A countdown still at 60 is treated as no countdown, so the
								// command only reports that too few players are present.
								p.sendMessage(wom + "Es sind nicht genug Spieler da");
							}
						}else{
							
							p.sendMessage(wom + "Es ist kein Spiel in der Vorbereitung!");
						}
						
						
					}else{
						
						p.sendMessage(wom + "Dazu hast du nicht die Rechte!");
					}
				}
				
				//System zum Joinen
				
				else if(args[0].equalsIgnoreCase("join")){
					
					//Man geht normal auf die Arena
					if(args.length == 1){
						// Only red and blue are checked here. Joining also needs an open lobby,
						// and start() chooses the team and teleports the player.
						if(blue.contains(p.getName())|| red.contains(p.getName())){
							p.sendMessage(wom + "Du bist bereits in einen Team!");
						}else{
							if(open){
								start(p);
							}else{
								//Team voll
								p.sendMessage(wom + "Die Arena ist schon voll!");
							}
						}
					}
						//Man schreibt /md join <player> 
						if(args.length == 2){
						// /md join <player> lets a holder of MilitaryDefence.other put an online
						// player into the lobby. The online and team checks run before the
						// permission check, so a sender without the permission still learns
						// whether the target is online or already in a team. The two
						// argument-count checks are separate, so three or more arguments do
						// nothing.
						Player e = Bukkit.getPlayer(args[1]);
						//Überprüft, ob der Spiele onlien ist
						if(e != null){
						if(blue.contains(e.getName()) || red.contains(e.getName())){
							p.sendMessage(wom + "Er ist bereits im Team");
						}else{
						if(p.hasPermission("MilitaryDefence.other")){
							if(open){
								start(e);
							}else{
								p.sendMessage(wom + "Die Arena ist schon voll!");
							}
						}else{
							p.sendMessage(noPermission);
						}

						}
						}else{
							p.sendMessage(wom + "Spieler nicht online");
						}
						}	
					}
				
				
				//Spectatorsystem
				else if(args[0].equalsIgnoreCase("spectator")){
					
					//Überprüft, ob der Spieler die Rechte hat
					if(p.hasPermission("MilitaryDefence.spectator")){
						
						//Controlliert, ob ein Spiel läuft
						if((!(open))){
							//Es läuft ein Spiel
						if(!(red.contains(p.getName()) || blue.contains(p.getName()) || spec.contains(p.getName()))){
							//Spieler ist in keinem Team
							spec(p);
							// spec(p) ran before the name was added, so its own broadcast to the
							// spec list skipped p. The three loops below run after the add and
							// therefore also reach p.
							spec.add(p.getName());
							p.sendMessage(wom + "Du bist nun ein Spectator!");
	        				for(String pl: blue){
	        					Bukkit.getPlayer(pl).sendMessage(wom + p.getName() + " §fist nun §aSpectator§f!");
	        					}
	        				for(String pl: red){
	        					Bukkit.getPlayer(pl).sendMessage(wom + p.getName() + " §fist nun §aSpectator§f!");
	        					}
	        				for(String pl: spec){
	        					Bukkit.getPlayer(pl).sendMessage(wom + p.getName() + " §fist nun §aSpectator§f!");
	        					
	        					}
	        				}else{
	        					//Spieler ist in einen Team oder schon Spectator
	        					p.sendMessage(wom + "Du bist bereits in einen Team oder Spectator!");
	        					return true;
	        				}
					    }else{
					    //Es läuft kein Spiel
					    	p.sendMessage(wom + "Es ist kein Spiel am Laufen!");
					    }
				} else {
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}
				}
				
				

				//Setzt Lobbypunkt
				else if(args[0].equalsIgnoreCase("setlobby")){

					//Überprüft, ob der Spieler die Rechte hat
					if(p.hasPermission("MilitaryDefence.set")){
					// Each set command copies the sender's world name, coordinates, yaw and pitch
					// into one config section, using the same six keys that locs() reads back.
					// Only the config changes here; the matching Location field is rebuilt on the
					// next enable.
					FileConfiguration cfg = this.getConfig();

					//Setzt alles in config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Lobby.World",w);
					cfg.set("Lobby.X",x);
					cfg.set("Lobby.Y",y);
					cfg.set("Lobby.Z",z);
					cfg.set("Lobby.Yaw",yaw);
					cfg.set("Lobby.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Lobbypunkt gesetzt");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Man geht vom Spiel leave
				else if(args[0].equalsIgnoreCase("leave")){
					
					//Suche in allen Listen, ob der Spieler dort vorkommt
					if(blue.contains(p.getName())){
						// leave() runs first to strip the inventory and send the player to spawn;
						// then the name is removed, so the notice below reaches only players still
						// listed. win() then checks for an empty team; while the lobby is open and
						// still has players, it returns at once.
						leave(p);
						blue.remove(p.getName());
						
						p.sendMessage(wom + "Du hast das Team verlassen");
						for(String pl: red){
        					Bukkit.getPlayer(pl).sendMessage(wom + "§b" + p.getName() + " §fhat das Team verlassen!");
        					}
						for(String pl: blue){
        					Bukkit.getPlayer(pl).sendMessage(wom + "§b" + p.getName() + " §fhat das Team verlassen!");
        					}
						for(String pl: spec){
        					Bukkit.getPlayer(pl).sendMessage(wom + "§b" + p.getName() + " §fhat das Team verlassen!");
        					}
        				
						//Gewinncontroller
						win();
						
        				return true;
					}
					if(red.contains(p.getName())){
						leave(p);
						red.remove(p.getName());
						
						p.sendMessage(wom + "Du hast das Team verlassen");
						for(String pl: red){
        					Bukkit.getPlayer(pl).sendMessage(wom + "§c" + p.getName() + " §fhat das Team verlassen!");
        					}
						for(String pl: blue){
        					Bukkit.getPlayer(pl).sendMessage(wom + "§c" + p.getName() + " §fhat das Team verlassen!");
        					}
						for(String pl: spec){
        					Bukkit.getPlayer(pl).sendMessage(wom + "§c" + p.getName() + " §fhat das Team verlassen!");
        					}
        			
						//Gewinncontroller
						win();
						
        				return true;
					}
					// Spectators who leave also trigger win(), but win() looks only at red and
					// blue, so this can end the round only if one of them is already empty.
					if(spec.contains(p.getName())){
						leave(p);
						spec.remove(p.getName());
						
						p.sendMessage(wom + "Du hast das Team verlassen");
						for(String pl: red){
        					Bukkit.getPlayer(pl).sendMessage(wom + "§a" + p.getName() + " §fhat das Team verlassen!");
        					}
						for(String pl: blue){
        					Bukkit.getPlayer(pl).sendMessage(wom + "§a" + p.getName() + " §fhat das Team verlassen!");
        					}
						for(String pl: spec){
        					Bukkit.getPlayer(pl).sendMessage(wom + "§a" + p.getName() + "§fhat das Team verlassen!");
        					}

						//Gewinncontroller
						win();
						
        				return true;
					}else{
						//Der Spieler ist nirgends drin
						p.sendMessage(wom + "Du bist in keinen Team!");
					}
					
				}
				
				//Votingcontroller
				else if(args[0].equalsIgnoreCase("vote")){
					//Versucht eine Zahl zu voten
					if(args.length<2){
						// With fewer than two arguments only the usage text is printed.
						p.sendMessage(wom + "Gebe §3/vote 1|2|3 §fein");
					}else{
						//Überprüft, ob der Spieler in einen Team ist
					if(blue.contains(p.getName())|| red.contains(p.getName())){
						//Überprüft ob, man schon gevoted hat, oder seine 2te Stimme abgeben will
						if ((open) && !(votermd.contains(p.getName()))){
							
							// Votes count only from team members, only while the lobby is open,
							// and once per name. A second argument other than 1, 2 or 3 still adds
							// the name to votermd, so it uses up the vote without raising any
							// counter.
							if(args[1].equalsIgnoreCase("1")){
								votes1++;
							}
							if(args[1].equalsIgnoreCase("2")){
								votes2++;
							}
							if(args[1].equalsIgnoreCase("3")){
								votes3++;
							}
							p.sendMessage(wom + "Du hast gevoted!");
							votermd.add(p.getName());
							//Nachricht, wenn schon gevoted wurde oder kein Voting stattfindet
						}else{
							if((!(open))){
								p.sendMessage(wom + "Es findet kein Voting statt");
							}else{
								p.sendMessage(wom + "Du hast schon gevoted!");
							}
						}
					}else{
						p.sendMessage(wom + "Du bist in keinem Team");
					}
					}
				}
				
				//Zone setzen
				else if(args[0].equalsIgnoreCase("setblue1")){

					//Permission, um Locs zu setzen
					if(p.hasPermission("MilitaryDefence.set")){
					// Stored under Blue1; locs() turns it into mdb1, blue's spawn on Map1.
					FileConfiguration cfg = this.getConfig();

					//Setzt alles in config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Blue1.World",w);
					cfg.set("Blue1.X",x);
					cfg.set("Blue1.Y",y);
					cfg.set("Blue1.Z",z);
					cfg.set("Blue1.Yaw",yaw);
					cfg.set("Blue1.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Spawnpunkt für Team §bBlue §fgesetzt!");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Zone setzen
				else if(args[0].equalsIgnoreCase("setred1")){

					//Permission, um Spawnpunkte zu setzen
					if(p.hasPermission("MilitaryDefence.set")){
					// Stored under Red1 and loaded into mdr1, red's spawn on Map1.
					FileConfiguration cfg = this.getConfig();

					//Speichere Spawnpunkt in Config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Red1.World",w);
					cfg.set("Red1.X",x);
					cfg.set("Red1.Y",y);
					cfg.set("Red1.Z",z);
					cfg.set("Red1.Yaw",yaw);
					cfg.set("Red1.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Spawnpunkt für Team §cRed §fgesetzt!");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Zone setzen
				else if(args[0].equalsIgnoreCase("setblue2")){

					//Permission, um Spawnpunkte zu setzen
					if(p.hasPermission("MilitaryDefence.set")){
					// Stored under Blue2 and loaded into mdb2, blue's spawn on Map2.
					FileConfiguration cfg = this.getConfig();

					//Setzt alles in config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Blue2.World",w);
					cfg.set("Blue2.X",x);
					cfg.set("Blue2.Y",y);
					cfg.set("Blue2.Z",z);
					cfg.set("Blue2.Yaw",yaw);
					cfg.set("Blue2.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Spawnpunkt für Team §bBlue §fgesetzt!");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Zone setzen
				else if(args[0].equalsIgnoreCase("setred2")){

					//Permission, um Spawnpunkte zu setzen
					if(p.hasPermission("MilitaryDefence.set")){
					// Stored under Red2 and loaded into mdr2, red's spawn on Map2.
					FileConfiguration cfg = this.getConfig();

					//Speichere Spawnpunkt in Config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Red2.World",w);
					cfg.set("Red2.X",x);
					cfg.set("Red2.Y",y);
					cfg.set("Red2.Z",z);
					cfg.set("Red2.Yaw",yaw);
					cfg.set("Red2.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Spawnpunkt für Team §cRed §fgesetzt!");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Zone setzen
				else if(args[0].equalsIgnoreCase("setblue3")){

					//Permission, um Spawnpunkte zu setzen
					if(p.hasPermission("MilitaryDefence.set")){
					// Stored under Blue3 and loaded into mdb3, blue's spawn on Map3.
					FileConfiguration cfg = this.getConfig();

					//Setzt alles in config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Blue3.World",w);
					cfg.set("Blue3.X",x);
					cfg.set("Blue3.Y",y);
					cfg.set("Blue3.Z",z);
					cfg.set("Blue3.Yaw",yaw);
					cfg.set("Blue3.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Spawnpunkt für Team §bBlue §fgesetzt!");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Zone setzen
				else if(args[0].equalsIgnoreCase("setred3")){

					//Permission, um Spawnpunkte zu setzen
					if(p.hasPermission("MilitaryDefence.set")){
					// Stored under Red3 and loaded into mdr3, red's spawn on Map3.
					FileConfiguration cfg = this.getConfig();

					//Speichere Spawnpunkt in Config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Red3.World",w);
					cfg.set("Red3.X",x);
					cfg.set("Red3.Y",y);
					cfg.set("Red3.Z",z);
					cfg.set("Red3.Yaw",yaw);
					cfg.set("Red3.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Spawnpunkt für Team §cRed §fgesetzt!");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Zone setzen
				else if(args[0].equalsIgnoreCase("setspec1")){

					//Permission, um Spawnpunkte zu setzen
					if(p.hasPermission("MilitaryDefence.set")){
					// The Spec1 to Spec3 sections load into spec1 to spec3, which spec() uses to
					// place spectators on Map1 to Map3.
					FileConfiguration cfg = this.getConfig();

					//Speichere Spawnpunkte in Config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Spec1.World",w);
					cfg.set("Spec1.X",x);
					cfg.set("Spec1.Y",y);
					cfg.set("Spec1.Z",z);
					cfg.set("Spec1.Yaw",yaw);
					cfg.set("Spec1.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Spawnpunkt für Team §aSpectator §fgesetzt!");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Zone setzen
				else if(args[0].equalsIgnoreCase("setspec2")){

					//Permission, um Spawnpunkte zu setzen
					if(p.hasPermission("MilitaryDefence.set")){
					FileConfiguration cfg = this.getConfig();

					//Speichere Spawnpunkt in Config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Spec2.World",w);
					cfg.set("Spec2.X",x);
					cfg.set("Spec2.Y",y);
					cfg.set("Spec2.Z",z);
					cfg.set("Spec2.Yaw",yaw);
					cfg.set("Spec2.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Spawnpunkt für Team §aSpectator §fgesetzt!");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Zone setzen
				else if(args[0].equalsIgnoreCase("setspec3")){

					//Permission, um Spawnpunkte zu setzen
					if(p.hasPermission("MilitaryDefence.set")){
					FileConfiguration cfg = this.getConfig();

					//Speichere Spawnpunkte in Config
					String w = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					double yaw = p.getLocation().getYaw();
					double pitch  = p.getLocation().getPitch(); 
					cfg.set("Spec3.World",w);
					cfg.set("Spec3.X",x);
					cfg.set("Spec3.Y",y);
					cfg.set("Spec3.Z",z);
					cfg.set("Spec3.Yaw",yaw);
					cfg.set("Spec3.Pitch",pitch);
					saveConfig();
					p.sendMessage(wom + "Spawnpunkt für Team §aSpectator §fgesetzt!");

				}else{
					//Man hat keine Rechte
					p.sendMessage(noPermission);
				}	
				}
				
				//Kickt einen Spieler
				else if(args[0].equalsIgnoreCase("kick")){
					//Versucht jemanden zu kicken
					if(args.length>=2){
						// kick finds a target by name and only removes it from the game: the name
						// leaves its list, leave() sends the player to spawn, and win() may end
						// the round. The target stays connected to the server. Without a second
						// argument nothing happens.
						Player e = Bukkit.getPlayer(args[1]);
						
						//Sicherung, ob der Spieler nicht gekickt werden kann oder online ist
						if(e == null){
							p.sendMessage("Spieler nicht online");
						}else{
							//VIP-Controller
							if(p.hasPermission("MilitaryDefence.kick.VIP")){
								//Wenn Spieler nicht gekickt werden kann
								if(e.hasPermission("MilitaryDefence.kick.VIP") && e.hasPermission("MilitaryDefence.kick.Staff") && e.hasPermission("MilitaryDefence.kick.YT")){
									// The VIP tier cannot remove a target who holds all three kick
									// permissions. The YT tier below is stopped by a target
									// holding both Staff and YT, and the Staff tier by any Staff
									// holder, so each later tier is stopped by fewer target
									// permissions.
									p.sendMessage(wom + "Du kannst diesen Spieler nicht kicken");
								}else{
									//Suche in allen Listen, ob der Spieler dort vorkommt
									if(red.contains(e.getName())){
										// The name is removed before leave() and win(), so win()
										// already sees the smaller team. For example, kicking the
										// last red player during a round empties red and ends the
										// round with a blue win.
										red.remove(e.getName());
										leave(e);
										
										//Gewinnchecker
										win();
										
										//Kick
										e.sendMessage(wom + "Du wurdest von " + p.getName() + " gekickt");	
										p.sendMessage(wom + "Du hast " + e.getName() + " gekickt");	
									}else{
										if(blue.contains(e.getName())){
											blue.remove(e.getName());
											leave(e);
										
											//Gewinnchecker
										    win();
										
										    //Kick
										    e.sendMessage(wom + "Du wurdest von " + p.getName() + " gekickt");	
										    p.sendMessage(wom + "Du hast " + e.getName() + " gekickt");	
										}else{
											if(spec.contains(e.getName())){
												spec.remove(e.getName());
												leave(e);
												//Gewinnchecker
			    								win();
											
												//Kick
												e.sendMessage(wom + "Du wurdest von " + p.getName() + " gekickt");	
												p.sendMessage(wom + "Du hast " + e.getName() + " gekickt");	
											}else{
												
												//Der Spieler wurde nirgendwo gefunden
												p.sendMessage(wom + "Dieser Spieler ist in keinen Team!");
											}
										}
									}
								}
							}
							//YT-Controller
							if(p.hasPermission("MilitaryDefence.kick.YT")){
								
								//Wenn Spieler nicht gekickt werden kann
								if(e.hasPermission("MilitaryDefence.kick.Staff") && e.hasPermission("MilitaryDefence.kick.YT")){
									// The tier checks are separate ifs, not an else chain, so a
									// sender with several tier permissions goes through each in
									// turn. Once one tier has removed the target, later tiers find
									// the name in no list and report that.
									p.sendMessage(wom + "Du kannst diesen Spieler nicht kicken");
								}else{
									if(red.contains(e.getName())){
										red.remove(e.getName());
										leave(e);
										//Gewinnchecker
	    								win();
									
										//Kick
										e.sendMessage(wom + "Du wurdest von " + p.getName() + " gekickt");	
										p.sendMessage(wom + "Du hast " + e.getName() + " gekickt");	
									}else{
										if(blue.contains(e.getName())){
											blue.remove(e.getName());
											leave(e);
											//Gewinnchecker
		    								win();
										
											//Kick
											e.sendMessage(wom + "Du wurdest von " + p.getName() + " gekickt");	
											p.sendMessage(wom + "Du hast " + e.getName() + " gekickt");	
										}else{
											if(spec.contains(e.getName())){
												spec.remove(e.getName());
												leave(e);
												//Gewinnchecker
			    								win();
											
												//Kick
												e.sendMessage(wom + "Du wurdest von " + p.getName() + " gekickt");	
												p.sendMessage(wom + "Du hast " + e.getName() + " gekickt");	
											}else{
												
												//Der Spieler wurde nirgendwo gefunden
												p.sendMessage(wom + "Dieser Spieler ist in keinen Team!");
											}
										}
									}
								}
							}
							//Staff-Controller
							if(p.hasPermission("MilitaryDefence.kick.Staff")){
								
								//Wenn Spieler nicht gekickt werden kann
								if(e.hasPermission("MilitaryDefence.kick.Staff")){
									p.sendMessage(wom + "Du kannst diesen Spieler nicht kicken");
								}else{
									if(red.contains(e.getName())){
									red.remove(e.getName());
									leave(e);
									//Gewinnchecker
									win();
								
									//Kick
									e.sendMessage(wom + "Du wurdest von " + p.getName() + " gekickt");	
									p.sendMessage(wom + "Du hast " + e.getName() + " gekickt");	
									}else{
										if(blue.contains(e.getName())){
											blue.remove(e.getName());
											leave(e);
											//Gewinnchecker
		    								win();
										
											//Kick
											e.sendMessage(wom + "Du wurdest von " + p.getName() + " gekickt");	
											p.sendMessage(wom + "Du hast " + e.getName() + " gekickt");	
										}else{
											if(spec.contains(e.getName())){
												spec.remove(e.getName());
												leave(e);
												//Gewinnchecker
			    								win();
											
												//Kick
												e.sendMessage(wom + "Du wurdest von " + p.getName() + " gekickt");	
												p.sendMessage(wom + "Du hast " + e.getName() + " gekickt");	
											}else{
												
												//Der Spieler wurde nirgendwo gefunden
												p.sendMessage(wom + "Dieser Spieler ist in keinen Team!");
											}
										}
									}
								}
							}
							
						}
						
						

						
					}
				}
				

				//Rebootbefehl
			else if(args[0].equalsIgnoreCase("reload")){
				if(p.hasPermission("MilitaryDefence.reload")){
				// Disabling runs onDisable, which clears the round. Enabling runs onEnable again,
				// which rebuilds the locations and the prefix from the config that the set
				// commands updated and registers the listener once more.
				Bukkit.getPluginManager().disablePlugin(this);
				Bukkit.getPluginManager().enablePlugin(this);
				p.sendMessage("Reloaded!");
			}else{
				p.sendMessage(noPermission);
			}
			}
			
			//Clearbefehl für Spiele
			else if(args[0].equalsIgnoreCase("clear")){
				
			if(p.hasPermission("MilitaryDefence.clear")){
				// Ends the round at once, without choosing a winner or paying rewards.
				clear();
				p.sendMessage("Cleared!");
			}else{
				p.sendMessage(noPermission);
			}
			
			
		}
			
			//Nicht bekannter Befehl
				else {
					// Any other first argument ends up here.
					p.sendMessage(wom + "Command nicht gefunden!");
				}	
				
			}else{
				// Every branch above needs a Player, so other senders only get this refusal.
				sender.sendMessage(wom + "Du bist kein Spieler!");
			}
				
		}
		return true;
		}
	
	
	//Startprozess der Arena
	public void start(Player p){
		
		//Überprüft, ob die Teams voll sind
		if(red.size() == 6 && blue.size() == 6){
			// start() is the common join path for /md join, /md join <player> and the sign. Teams
			// count as full only when both hold six, so at most twelve players fit. A player who
			// is turned away is not teleported to the lobby.
			p.sendMessage(wom + "Die Teams sind voll");
			return;
		}else{
			//Spieler wird in einen Team gesteckt
		if(red.size()<=blue.size()){
			// A join goes to the smaller team, with red taking ties: at 0/0 the player goes red,
			// at 1/0 blue, at 1/1 red again.
			red.add(p.getName());
		}else{
			blue.add(p.getName());
		} 	
		//Wenn etwas im Countdown ist, sende Nachricht, dass ein Spieler gejoined ist
	     if (countdown != 60){
	        	// A player who joins during the countdown is told the seconds left, because the
	        	// task itself announces only at 60, 30 and from 10 down to 0.
	        	p.sendMessage(wom + "Das Spiel beginnt in §3 "+countdown+"§f Sekunden!");
	     }
		
		}
		//Teleportiere in Lobby
		p.teleport(lobby);
		//Pmsg
		p.sendMessage(wom + "Du bist nun in der Lobby");
		// The vote menu lists the same three names that map can take.
		p.sendMessage(wom + "Du kannst für diese Maps Voten:");
		p.sendMessage(wom + "1. Map1-----------§9/md vote 1");
		p.sendMessage(wom + "2. Map2-----------§9/md vote 2");
		p.sendMessage(wom + "3. Map3-----------§9/md vote 3");
		
		
		//Giebt lave item
		p.getInventory().clear();
        // The leave item goes into slot 8 after the inventory is cleared, so a lobby player can
        // right-click it to leave before the round starts.
        p.getInventory().setItem(8,flower);
		
		//Countdownprozess
	     if (red.size()==1 && blue.size() == 1){
	    	 
	        // The countdown only starts when red and blue each hold exactly one player. That is
	        // the moment the second player joins, because start() fills red first.
	        //Ein noch laufender Countdown wird beendet, bevor er neu geplant wird
	        getServer().getScheduler().cancelTask(countdownTask);
	        // The task runs on the main thread every 20 ticks, the first time 20 ticks after
	        // scheduling. It passes MilitaryDefence.this because, inside the anonymous Runnable,
	        // this refers to the Runnable.
	        countdownTask = getServer().getScheduler().scheduleSyncRepeatingTask(MilitaryDefence.this, new Runnable(){
	         public void run(){
	        	 // The first run still sees 60, so the opening announcement comes from the task,
	        	 // not from start().
	        	 if(countdown == 60){
	        		//Pmsg 
	         		for(String redp: red){
	        			Bukkit.getPlayer(redp).sendMessage(wom + "Das Spiel beginnt in " + countdown + " Sekunden!");
	        		}	
	        		for(String bluep: blue){
	        			Bukkit.getPlayer(bluep).sendMessage(wom + "Das Spiel beginnt in " + countdown + " Sekunden!");
	        		}
	             }
	        	 if(countdown == 30){
	        		 //Pmsg
		         		for(String redp: red){
		        			Bukkit.getPlayer(redp).sendMessage(wom + "Das Spiel beginnt in " + countdown + " Sekunden!");
		        		}	
		        		for(String bluep: blue){
		        			Bukkit.getPlayer(bluep).sendMessage(wom + "Das Spiel beginnt in " + countdown + " Sekunden!");
		        		}
		             }
	        	 // Each of the last ten seconds is announced, down to 0. Example: /md start sets
	        	 // countdown to 5, so the next runs announce 5, 4, 3, 2, 1 and 0 before the round
	        	 // starts.
	        	 if(countdown <= 10 && countdown >= 0){
	        		 //Pmsg
		         		for(String redp: red){
		        			Bukkit.getPlayer(redp).sendMessage(wom + "Das Spiel beginnt in " + countdown + " Sekunden!");
		        		}	
		        		for(String bluep: blue){
		        			Bukkit.getPlayer(bluep).sendMessage(wom + "Das Spiel beginnt in " + countdown + " Sekunden!");
		        		} 
	        	 }
	        		//Start der Arena
	        		if(countdown == 0){
	        			//Joinen nicht mehr möglich, das Spiel beginnt
	        			open = false;
	        			// open turns false first, so from here on joins and votes are refused and
	        			// the damage handler starts counting deaths.
	        			State = "In Progress";
	        			//Aussuchen der Map
	        		if(votes1 >= votes2 && votes1 >= votes3){
	        			// Exactly one of these three tests matches. Map1 wins any tie it is part
	        			// of, Map2 beats Map3 on a tie between them, and Map3 needs a strict lead.
	        			// Examples: 0/0/0 picks Map1, 1/2/2 picks Map2, 1/1/2 picks Map3.
	        			map = "Map1";
	        		}
	        		if(votes2 > votes1 && votes2 >= votes3){
	        			map = "Map2";
	        		}
	        		if(votes3 > votes1 && votes3 > votes2){
	        			map = "Map3";
	        		}
	        	//Jeder wird in seine Klasse gesteckt
	        		for(String plp: red){
	             	 	// map must be set before redjoin and bluejoin run, because both choose the
	             	 	// spawn from it.
	             	 	Bukkit.getPlayer(plp).sendMessage(wom + "Das Spiel beginnt!");
	             		Bukkit.getPlayer(plp).sendMessage(wom + "Ihr spielt die Map: §3"+map);
	             		redjoin(Bukkit.getPlayer(plp));
	             	}
					for(String plp: blue){
						 Bukkit.getPlayer(plp).sendMessage(wom + "Das Spiel beginnt!");
	             		Bukkit.getPlayer(plp).sendMessage(wom + "Ihr spielt die Map: §3"+map);
						bluejoin(Bukkit.getPlayer(plp));
					}
					//Tödet den Schedule
	             	getServer().getScheduler().cancelTask(countdownTask);
	  
	        		}
	           // The task ticks once a second (a period of 20 ticks). After the start at 0 the
	           // task is cancelled, and countdown stays below 60 until clear() resets it.
	           countdown = countdown - 1;
	        }
	        }, 20L, 20L);
	     }	 		
	}
	
	
	//Joincontroller für das blaue Team
	public  void bluejoin(Player p){
		//Stellt Spieler zurück
		p.setGameMode(GameMode.ADVENTURE);
		// Puts the player into a fresh state: adventure mode, every active potion effect removed
		// by type, zero experience, and full health and food. bluejoin and redjoin run only when a
		// round starts.
		for(PotionEffect effect: p.getActivePotionEffects()) p.removePotionEffect(effect.getType());
		p.setExp(0);
		p.setHealth(20);
		p.setFoodLevel(20);
		
		//Gebe Items
		@SuppressWarnings("deprecation")
		Inventory inv = p.getInventory();
		
		// The inventory is cleared first, so the lobby layout is replaced by a fixed one: the team
		// armor, sword, bow, arrows and food in slots 0 to 3, and the leave item again in slot 8.
		inv.clear();
		
		p.getInventory().setHelmet(helmb);
		p.getInventory().setChestplate(panzerb);
		p.getInventory().setLeggings(hoseb);
		p.getInventory().setBoots(schuheb);
		inv.setItem(0, schwertb);
		inv.setItem(1, bowb);
		inv.setItem(2, arrowb);
		inv.setItem(3, pumpkinb);
		inv.setItem(8, flower);
		
		
		//Teleportiere
		if(map.equalsIgnoreCase("Map1")){
			// The player is teleported to the blue spawn of the chosen map; a map value that
			// matches none of the three names leaves the player in place.
			p.teleport(mdb1);
		}
		if(map.equalsIgnoreCase("Map2")){
			p.teleport(mdb2);
		}
		if(map.equalsIgnoreCase("Map3")){
			p.teleport(mdb3);
		}
		
		//Message
		p.sendMessage(wom + "Du must den Goldblock vor den Angreifer zu verteidigen");
		p.sendMessage(wom + "Töte die Gegner so oft du kannst!");
		p.sendMessage(wom + "Nach 10 Toden respawnen sie nichtmehr");
		p.sendMessage(wom + "Wenn die Gegner Block zerstören, verliert ihr, wenn alle gestorben sind");
		
	}
	
	//Joincontroller für das rote Team
	public  void redjoin(Player p){
		//Stellt Spieler zurück
		p.setGameMode(GameMode.ADVENTURE);
		for(PotionEffect effect: p.getActivePotionEffects()) p.removePotionEffect(effect.getType());
		p.setExp(0);
		p.setHealth(20);
		p.setFoodLevel(20);
		
		//Gebe Items
		@SuppressWarnings("deprecation")
		Inventory inv = p.getInventory();
		
		inv.clear();
		
		// Red gets the red-dyed leather armor from items() in place of blue's iron set, with the
		// same hotbar layout.
		p.getInventory().setHelmet(helmr);
		p.getInventory().setChestplate(panzerr);
		p.getInventory().setLeggings(hoser);
		p.getInventory().setBoots(schuher);
		inv.setItem(0, schwertr);
		inv.setItem(1, bowr);
		inv.setItem(2, arrowr);
		inv.setItem(3, pumpkinr);
		inv.setItem(8, flower);
		
		
		//Spawne
		if(map.equalsIgnoreCase("Map1")){
			// Red spawns use the mdr point of the chosen map.
			p.teleport(mdr1);
		}
		if(map.equalsIgnoreCase("Map2")){
			p.teleport(mdr2);
		}
		if(map.equalsIgnoreCase("Map3")){
			p.teleport(mdr3);
		}
		
		//Msg
		p.sendMessage(wom + "Du hast die Aufgabe einen Goldblock" + 
		"zu finden");
		p.sendMessage(wom + "Wenn du jedoch zu oft stirbts");
		p.sendMessage(wom + "Respawnt du nicht mehr und die Gegner gewinnen");
		
	}
	
	//Spielende
	public  void win(){
		//Solange die Lobby wartet, gewinnt keiner: nur eine leere Lobby wird zurückgesetzt
		if(open && !(red.isEmpty() && blue.isEmpty())){
			return;
		}
		//Wenn rot keine Spieler hat, hat blau gewonnen
		if(red.isEmpty()){
			//Benachrichtige alle und belohne die blauen
			for(String redp: red){
				Bukkit.getPlayer(redp).sendMessage("§f[§3MilitaryDefence§f] Die Verteidiger haben gewonnen!!!");
			}
			for(String bluep: blue){
				Bukkit.getPlayer(bluep).sendMessage("§f[§3MilitaryDefence§f] Die Verteidiger haben gewonnen!!!");
				// Each blue player runs a reward command as themselves, naming themselves with an
				// amount of 50, so the command runs with that player's own permissions.
				Bukkit.getPlayer(bluep).performCommand("minecoinsystem add " + bluep + " 50");
			}
			// clear() ends the round and empties every list, sending winners and spectators out
			// through leave().
			clear();
		}
		
		//Wenn blau keine Spieler hat, hat rot gewonnen
		if(blue.isEmpty()){
			//Benachrichtige alle und belohne die roten
			for(String bluep: blue){
				Bukkit.getPlayer(bluep).sendMessage("§f[§3MilitaryDefence§f] Die Verteidiger haben gewonnen!!!");
			}
			for(String redp: red){
				Bukkit.getPlayer(redp).sendMessage("§f[§3MilitaryDefence§f] Die Angreifer haben gewonnen!!!");
				// Red's reward mirrors blue's: each remaining red player runs the same command
				// with their own name and 50.
				Bukkit.getPlayer(redp).performCommand("minecoinsystem add " + redp + " 50");
			}
			clear();
		}
	}

	//Leavecontroller
	public  void leave(Player p){
		//Gebe dem Spieler Spawnbefehle und  lösche seinen Inventarinhalt
		p.getInventory().clear();
		// leave() resets the player only and never touches the lists; each caller removes the name
		// itself, some before this call and some after. The four armor slots are emptied along
		// with the main inventory.
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		// The player runs the spawn and items commands as themselves, so where they land and what
		// they receive depends on those commands, not on this class.
		p.performCommand("spawn");
		p.performCommand("items");
		//Mache spieler wieder für die andern sichtbar
		for(Player pl: Bukkit.getOnlinePlayers()){
			// Each online player is told to show this player again, which undoes the hidePlayer
			// calls made in spec().
			pl.showPlayer(p);
		}
	}
	
	//MD-spectatorcontroller
		public  void spec(Player p){
			//Pmsg
			p.sendMessage(wom + "Du bist nun ein §aSpecator§f!");
			//Clear Inventory
			p.getInventory().clear();
			// spec() sets up the player but does not add the name to spec; callers do that, some
			// before this call and some after.
			p.getInventory().setHelmet(null);
			p.getInventory().setChestplate(null);
			p.getInventory().setLeggings(null);
			p.getInventory().setBoots(null);
			
			//Gebe dem Spieler Items
			p.getInventory().setItem(0,compass);
			// The spectator holds only the compass in slot 0 and the leave item in slot 8.
			p.getInventory().setItem(8, flower);
			
			//Mache ihn unsichtbar für alle
			p.setGameMode(GameMode.CREATIVE);
			for(String pl: red){
				// Only red and blue players hide the spectator, so spectators still see each
				// other. Creative mode is set just before this loop.
				Bukkit.getPlayer(pl).hidePlayer(p);
				Bukkit.getPlayer(pl).sendMessage(wom + p.getName() + " §fist nun ein §Spectator§f!");
				
				}
			for(String pl: blue){
				Bukkit.getPlayer(pl).hidePlayer(p);
				Bukkit.getPlayer(pl).sendMessage(wom + p.getName() + " §fist nun ein §Spectator§f!");
				
				}
			for(String pl: spec){
				Bukkit.getPlayer(pl).sendMessage(wom + p.getName() + " §fist nun ein §Spectator§f!");
				}
				
			//Teleportiere auf die Spectatorspawns
			if(map.equalsIgnoreCase("Map1")){
				// The spectator spawn is chosen from map, so this placement works only while a
				// round runs and map holds one of the three names.
				p.teleport(spec1);
			}
			if(map.equalsIgnoreCase("Map2")){
				p.teleport(spec2);
			}
			if(map.equalsIgnoreCase("Map3")){
				p.teleport(spec3);
			}
				
					}
				
			
	
	//Clear-Funktion
	@SuppressWarnings("deprecation")
	public  void clear(){
		
		//Setze alles auf Temporary zurück
		open = true;
    	// Puts every round field back to its lobby value: open, the sign state, no map, ten red
    	// lives, the idle countdown of 60, zero votes and an intact gold block.
    	State = "Voting ...";
    	map = "";
    	redLives = 10;
    	countdown = 60;
    	votes1 = 0;
    	votes2 = 0;
    	votes3 = 0;
    	blauerspawn = true;
    	
    	//Beende den Countdown
    	Bukkit.getScheduler().cancelTask(countdownTask);
    	
    	//Beame alle raus
		for (String pl:blue){
			// Players are sent out before the lists are emptied, because these loops need the
			// names; each name is looked up and passed to leave().
			leave(Bukkit.getPlayer(pl));
		}
		for (String pl:red){
			leave(Bukkit.getPlayer(pl));
		}
		for (String pl:spec){
			leave(Bukkit.getPlayer(pl));
		}
		
		//Lösche alle Listen
		red.clear();
		// votermd is emptied too, so everyone may vote again in the next round. The sign-refresh
		// task keeps running, so the sign goes on showing State.
		blue.clear();
		votermd.clear();
		spec.clear();
	}
	
	//Lade config
public void loadConfig(){
		
		//Setze Defaults, wenn Config nicht existiert
		this.getConfig().addDefault("Lobby.World", "Worldname");
		// The coordinate defaults are text, not numbers. locs() reads them with getDouble, which
		// returns 0 for a non-number, so a point that was never set gets coordinates of 0.
		this.getConfig().addDefault("Lobby.X", "X");
		this.getConfig().addDefault("Lobby.Y", "Y");
		this.getConfig().addDefault("Lobby.Z", "Z");
		this.getConfig().addDefault("Lobby.Yaw", "Yaw");
		this.getConfig().addDefault("Lobby.Pitch","Pitch");
		this.getConfig().addDefault("Blue1.World", "Worldname");
		this.getConfig().addDefault("Blue1.X", "X");
		this.getConfig().addDefault("Blue1.Y", "Y");
		this.getConfig().addDefault("Blue1.Z", "Z");
		this.getConfig().addDefault("Blue1.Yaw", "Yaw");
		this.getConfig().addDefault("Blue1.Pitch","Pitch");
		this.getConfig().addDefault("Red1.World", "Worldname");
		this.getConfig().addDefault("Red1.X", "X");
		this.getConfig().addDefault("Red1.Y", "Y");
		this.getConfig().addDefault("Red1.Z", "Z");
		this.getConfig().addDefault("Red1.Yaw", "Yaw");
		this.getConfig().addDefault("Red1.Pitch","Pitch");
		this.getConfig().addDefault("Blue2.World", "Worldname");
		this.getConfig().addDefault("Blue2.X", "X");
		this.getConfig().addDefault("Blue2.Y", "Y");
		this.getConfig().addDefault("Blue2.Z", "Z");
		this.getConfig().addDefault("Blue2.Yaw", "Yaw");
		this.getConfig().addDefault("Blue2.Pitch","Pitch");
		this.getConfig().addDefault("Red2.World", "Worldname");
		this.getConfig().addDefault("Red2.X", "X");
		this.getConfig().addDefault("Red2.Y", "Y");
		this.getConfig().addDefault("Red2.Z", "Z");
		this.getConfig().addDefault("Red2.Yaw", "Yaw");
		this.getConfig().addDefault("Red2.Pitch","Pitch");
		this.getConfig().addDefault("Blue3.World", "Worldname");
		this.getConfig().addDefault("Blue3.X", "X");
		this.getConfig().addDefault("Blue3.Y", "Y");
		this.getConfig().addDefault("Blue3.Z", "Z");
		this.getConfig().addDefault("Blue3.Yaw", "Yaw");
		this.getConfig().addDefault("Blue3.Pitch","Pitch");
		this.getConfig().addDefault("Red3.World", "Worldname");
		this.getConfig().addDefault("Red3.X", "X");
		this.getConfig().addDefault("Red3.Y", "Y");
		this.getConfig().addDefault("Red3.Z", "Z");
		this.getConfig().addDefault("Red3.Yaw", "Yaw");
		this.getConfig().addDefault("Red3.Pitch","Pitch");
		this.getConfig().addDefault("Spec1.World", "Worldname");
		this.getConfig().addDefault("Spec1.X", "X");
		this.getConfig().addDefault("Spec1.Y", "Y");
		this.getConfig().addDefault("Spec1.Z", "Z");
		this.getConfig().addDefault("Spec1.Yaw", "Yaw");
		this.getConfig().addDefault("Spec1.Pitch","Pitch");
		this.getConfig().addDefault("Spec2.World", "Worldname");
		this.getConfig().addDefault("Spec2.X", "X");
		this.getConfig().addDefault("Spec2.Y", "Y");
		this.getConfig().addDefault("Spec2.Z", "Z");
		this.getConfig().addDefault("Spec2.Yaw", "Yaw");
		this.getConfig().addDefault("Spec2.Pitch","Pitch");
		this.getConfig().addDefault("Spec3.World", "Worldname");
		this.getConfig().addDefault("Spec3.X", "X");
		this.getConfig().addDefault("Spec3.Y", "Y");
		this.getConfig().addDefault("Spec3.Z", "Z");
		this.getConfig().addDefault("Spec3.Yaw", "Yaw");
		this.getConfig().addDefault("Spec3.Pitch","Pitch");
		this.getConfig().addDefault("Tittle", "§f[§3MilitaryDefence§f] ");
		// copyDefaults(true) copies only keys that are missing from the loaded config, so values
		// already saved by the set commands are kept; saveConfig then writes the file.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		log.info("[MilitaryDefence] Config geladen!");
	}

/**
 * Rebuilds all ten Location fields from the config, each from its section's World, X, Y, Z, Yaw
 * and Pitch keys, casting yaw and pitch to float for Location. Bukkit.getWorld returns null for a
 * name with no loaded world, so a point left at its default gets no world.
 */
public void locs(){
	
	//Lade alles aus der Config
	FileConfiguration cfg = this.getConfig();
	String lobbyWorld = cfg.getString("Lobby.World");
	double lobbyX = cfg.getDouble("Lobby.X");
	double lobbyY = cfg.getDouble("Lobby.Y");
	double lobbyZ = cfg.getDouble("Lobby.Z");
	double lobbyYaw = cfg.getDouble("Lobby.Yaw");
	double lobbyPitch = cfg.getDouble("Lobby.Pitch");
	lobby = new Location(Bukkit.getWorld(lobbyWorld),lobbyX,lobbyY,lobbyZ);
	lobby.setYaw((float)lobbyYaw);
	lobby.setPitch((float)lobbyPitch);
	
	String blue1World = cfg.getString("Blue1.World");
	double blue1X = cfg.getDouble("Blue1.X");
	double blue1Y = cfg.getDouble("Blue1.Y");
	double blue1Z = cfg.getDouble("Blue1.Z");
	double blue1Yaw = cfg.getDouble("Blue1.Yaw");
	double blue1Pitch = cfg.getDouble("Blue1.Pitch");
	mdb1 = new Location(Bukkit.getWorld(blue1World),blue1X,blue1Y,blue1Z);
	mdb1.setYaw((float)blue1Yaw);
	mdb1.setPitch((float)blue1Pitch);
	
	String blue2World = cfg.getString("Blue2.World");
	double blue2X = cfg.getDouble("Blue2.X");
	double blue2Y = cfg.getDouble("Blue2.Y");
	double blue2Z = cfg.getDouble("Blue2.Z");
	double blue2Yaw = cfg.getDouble("Blue2.Yaw");
	double blue2Pitch = cfg.getDouble("Blue2.Pitch");
	mdb2 = new Location(Bukkit.getWorld(blue2World),blue2X,blue2Y,blue2Z);
	mdb2.setYaw((float)blue2Yaw);
	mdb2.setPitch((float)blue2Pitch);
	
	String blue3World = cfg.getString("Blue3.World");
	double blue3X = cfg.getDouble("Blue3.X");
	double blue3Y = cfg.getDouble("Blue3.Y");
	double blue3Z = cfg.getDouble("Blue3.Z");
	double blue3Yaw = cfg.getDouble("Blue3.Yaw");
	double blue3Pitch = cfg.getDouble("Blue3.Pitch");
	mdb3 = new Location(Bukkit.getWorld(blue3World),blue3X,blue3Y,blue3Z);
	mdb3.setYaw((float)blue3Yaw);
	mdb3.setPitch((float)blue3Pitch);
	
	String red1World = cfg.getString("Red1.World");
	double red1X = cfg.getDouble("Red1.X");
	double red1Y = cfg.getDouble("Red1.Y");
	double red1Z = cfg.getDouble("Red1.Z");
	double red1Yaw = cfg.getDouble("Red1.Yaw");
	double red1Pitch = cfg.getDouble("Red1.Pitch");
	mdr1 = new Location(Bukkit.getWorld(red1World),red1X,red1Y,red1Z);
	mdr1.setYaw((float)red1Yaw);
	mdr1.setPitch((float)red1Pitch);
	
	String red2World = cfg.getString("Red2.World");
	double red2X = cfg.getDouble("Red2.X");
	double red2Y = cfg.getDouble("Red2.Y");
	double red2Z = cfg.getDouble("Red2.Z");
	double red2Yaw = cfg.getDouble("Red2.Yaw");
	double red2Pitch = cfg.getDouble("Red2.Pitch");
	mdr2 = new Location(Bukkit.getWorld(red2World),red2X,red2Y,red2Z);
	mdr2.setYaw((float)red2Yaw);
	mdr2.setPitch((float)red2Pitch);
	
	String red3World = cfg.getString("Red3.World");
	double red3X = cfg.getDouble("Red3.X");
	double red3Y = cfg.getDouble("Red3.Y");
	double red3Z = cfg.getDouble("Red3.Z");
	double red3Yaw = cfg.getDouble("Red3.Yaw");
	double red3Pitch = cfg.getDouble("Red3.Pitch");
	mdr3 = new Location(Bukkit.getWorld(red3World),red3X,red3Y,red3Z);
	mdr3.setYaw((float)red3Yaw);
	mdr3.setPitch((float)red3Pitch);
	
	String spec1World = cfg.getString("Spec1.World");
	double spec1X = cfg.getDouble("Spec1.X");
	double spec1Y = cfg.getDouble("Spec1.Y");
	double spec1Z = cfg.getDouble("Spec1.Z");
	double spec1Yaw = cfg.getDouble("Spec1.Yaw");
	double spec1Pitch = cfg.getDouble("Spec1.Pitch");
	spec1 = new Location(Bukkit.getWorld(spec1World),spec1X,spec1Y,spec1Z);
	spec1.setYaw((float)spec1Yaw);
	spec1.setPitch((float)spec1Pitch);
	
	String spec2World = cfg.getString("Spec2.World");
	double spec2X = cfg.getDouble("Spec2.X");
	double spec2Y = cfg.getDouble("Spec2.Y");
	double spec2Z = cfg.getDouble("Spec2.Z");
	double spec2Yaw = cfg.getDouble("Spec2.Yaw");
	double spec2Pitch = cfg.getDouble("Spec2.Pitch");
	spec2 = new Location(Bukkit.getWorld(spec2World),spec2X,spec2Y,spec2Z);
	spec2.setYaw((float)spec2Yaw);
	spec2.setPitch((float)spec2Pitch);
	
	String spec3World = cfg.getString("Spec3.World");
	double spec3X = cfg.getDouble("Spec3.X");
	double spec3Y = cfg.getDouble("Spec3.Y");
	double spec3Z = cfg.getDouble("Spec3.Z");
	double spec3Yaw = cfg.getDouble("Spec3.Yaw");
	double spec3Pitch = cfg.getDouble("Spec3.Pitch");
	spec3 = new Location(Bukkit.getWorld(spec3World),spec3X,spec3Y,spec3Z);
	spec3.setYaw((float)spec3Yaw);
	spec3.setPitch((float)spec3Pitch);
	

	
	log.info("[MilitaryDefence] Locations geladen!");
	
}

/**
 * Builds the kits once at enable. The third argument true to addEnchant lets a level pass the
 * normal enchantment limits. Blue wears iron armor and red wears leather dyed red, both with
 * Protection 2; the weapons carry the same enchantments for both teams and differ only in the
 * colour of their display names.
 */
public  void items(){
	//Erschaffe alle Items, mit den Materialien
	//und gibt sie Namen
	//und verzaubert sie
	
	helmb  = new ItemStack(Material.IRON_HELMET);
	ItemMeta helmbm = helmb.getItemMeta();
	helmbm.setDisplayName("§l§bHelm");
	helmbm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
	helmb.setItemMeta(helmbm);
	
	panzerb  = new ItemStack(Material.IRON_CHESTPLATE);
	ItemMeta panzerbm = panzerb.getItemMeta();
	panzerbm.setDisplayName("§l§bBurstpanzer");
	panzerbm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
	panzerb.setItemMeta(panzerbm);
	
	hoseb = new ItemStack(Material.IRON_LEGGINGS);
	ItemMeta hosebm = hoseb.getItemMeta();
	hosebm.setDisplayName("§l§bHose");
	hosebm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
	hoseb.setItemMeta(hosebm);
	
	schuheb = new ItemStack(Material.IRON_BOOTS);
	 ItemMeta schuhebm = schuheb.getItemMeta();
	schuhebm.setDisplayName("§l§bSchuhe");
	schuhebm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
	schuheb.setItemMeta(schuhebm);
	
	schwertb = new ItemStack(Material.IRON_SWORD);
	ItemMeta schwertbm = schwertb.getItemMeta();
	schwertbm.setDisplayName("§l§bSchwert");
	schwertbm.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
	schwertbm.addEnchant(Enchantment.KNOCKBACK, 2, true);
	schwertb.setItemMeta(schwertbm);
	
	// With Infinity, the single arrow in slot 2 is enough to keep shooting.
	bowb = new ItemStack(Material.BOW);
	ItemMeta bowbm = bowb.getItemMeta();
	bowbm.setDisplayName("§l§bBogen");
	bowbm.addEnchant(Enchantment.ARROW_DAMAGE, 2, true);
	bowbm.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
	bowbm.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
	bowb.setItemMeta(bowbm);
	
	arrowb = new ItemStack(Material.ARROW);
	ItemMeta arrowbm = arrowb.getItemMeta();
	arrowbm.setDisplayName("§l§bPfeil");
	arrowb.setItemMeta(arrowbm);
	
	pumpkinb = new ItemStack(Material.PUMPKIN_PIE);
	// The food stacks are set to 64 before the display name is applied.
	pumpkinb.setAmount(64);
	ItemMeta pumpkinbm = pumpkinb.getItemMeta();
	pumpkinbm.setDisplayName("§l§bEssen");
	pumpkinb.setItemMeta(pumpkinbm);
	
	helmr  = new ItemStack(Material.LEATHER_HELMET);
	// The meta is cast to LeatherArmorMeta so it can be dyed red; that cast holds only for leather
	// items.
	LeatherArmorMeta helmrMeta = (LeatherArmorMeta) helmr.getItemMeta();
	helmrMeta.setColor(Color.RED);
	helmrMeta.setDisplayName("§l§cHelm");
	helmrMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
	helmr.setItemMeta(helmrMeta);
	
	panzerr  = new ItemStack(Material.LEATHER_CHESTPLATE);
	LeatherArmorMeta panzerrMeta = (LeatherArmorMeta) panzerr.getItemMeta();
	panzerrMeta.setColor(Color.RED);
	panzerrMeta.setDisplayName("§l§cBrustpanzer");
	panzerrMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
	panzerr.setItemMeta(panzerrMeta);
	
	hoser  = new ItemStack(Material.LEATHER_LEGGINGS);
	LeatherArmorMeta hoserMeta = (LeatherArmorMeta) hoser.getItemMeta();
	hoserMeta.setColor(Color.RED);
	hoserMeta.setDisplayName("§l§cHose");
	hoserMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
	hoser.setItemMeta(hoserMeta);
	
	schuher  = new ItemStack(Material.LEATHER_BOOTS);
	LeatherArmorMeta schuherMeta = (LeatherArmorMeta) schuher.getItemMeta();
	schuherMeta.setColor(Color.RED);
	schuherMeta.setDisplayName("§l§cSchuhe");
	schuherMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
	schuher.setItemMeta(schuherMeta);
	
	schwertr = new ItemStack(Material.IRON_SWORD);
	ItemMeta schwertrMeta = schwertr.getItemMeta();
	schwertrMeta.setDisplayName("§l§cSchwert");
	schwertrMeta.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
	schwertrMeta.addEnchant(Enchantment.KNOCKBACK, 2, true);
	schwertr.setItemMeta(schwertrMeta);
	
	bowr = new ItemStack(Material.BOW);
	ItemMeta bowrMeta = bowr.getItemMeta();
	bowrMeta.setDisplayName("§l§cBogen");
	bowrMeta.addEnchant(Enchantment.ARROW_DAMAGE, 2, true);
	bowrMeta.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
	bowrMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
	bowr.setItemMeta(bowrMeta);
	
	arrowr = new ItemStack(Material.ARROW);
	ItemMeta arrowrMeta = arrowr.getItemMeta();
	arrowrMeta.setDisplayName("§l§cPfeil");
	arrowr.setItemMeta(arrowrMeta);
	
	pumpkinr = new ItemStack(Material.PUMPKIN_PIE);
	pumpkinr.setAmount(64);
	ItemMeta pumpkinrMeta = pumpkinr.getItemMeta();
	pumpkinrMeta.setDisplayName("§l§cEssen");
	pumpkinr.setItemMeta(pumpkinrMeta);
	
	compass = new ItemStack(Material.COMPASS);
	ItemMeta compassm = compass.getItemMeta();
	compassm.setDisplayName("§a§lCompass");
	compass.setItemMeta(compassm);
	
	// The display names set on the compass and leave item are part of the text that
	// onPlayerInteract compares when it checks the held item.
	flower = new ItemStack(Material.FLOWER_POT_ITEM);
	ItemMeta flowerm = flower.getItemMeta();
	flowerm.setDisplayName("§a§lLeave");
	flower.setItemMeta(flowerm);
	
	log.info("[MilitaryDefence] Items geladen!");
}
	
@EventHandler
public void onChat(AsyncPlayerChatEvent e){
	//Getter für Player und sein Chat
	Player p = e.getPlayer();
	String m = e.getMessage();
	//Einmal für jedes Team
	//Wenn jmd im Spec ist
	if(spec.contains(p.getName())){
		 if (!(e.getMessage().startsWith("@")) ){
			 //Versende Nachricht nur bei Spec
			e.setCancelled(true);
			// Cancelling stops the normal broadcast; the loop then sends the text straight to each
			// listed player.
			for(String pl: spec){
				Bukkit.getPlayer(pl).sendMessage("§7§oSpectator §f[§a"+p.getName()+"§f] "+m);
			}
		} else {
			e.setMessage(m.replaceAll("@", ""));
			}
	}

	if(red.contains(p.getName())){
		 if (!(e.getMessage().startsWith("@"))){
			 //Versende Nachricht im Team und bei Spec
				e.setCancelled(true);
				for(String pl: red){
					Bukkit.getPlayer(pl).sendMessage("§f[§c"+p.getName()+"§f] "+m);
				}
				for(String pl: spec){
					Bukkit.getPlayer(pl).sendMessage("§f[§c"+p.getName()+"§f] "+m);
				}
			} else {
				e.setMessage(m.replaceAll("@", ""));
			}
	}
	if(blue.contains(p.getName())){
		if (!(e.getMessage().startsWith("@"))){
			 //Versende Nachricht im Team und bei Spec
				e.setCancelled(true);
				for(String pl: blue){
					Bukkit.getPlayer(pl).sendMessage("§f[§b"+p.getName()+"§f] "+m);
				}
				for(String pl: spec){
					Bukkit.getPlayer(pl).sendMessage("§f[§b"+p.getName()+"§f] "+m);
				}
				return;
			} else {
				e.setMessage(m.replaceAll("@", ""));
			}
	}
}

/**
 * Players in any list may run only commands that start with /md, or exactly /spawn or /items,
 * ignoring case for those two. Anything else is cancelled with a hint to use /md leave or the
 * leave item. The /md test is case-sensitive, and /spawn or /items followed by arguments no longer
 * matches, so both are blocked.
 */
@EventHandler
public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e){
	//Spieler im Spiel dürfen nur /md, /spawn und /items benutzen
	
	Player p = e.getPlayer();
	String cmd = e.getMessage();
	if (red.contains(p.getName()) || blue.contains(p.getName()) || spec.contains(p.getName())) {
		if (!(cmd.startsWith("/md"))) {
			if(!(cmd.equalsIgnoreCase("/spawn")) && !(cmd.equalsIgnoreCase("/items"))){
		e.setCancelled(true); p.sendMessage(""); p.sendMessage(wom + "Du kannst hier keine Befehle benutzen!"); p.sendMessage(wom + "Um wegzugehen schreibe §b/md leave§f!"); p.sendMessage(wom + "Oder benutze das §bLeave-Item§f!"); } } }
			
		}

//Getter für Spieler, wenn er sich den Tot zuzieht
@EventHandler
	public  void onPlayerDamage(EntityDamageEvent e){
		
		//Nur während eines laufenden Spiels
		if (e.getEntity() instanceof Player && !open){
		

	// Reacts to any damage to a listed player while a round runs, not only hits from other
	// players. A lethal hit is cancelled and replaced by the game's own respawn or elimination, so
	// the damage is never applied.
	Player Opfer = (Player) e.getEntity();
	double damage = e.getDamage();
	// The hit counts as lethal when the damage reaches the handle's health. For example, a handle
	// health of 8 and a 12-point hit leave -4, so it is handled here instead of as a normal death.
	double health = ((CraftPlayer) Opfer).getHandle().getHealth();
	double remainingHealth = health - damage;
	//Controller, wenn blau stirbt
	if((this.blue.contains(Opfer.getName()))&&(remainingHealth<=0)){
     // A blue player who dies is first sent back to the blue spawn of the chosen map; blauerspawn
     // then decides whether they stay in the game.
     e.setCancelled(true);
    //Teleportiere ihn auf eine blaue Location
 	if(map.equalsIgnoreCase("Map1")){
				Opfer.teleport(mdb1);
		}
	if(map.equalsIgnoreCase("Map2")){
		Opfer.teleport(mdb2);
	}
	 if(map.equalsIgnoreCase("Map3")){
		 Opfer.teleport(mdb3);
	 }
 
	 //Wenn der Goldblock intakt ist
 	if(blauerspawn){
 		//Heile ihm und clear seine Items
 		Opfer.setExp(0);
		// While the gold block is intact, the player is healed and given the same kit layout that
		// bluejoin gives.
		Opfer.setHealth(20);
		Opfer.setFoodLevel(20);
		@SuppressWarnings("deprecation")
		Inventory inv = Opfer.getInventory();
		
		inv.clear();
		
		//gibt Items
		Opfer.getInventory().setHelmet(helmb);
		Opfer.getInventory().setChestplate(panzerb);
		Opfer.getInventory().setLeggings(hoseb);
		Opfer.getInventory().setBoots(schuheb);
		inv.setItem(0, schwertb);
		inv.setItem(1, bowb);
		inv.setItem(3, pumpkinb);
		inv.setItem(2, arrowb);
		inv.setItem(8, flower);
	}
 	//Definitiv tot
 	 	if(!(blauerspawn)){
 	 		// After the gold block is reached, a blue death is final: the name moves from blue to
 	 		// spec and spec() hides and moves the player. Because the name is added to spec before
 	 		// spec() runs, the player also receives its spectator broadcast.
 	 		spec.add(Opfer.getName());
 	 		this.blue.remove(Opfer.getName());
 	 		Opfer.sendMessage(wom + "Du bist nun ein Spectator!");
 	 		//Spawn ihn auf den Spectatorslocation
 	 		spec(Opfer);
 	 	}
 	 //Chatnachricht
 	 	for(String pl: red){
          // The death notice goes out after the lists change, so an eliminated player receives it
          // as a spectator.
          Bukkit.getPlayer(pl).sendMessage(wom + "§b" + Opfer.getName() + " §fwurde getötet!");
          
         }
          for(String pl: blue){
           Bukkit.getPlayer(pl).sendMessage(wom + "§b" + Opfer.getName() + " §fwurde getötet!");
         }
          for(String pl: spec){
 	          Bukkit.getPlayer(pl).sendMessage(wom + "§b"+ Opfer.getName() + " §fwurde getötet!");
 	    }
          //Wincondition
 	win();
	}
	//Wenn Roter stirbt
 	if((red.contains(Opfer.getName()))&&(remainingHealth<=0)){
       // Red deaths draw on the shared redLives pool rather than on per-player lives.
       e.setCancelled(true);
       //Removet 1 Leben
    redLives = redLives - 1;
    // At 0 or below the dying player is eliminated: moved from red to spec and placed at the
    // spectator spawn, with no teleport to the red spawn.
    if (redLives <=  0){
    	//Wenn keine Leben übrig sind
         red.remove(Opfer.getName());
         spec.add(Opfer.getName());
 		//Spawnt auf Spec
 		spec(Opfer);
    } else {
    	//Spawnt ihn auf der Spawnlocation
        // The winner check runs before the respawning red player is teleported.
        win();
     	if(map.equalsIgnoreCase("Map1")){
     		Opfer.teleport(mdr1);
     }
     if(map.equalsIgnoreCase("Map2")){
     	Opfer.teleport(mdr2);
     }
     if(map.equalsIgnoreCase("Map3")){
     	Opfer.teleport(mdr3);
     }
             // Once red has reached the gold block, a respawning red player gets a newly built
             // diamond sword and bow with high enchantment levels, the same pair every red player
             // got at the gold block, and food in slot 8 where the leave item would go.
             if(!(blauerspawn)){
     ItemStack schwert  = new ItemStack(Material.DIAMOND_SWORD);
     ItemMeta meta1 = schwert.getItemMeta();
     meta1.setDisplayName("§l§6OP-Schwert");
     meta1.addEnchant(Enchantment.DAMAGE_ALL, 10, true);
     meta1.addEnchant(Enchantment.FIRE_ASPECT, 10, true);
     meta1.addEnchant(Enchantment.KNOCKBACK, 2, true);
     meta1.addEnchant(Enchantment.DURABILITY, 10, true);
     schwert.setItemMeta(meta1);
     
     
     ItemStack bow  = new ItemStack(Material.BOW);
     ItemMeta meta2 = bow.getItemMeta();
     meta2.setDisplayName("§l§6OP-Bogen");
     meta2.addEnchant(Enchantment.ARROW_DAMAGE, 10, true);
     meta2.addEnchant(Enchantment.ARROW_FIRE, 10, true);
     meta2.addEnchant(Enchantment.ARROW_KNOCKBACK, 5, true);
     meta2.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
     meta2.addEnchant(Enchantment.DURABILITY, 10, true);
     bow.setItemMeta(meta2);
     
             Opfer.getInventory().clear();
     Opfer.getInventory().setHelmet(helmr);
 	 Opfer.getInventory().setChestplate(panzerr);
 	 Opfer.getInventory().setLeggings(hoser);
 	 Opfer.getInventory().setBoots(schuher);
     Opfer.getInventory().setItem(0, schwert);
     Opfer.getInventory().setItem(1, bow);
     Opfer.getInventory().setItem(2, arrowr);
     Opfer.getInventory().setItem(8, pumpkinr);
             }
            // While the block is intact, the normal red kit is restored with full health and food,
            // in the same layout that redjoin uses.
            if(blauerspawn){
                Opfer.setExp(0);
         		Opfer.setHealth(20);
         		Opfer.setFoodLevel(20);
 
         		@SuppressWarnings("deprecation")
         		Inventory inv = Opfer.getInventory();
         		
         		inv.clear();
 
         				        		Opfer.getInventory().setHelmet(helmr);
 			       		Opfer.getInventory().setChestplate(panzerr);
 			       		Opfer.getInventory().setLeggings(hoser);
 			       		Opfer.getInventory().setBoots(schuher);
         		inv.setItem(0, schwertr);
         		inv.setItem(1, bowr);
         		inv.setItem(3, pumpkinr);
         		inv.setItem(2, arrowr);
         		inv.setItem(8, flower);
                 }
    }
 	// Each red death tells red how many lives remain, including the death that ends the pool,
 	// which shows 0.
 	for(String pl: red){
          Bukkit.getPlayer(pl).sendMessage(wom + "§c" + Opfer.getName() + " §fwurde getötet!");
          Bukkit.getPlayer(pl).sendMessage(wom + "Ihr habt noch §e"+redLives+" §fLeben");
	}
 	for(String pl: blue){
 	 Bukkit.getPlayer(pl).sendMessage(wom + "§c" + Opfer.getName() + " §fwurde getötet!");
	}
    for(String pl: spec){
          Bukkit.getPlayer(pl).sendMessage(wom + "§c" + Opfer.getName() + " §fwurde getötet!");
    }   
    	// win() runs again after a possible elimination, so the last red player's final death ends
    	// the round with a blue win.
    	win();
	}
		}
}

/**
 * Listed players cannot drop items, which keeps kits and the leave item in their slots.
 */
@EventHandler
public void onPlayerDropItem(PlayerDropItemEvent e){
	Player p = e.getPlayer();
	//Spieler können kein Item droppen
	if(spec.contains(p.getName())){
		e.setCancelled(true);
	}
	if(red.contains(p.getName())){
		e.setCancelled(true);
	}
	if(blue.contains(p.getName())){
		e.setCancelled(true);
	}
}

/**
 * Listed players cannot break blocks, including the gold block, which red only has to right-click.
 */
@EventHandler
public void onBlockBreak(BlockBreakEvent e){
	Player p = e.getPlayer();
	//Spieler können keine Blocks zerstören
	if(red.contains(p.getName())){
		e.setCancelled(true);
	}
	if(blue.contains(p.getName())){
		e.setCancelled(true);
	}
	if(spec.contains(p.getName())){
		e.setCancelled(true);
	}
}

/**
 * Blocks friendly fire and spectator fights. An arrow is traced back to the player who shot it. A
 * shot or melee hit is cancelled when both players are in red, both are in blue, or either one is
 * a spectator; every other pair, including red against blue, goes through.
 */
@EventHandler
	public  void onEntityDamageByEntity(EntityDamageByEntityEvent e){
	//Controller, wenn er von Spieler geschossen wird
	Entity p = e.getEntity();
	Entity d = e.getDamager();
	
	if(p instanceof Player && d instanceof Arrow && ((Arrow) d).getShooter() instanceof Player){
		Arrow arrow = (Arrow) d;
		Player s = (Player) arrow.getShooter();
		//Team kriegt kein Damage
		if(red.contains(s.getName()) && red.contains(((Player) p).getName())){
			e.setCancelled(true);
		}
		if(blue.contains(s.getName()) && blue.contains(((Player) p).getName())){
			e.setCancelled(true);
		}
		if(spec.contains(s.getName()) || spec.contains(((Player) p).getName())){
			e.setCancelled(true);
		}
	}
	//Wenn man mit Arm straft und nicht mit Pfeil
	if((d instanceof Player)&&(p instanceof Player)){
		Player p1 = (Player) p;
		Player d1 = (Player) d;
		//Spieler können sich nicht hauen
		if(spec.contains(d1.getName()) || spec.contains(p1.getName())){
			e.setCancelled(true);
		}
		if(red.contains(p1.getName()) && red.contains(d1.getName())){
			e.setCancelled(true);
		}
		if(blue.contains(p1.getName()) && blue.contains(d1.getName())){
			e.setCancelled(true);
		}
	}
}

/**
 * Reacts to right-clicks on air or on blocks. The block targeted within five blocks and the held
 * item decide the outcome: the compass and leave item are recognised by their text form, the gold
 * block heals or triggers red's kit upgrade, and a sign with [Military] on its first line joins
 * the player and starts refreshing that sign.
 */
@EventHandler
public  void onPlayerInteract(PlayerInteractEvent e){
Player p = e.getPlayer();
if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR){
	//Speicher ID an den angeklickten Block
	Block block = p.getTargetBlock(null, 5);
	// getId is the deprecated numeric material id that the checks below compare against.
	int blockId = block.getType().getId();
	//Speicher Item in der Hand
	String heldItem = p.getItemInHand().toString();
	
	// The held item matches only if its toString text, which includes type, amount and display
	// name, equals that of the template.
	if(heldItem.equalsIgnoreCase(compass.toString())){
		//Suche den ersten roten Teamler
		Iterator<String> iterator = red.iterator();
		// The compass moves the holder to the first name in red, the red player listed longest;
		// with red empty it does nothing.
		if(iterator.hasNext()){
		String pl = iterator.next();
		Player pla = Bukkit.getPlayer(pl);
		//Compass Tracker
		p.teleport(pla.getLocation());
		}
	}
	// Unlike /md leave, the name is removed before leave() runs, and win() is called only while a
	// round runs.
	if(heldItem.equalsIgnoreCase(flower.toString())){
		//suche in allen Listen, ob der Spieler dort vorkommt
		
		if(blue.contains(p.getName())){
			//Vertreibt ihn vom Team
			blue.remove(p.getName());
			p.sendMessage(wom + "Du hast das Team verlassen");
			for(String pl: red){
				Bukkit.getPlayer(pl).sendMessage(wom + "§b" + p.getName() + " §fhat das Team verlassen!");
				}
			for(String pl: blue){
				Bukkit.getPlayer(pl).sendMessage(wom + "§b" + p.getName() + " §fhat das Team verlassen!");
				}
			for(String pl: spec){
				Bukkit.getPlayer(pl).sendMessage(wom + "§b" + p.getName() + " §fhat das Team verlassen!");
				}
			leave(p);
			//Controlliert, ob das Spiel läuft
			if(!open){
			win();
			}
		}else{
			if(red.contains(p.getName())){
				//dennoch das selbe, nur mit einen roten Spieler
				red.remove(p.getName());
				p.sendMessage(wom + "Du hast das Team verlassen");
				for(String pl: red){
					Bukkit.getPlayer(pl).sendMessage(wom + "§c" + p.getName() + " §fhat das Team verlassen!");
					}
				for(String pl: blue){
					Bukkit.getPlayer(pl).sendMessage(wom + "§c" + p.getName() + " §fhat das Team verlassen!");
					}
				for(String pl: spec){
					Bukkit.getPlayer(pl).sendMessage(wom + "§c" + p.getName() + " §fhat das Team verlassen!");
					}				
				leave(p);
				if(!open){
				win();
				}
					}else{
						if(spec.contains(p.getName())){
						spec.remove(p.getName());
						p.sendMessage(wom + "Du hast das Team verlassen");
		        		for(String pl: red){
		        					Bukkit.getPlayer(pl).sendMessage(wom + "§a" + p.getName() + " §fhat das Team verlassen!");
		        					}
		        		for(String pl: blue){
		        					Bukkit.getPlayer(pl).sendMessage(wom + "§a" + p.getName() + " §fhat das Team verlassen!");
		        					}
		        		for(String pl: spec){
		        					Bukkit.getPlayer(pl).sendMessage(wom + "§a" + p.getName() + " §fhat das Team verlassen!");
		        					}
		        				leave(p);
		        				if(!open){
		        				win();
		        				}
								}else{
									//Pmsg, wenn der Spieler in keinen Team ist
									p.sendMessage(wom + "Du bist in keinen Team!");
								}
					}
				}
	}

// Any right-click by a spectator is cancelled, including compass and leave-item clicks, although
// the code above has already acted on them.
if(spec.contains(p.getName())){
	//Spectators können nichts rumhauen
	e.setCancelled(true);
}
//Block mit Block-ID 41 = Goldblock
if(blockId == 41){
//Wenn ein roter Teamler auf den Block klickt
 if(red.contains(p.getName())){
  //Wenn der Block noch intakt ist (Bool)
	//Nachricht, dass Goldblock angespielt wurde, Boolean zum kaputtmachen
  if(blauerspawn){
	// Red's first click on the gold block heals the clicker, adds Speed for 5 ticks at amplifier
	// 50, and triggers the upgrade: each red player gets the diamond kit in place of the normal
	// sword and bow, and blauerspawn turns false, so blue deaths become final.
	p.setHealth(20);
	p.setFoodLevel(20);
       p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 5, 50));
       for(String bp: blue){
         Bukkit.getPlayer(bp).sendMessage(wom + "Die Gegner haben den Goldblock erreicht!");
       }

    	//Auf jeden Teamler in der Liste
    	
       for(String redp: red){
	 	 Player rp = Bukkit.getPlayer(redp);
	 	        // A new sword and bow are built for each red player, and blauerspawn is set false
	 	        // inside the loop; the clicker is in red, so the loop runs at least once.
	 	        ItemStack schwert  = new ItemStack(Material.DIAMOND_SWORD);
	 	        ItemMeta meta1 = schwert.getItemMeta();
	 	        meta1.setDisplayName("§l§6OP-Schwert");
	 	        meta1.addEnchant(Enchantment.DAMAGE_ALL, 10, true);
	 	        meta1.addEnchant(Enchantment.FIRE_ASPECT, 10, true);
	 	        meta1.addEnchant(Enchantment.KNOCKBACK, 2, true);
	 	        meta1.addEnchant(Enchantment.DURABILITY, 10, true);
	 	        schwert.setItemMeta(meta1);
	 	        
	 	        
	 	        ItemStack bow  = new ItemStack(Material.BOW);
	 	        ItemMeta meta2 = bow.getItemMeta();
	 	        meta2.setDisplayName("§l§6OP-Bogen");
	 	        meta2.addEnchant(Enchantment.ARROW_DAMAGE, 10, true);
	 	        meta2.addEnchant(Enchantment.ARROW_FIRE, 10, true);
	 	        meta2.addEnchant(Enchantment.ARROW_KNOCKBACK, 5, true);
	 	        meta2.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
	 	        meta2.addEnchant(Enchantment.DURABILITY, 10, true);
	 	        bow.setItemMeta(meta2);
	 	        rp.getInventory().clear();
	 	        rp.getInventory().setHelmet(helmr);
	 	        rp.getInventory().setChestplate(panzerr);
	 	        rp.getInventory().setLeggings(hoser);
	 	        rp.getInventory().setBoots(schuher);
	 	        rp.getInventory().setItem(0, schwert);
	 	        rp.getInventory().setItem(1, bow);
	 	        rp.getInventory().setItem(2, arrowr);
	 	        rp.getInventory().setItem(8, pumpkinr);
	 	        rp.sendMessage(wom + "Dein Team hat den Goldblock erreicht!");
	 	        rp.sendMessage(wom + "Töte die Gegner!");
	 	        blauerspawn = false;
       }
	 	     
       }else{
    	  //Wenn Block schon angespielt wurde
    	  p.setHealth(20);
    	  // Once the upgrade has happened, later red clicks only heal.
    	  p.setFoodLevel(20);
    	  p.sendMessage(wom + "Du wurdest geheilt");
       }
      }
 //Wenn ein blauer Spieler auf den Goldblock klickt
 if(blue.contains(p.getName())){
	 // Blue clicks heal and speed up the clicker at any time, whether or not red has already
	 // reached the block.
	 p.setHealth(20);
	  p.setFoodLevel(20);
	  p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 5, 50));
    p.sendMessage(wom + "Du wurdest geheilt!");
    p.sendMessage(wom + "Beschütze diesen Block vor den Angreifern");
 }
 }
/******************************************************************
* 63 = Stehendes Schild
* 68 = Wandschild
* 323 = Schild (Item-ID)
******************************************************************/
if(blockId == 63 || blockId == 68 || blockId == 323) {
      // The click runs /md join as the player, so the normal open and team checks in onCommand
      // apply. The Sign state is captured by the refresh task below, which keeps writing to that
      // same block.
      Sign sign = (Sign)block.getState();
      //Wenn ein Schild angeklickt wird
      if(sign.getLines()[0].equalsIgnoreCase("[Military]")) {
    	  //Joint Spieler
              p.performCommand("md join");
              // Only one sign is refreshed at a time: the previous refresh task is cancelled
              // before signTask is replaced.
              Bukkit.getScheduler().cancelTask(signTask);
              signTask = this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
                      @SuppressWarnings("static-access")
                      @Override
                      public void run(){
                              if(sign.getLine(2) == ""){
                                      sign.setLine(2, "Click to Join!");
                              } else {
                                      sign.setLine(2, "");
                              }
                              sign.setLine(3, State);
                              sign.setLine(1,ArenaName);
                              sign.update();
                      }
              }, 1L, 10L);
      }
}
	}
}

/**
 * A listed player who quits is handled like /md leave: leave(), removal from the list, a notice,
 * then win(). Red and blue leavers are announced only to red and blue, while a spectator leaving
 * is announced to all three lists.
 */
@SuppressWarnings("deprecation")
@EventHandler
//PlayerLeftController
public  void onPlayerLeftEvent(PlayerQuitEvent e){
Player p = e.getPlayer();
if(blue.contains(p.getName())){
	//das selbe wie oben bei /md leave
	leave(p);
	blue.remove(p.getName());
	
	p.sendMessage(wom + "Du hast das Team verlassen");
	for(String pl: red){
		Bukkit.getPlayer(pl).sendMessage(wom + "§b" + p.getName() + " §fhat das Team verlassen!");
		}
	for(String pl: blue){
		Bukkit.getPlayer(pl).sendMessage(wom + "§b" + p.getName() + " §fhat das Team verlassen!");
		}
	
	// If the quitter was the last blue player of a running round, this ends the round with a red
	// win.
	win();
	
	return;
}
if(red.contains(p.getName())){
	leave(p);
	red.remove(p.getName());
	
	p.sendMessage(wom + "Du hast das Team verlassen");
	for(String pl: red){
		Bukkit.getPlayer(pl).sendMessage(wom + "§c" + p.getName() + " §fhat das Team verlassen!");
		}
	for(String pl: blue){
		Bukkit.getPlayer(pl).sendMessage(wom + "§c" + p.getName() + " §fhat das Team verlassen!");
		}
	
	win();
	
	return;
}
if(spec.contains(p.getName())){
	leave(p);
	spec.remove(p.getName());
	
	p.sendMessage(wom + "Du hast das Team verlassen");
	for(String pl: red){
		Bukkit.getPlayer(pl).sendMessage(wom + "§a" + p.getName() + " §fhat das Team verlassen!");
		}
	for(String pl: blue){
		Bukkit.getPlayer(pl).sendMessage(wom + "§a" + p.getName() + " §fhat das Team verlassen!");
		}
	for(String pl: spec){
		Bukkit.getPlayer(pl).sendMessage(wom + "§a" + p.getName() + " §fhat das Team verlassen!");
		}
	win();
	
	return;
}else{
	p.sendMessage(wom + "Du bist in keinen Team!");
}
}
}

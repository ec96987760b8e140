/*
 * Hands out four named wand items through a command and turns right-clicks with them into
 * particles, sounds and projectiles. onEnable registers the class as its own listener, so the join
 * handler and the four PlayerInteractEvent handlers only run after it. A wand is recognised only
 * by its display name, colour code included, which must match the coloured string that onCommand
 * set when it built the item. All four handlers share one cooldown list: casting adds the player,
 * and a delayed task removes them later, so casting any wand blocks every wand until that task
 * runs.
 */
package me.solrelia.magic;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class main extends JavaPlugin implements Listener{
	public void onEnable() {
		getLogger().info("#-------------------------------#");
		getLogger().info("[MagicAttack] has been enabled!");
		getLogger().info("#-------------------------------#");
		// Without this registration none of the @EventHandler methods below would receive events.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		getLogger().info("#-------------------------------#");
		getLogger().info("[MagicAttack] has been disabled!");
		getLogger().info("#-------------------------------#");
	}
	@EventHandler()
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		
		// Sent to each player on join, so every player learns the plugin is present.
		player.sendMessage(ChatColor.GOLD + "[MagicAttack] " + ChatColor.GRAY + "Server used Magic Attack");
	}
	/**
	 * Returning true marks the command as handled; the final return false lets Bukkit show the
	 * command's usage for any argument pattern not matched below.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only a Player has an inventory to receive wands, so other senders are refused; they get
        // true so that no usage text follows.
        if (!(sender instanceof Player)) {
        	sender.sendMessage(ChatColor.RED + "Only players can use this command.");
        	return true;
        }
        Player player = (Player) sender;
    	// With no arguments, help appears only when the command is named mattack; any other name
    	// reaches return false.
    	if(args.length == 0) {
    		if(cmd.getName().equalsIgnoreCase("mattack"))
    		{
    			player.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "#-------- Magic Attack Help Page --------#");
    			player.sendMessage(ChatColor.RED + "/mattack list " + ChatColor.GRAY + "- Listing a Magic Wands.");
    			player.sendMessage(ChatColor.RED + "/mattack givewand <Wand Name> " + ChatColor.GRAY + "- Giving wands to self.");
    		}
    		
    	}
    	else if(args.length == 1) {
    		// A single argument other than "list" (case ignored) reaches return false.
    		if (args[0].equalsIgnoreCase("list"))
    		{
    			player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "Magic Wand List ");
    			player.sendMessage(ChatColor.RED + "- " + ChatColor.GRAY + "Ice Wand" + ChatColor.GRAY + "(Command: /mattack givewand ice)");
    			player.sendMessage(ChatColor.RED + "- " + ChatColor.GRAY + "Arrow Wand" + ChatColor.GRAY + "(Command: /mattack givewand arrow)");
    			player.sendMessage(ChatColor.RED + "- " + ChatColor.GRAY + "Fire Wand" + ChatColor.GRAY + "(Command: /mattack givewand fire)");
    			player.sendMessage(ChatColor.RED + "- " + ChatColor.GRAY + "Magic Wand" + ChatColor.GRAY + "(Command: /mattack givewand magic)");
    		}
    	}
    	else if(args.length == 2) {
    		// Matching ignores case, so "/mattack givewand FIRE" gives the Fire Wand; an unknown
    		// wand name reaches return false.
    		if(args[0].equalsIgnoreCase("givewand")) {
	            if (args[1].equalsIgnoreCase("fire")) {
	            player.sendMessage(ChatColor.GREEN + "You have a Fire Wand!");
	            // The material is cosmetic; the interact handlers check only the display name,
	            // never the item type.
	            ItemStack item = new ItemStack (Material.BLAZE_POWDER);
	            ItemMeta im = item.getItemMeta();
	            // This coloured name must stay identical to the string compared in firewand, or
	            // the item will stop casting.
	            im.setDisplayName(ChatColor.RED + "Fire Wand");
	            ArrayList<String> loreList = new ArrayList<String>();
	            loreList.add(ChatColor.GRAY + "It is dangerous to play with fire!");
	            im.setLore(loreList);
	            item.setItemMeta(im);
	            // addItem hands back the items that did not fit, and they are dropped here, so a
	            // full inventory gets nothing.
	            player.getInventory().addItem(item);
	            return true;
	            }
	            else if (args[1].equalsIgnoreCase("ice")) {
	                player.sendMessage(ChatColor.GREEN + "You have a Ice Wand!");
		            ItemStack item = new ItemStack (Material.BLAZE_ROD);
		            ItemMeta im = item.getItemMeta();
		            im.setDisplayName(ChatColor.AQUA + "Ice Wand");
		            ArrayList<String> loreList = new ArrayList<String>();
		            loreList.add(ChatColor.GRAY + "It is becoming cold!");
		            im.setLore(loreList);
		            item.setItemMeta(im);
		            player.getInventory().addItem(item);
		            return true;
	           }
	            else if (args[1].equalsIgnoreCase("arrow")) {
	                player.sendMessage(ChatColor.GREEN + "You have a Arrow Wand!");
		            ItemStack item = new ItemStack (Material.STICK);
		            ItemMeta im = item.getItemMeta();
		            im.setDisplayName(ChatColor.GOLD + "Arrow Wand");
		            ArrayList<String> loreList = new ArrayList<String>();
		            loreList.add(ChatColor.GRAY + "Did somebody say bow?");
		            im.setLore(loreList);
		            item.setItemMeta(im);
		            player.getInventory().addItem(item);
		            return true;
	           }
	            else if (args[1].equalsIgnoreCase("magic")) {
	                player.sendMessage(ChatColor.GREEN + "You have a Magic Wand!");
		            ItemStack item = new ItemStack (Material.PAPER);
		            ItemMeta im = item.getItemMeta();
		            im.setDisplayName(ChatColor.GREEN + "Magic Wand");
		            ArrayList<String> loreList = new ArrayList<String>();
		            loreList.add(ChatColor.GRAY + "Everywhere it was colorful");
		            im.setLore(loreList);
		            item.setItemMeta(im);
		            player.getInventory().addItem(item);
		            return true;
	           }
	            
    	}
    	}
    	return false;
	}
    /**
     * Shared by all four wand handlers. Players are added only after a failed contains check and
     * removed only by the scheduled tasks.
     */
    ArrayList<Player> cooldown = new ArrayList<Player>(); 
	
	@EventHandler()
	public void firewand(PlayerInteractEvent e) {
		final Player player = e.getPlayer();
		ItemStack i = e.getItem();
		// Right-clicks in the air and on a block both cast; left-clicks and physical actions are
		// ignored.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || (e.getAction() == Action.RIGHT_CLICK_BLOCK))
	{
			if(i != null && i.hasItemMeta()) {
				// Items can carry meta without a custom name, and then getDisplayName is null, so
				// this check must come before equalsIgnoreCase.
				if (i.getItemMeta().getDisplayName() != null) {
					if (i.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Fire Wand")) {
						// A player still on cooldown, from any wand, gets a message and nothing is
						// cast.
						if (cooldown.contains(player)) {
							player.sendMessage(ChatColor.GOLD + "MagicAttack >>" + ChatColor.RED + "You can not use the time runs out!");
						return;
						}
						// Spigot's playEffect takes id, data, x/y/z offsets, speed, particle count
						// and view radius; here 400 lava particles spread mostly upward (offset 1,
						// 20, 1) and are shown to players within 400 blocks.
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.LAVA_POP, 0, 0, 1F, 20F, 1F, 0.03F, 400, 400);
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.FLAME, 0, 0, 0F, 3F, 10F, 0.03F, 400, 400);
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.FLAME, 0, 0, 10F, 3F, 0F, 0.03F, 400, 400);
						player.playSound(player.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0F, 0.0F);
						player.playSound(player.getLocation(), Sound.FIREWORK_BLAST, 1.0F, 1.0F);
						// spawn, unlike launchProjectile, places the fireball at the player's feet
						// raised by one block on the y axis.
						final Fireball fire = player.getWorld().spawn(e.getPlayer().getLocation().add(new Vector(0.0,1.0,0.0)), Fireball.class);
						fire.setShooter(player);
						// Added before the task is scheduled, so the later remove always finds the
						// entry.
						cooldown.add(player);
						// The delay is 100 ticks, which is 5 seconds at the normal 20 ticks per
						// second.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
					    {
					      public void run()
					      {
					        // A sync task runs on the main server thread, the same thread as the
					        // event handlers, so the list is never touched by two threads at once.
					        cooldown.remove(player);
					      }
					    }, 100L);
					}
				}
			}
	}
	}
	
	@EventHandler()
	public void icewand(PlayerInteractEvent e) {
		final Player player = e.getPlayer();
		ItemStack i = e.getItem();
		if (e.getAction() == Action.RIGHT_CLICK_AIR || (e.getAction() == Action.RIGHT_CLICK_BLOCK))
	{
			if(i != null && i.hasItemMeta()) {
				if (i.getItemMeta().getDisplayName() != null) {
					// The aqua colour code is part of the match; an item named "Ice Wand" in
					// another colour does not count.
					if (i.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.AQUA + "Ice Wand")) {
						if (cooldown.contains(player)) {
							player.sendMessage(ChatColor.GOLD + "MagicAttack >>" + ChatColor.RED + "You can not use the time runs out!");
						return;
						}
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.SNOWBALL_BREAK, 0, 0, 1F, 20F, 1F, 0.03F, 400, 400);
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.SNOW_SHOVEL, 0, 0, 0F, 3F, 10F, 0.03F, 400, 400);
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.SNOW_SHOVEL, 0, 0, 10F, 3F, 0F, 0.03F, 400, 400);
						player.playSound(player.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0F, 0.0F);
						player.playSound(player.getLocation(), Sound.FIREWORK_BLAST, 1.0F, 1.0F);
						// launchProjectile fires the snowball from the player in the direction
						// they face.
						final Snowball snowball = player.launchProjectile(Snowball.class);
						snowball.setShooter(player);
						cooldown.add(player);
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
					    {
					      public void run()
					      {
					        cooldown.remove(player);
					      }
					    }, 100L);
					}
				}
			}
	}
	}
	
	@EventHandler()
	public void arrowwand(PlayerInteractEvent e) {
		final Player player = e.getPlayer();
		ItemStack i = e.getItem();
		if (e.getAction() == Action.RIGHT_CLICK_AIR || (e.getAction() == Action.RIGHT_CLICK_BLOCK))
	{
			if(i != null && i.hasItemMeta()) {
				if (i.getItemMeta().getDisplayName() != null) {
					// Same flow as the fire wand, but with a single particle burst and an arrow
					// projectile.
					if (i.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Arrow Wand")) {
						if (cooldown.contains(player)) {
							player.sendMessage(ChatColor.GOLD + "MagicAttack >>" + ChatColor.RED + "You can not use the time runs out!");
						return;
						}
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.CRIT, 0, 0, 1F, 20F, 1F, 0.03F, 400, 400);
						player.playSound(player.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0F, 0.0F);
						player.playSound(player.getLocation(), Sound.FIREWORK_BLAST, 1.0F, 1.0F);
						// Arrows from this wand come from the player's launch, not from a bow, so
						// no bow or ammunition is needed.
						final Arrow arrow = player.launchProjectile(Arrow.class);
						arrow.setShooter(player);
						cooldown.add(player);
						// The delay is 10 ticks, half a second, far shorter than the fire and ice
						// wands' 5 seconds.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
					    {
					      public void run()
					      {
					        cooldown.remove(player);
					      }
					    }, 10L);
					}
				}
			}
	}
	}
	
	@EventHandler()
	public void magicwand(PlayerInteractEvent e) {
		final Player player = e.getPlayer();
		ItemStack i = e.getItem();
		if (e.getAction() == Action.RIGHT_CLICK_AIR || (e.getAction() == Action.RIGHT_CLICK_BLOCK))
	{
			if(i != null && i.hasItemMeta()) {
				if (i.getItemMeta().getDisplayName() != null) {
					// The magic wand combines both other attacks: one cast fires a snowball and
					// spawns a fireball.
					if (i.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Magic Wand")) {
						if (cooldown.contains(player)) {
							player.sendMessage(ChatColor.GOLD + "MagicAttack >>" + ChatColor.RED + "You can not use the time runs out!");
						return;
						}
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.HAPPY_VILLAGER, 0, 0, 1F, 20F, 1F, 0.03F, 400, 400);
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.LAVA_POP, 0, 0, 0F, 3F, 10F, 0.03F, 400, 400);
						player.getWorld().spigot().playEffect(player.getLocation(), Effect.SNOW_SHOVEL, 0, 0, 10F, 3F, 0F, 0.03F, 400, 400);
						player.playSound(player.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0F, 0.0F);
						player.playSound(player.getLocation(), Sound.FIREWORK_BLAST, 1.0F, 1.0F);
						final Snowball snowball = player.launchProjectile(Snowball.class);
						snowball.setShooter(player);
						// Spawned the same way as the Fire Wand's fireball, one block above the
						// player's feet.
						final Fireball fire = player.getWorld().spawn(e.getPlayer().getLocation().add(new Vector(0.0,1.0,0.0)), Fireball.class);
						fire.setShooter(player);
						cooldown.add(player);
						// The delay is 30 ticks, 1.5 seconds, during which every wand is blocked
						// for this player.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
					    {
					      public void run()
					      {
					        cooldown.remove(player);
					      }
					    }, 30L);
					}
				}
			}
	}
	}
}

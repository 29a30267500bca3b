// Stand-in for a Bukkit server, written for this project.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Enables the plugin that plugin.yml names, in FOLDER/plugins/NAME, and runs lines as the player
 * "Player" (those starting with "/") or as the console.
 */
public class StandInServer {
	
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Sender console;
	private final Sender player;
	
	public StandInServer(File folder, PrintStream out) throws Exception {
		console = new Sender("", true, Set.of(), out);
		player = new Sender("[Player] ", false, Set.of(), out);
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString(), new Command());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
	}
	
	public void handle(String line) throws Exception {
		if (line.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(line);
			pluginManager.callEvent(event);
			console.sendMessage("Player issued server command: " + event.getMessage());
			dispatch(player, event.getMessage().substring(1));
		} else if (!line.isBlank()) {
			dispatch(console, line);
		}
	}
	
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	/**
	 * Sends only to the console in this stub, unlike Bukkit, which also sends the message to every
	 * online player.
	 */
	public void broadcastMessage(String message) {
		console.sendMessage(message);
	}
	
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
	}
	
	/**
	 * The console or a player: prints what it is sent after its mark, without colour codes.
	 */
	public static class Sender implements CommandSender {
		
		private final String mark;
		private final boolean op;
		private final Set<String> permissions;
		private final PrintStream out;
		
		public Sender(String mark, boolean op, Set<String> permissions, PrintStream out) {
			this.mark = mark;
			this.op = op;
			this.permissions = permissions;
			this.out = out;
		}
		
		@Override
		public void sendMessage(String message) {
			out.println(mark + ChatColor.stripColor(message));
		}
		
		@Override
		public boolean isOp() {
			return op;
		}
		
		/**
		 * Only the given set counts in this stub, so op grants nothing here, unlike Bukkit, where
		 * an op holds any permission that is not set otherwise.
		 */
		@Override
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}
		
	}
	
}

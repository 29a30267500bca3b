/*
 * Each test builds a fresh server over a temporary folder, sometimes after writing the plugin's
 * config.yml, then feeds it lines and compares the text caught in one shared buffer. Lines
 * starting with a slash go the player's way, so the first printed line is the console's echo of
 * the command after any alias rewrite; other lines run as the console. run and as clear the buffer
 * first, so each assertion sees the output of one line only. start must come before run, issued or
 * as, since they all use the server it sets.
 */
package nl.cytavio.aliasmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import nl.cytavio.plugincore.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer.Sender;
import standin.StandInServer;

/**
 * Runs the plugin's jobs through the stand-in server.
 */
class AliasManagerTest {
	
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Both senders print here; autoflush makes each println reach the buffer before it is read.
	 */
	private final PrintStream print = new PrintStream(out, true);
	private StandInServer server;
	
	/**
	 * The config must be written before the server is built, because its constructor enables the
	 * plugin; with null no file is written, so the file left is whatever the plugin saves on
	 * enable.
	 */
	private void start(String config) throws Exception {
		if (config != null) {
			writeConfig(config);
		}
		server = new StandInServer(folder, print);
	}
	
	/**
	 * The server gives a plugin the folder plugins/ plus its plugin.yml name, so this path holds
	 * only while that name is AliasManager.
	 */
	private Path config() {
		return folder.toPath().resolve("plugins/AliasManager/config.yml");
	}
	
	private void writeConfig(String text) throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), text);
	}
	
	private String run(String line) throws Exception {
		out.reset();
		server.handle(line);
		return out.toString();
	}
	
	/**
	 * Keeps the first line only, the issued-command echo, which already shows any rewrite: with
	 * alias Home for warp home, '/home' gives '/warp home'.
	 */
	private String issued(String line) throws Exception {
		return run(line).split("\n")[0];
	}
	
	/**
	 * Goes straight to dispatch, skipping the preprocess event, with a sender whose op flag and
	 * permission nodes the test picks; the empty mark makes its replies read like console output.
	 */
	private String as(boolean op, Set<String> permissions, String command) {
		out.reset();
		server.dispatch(new Sender("", op, permissions, print), command);
		return out.toString();
	}
	
	@Test
	void enableWritesDefaultConfigAndLoadsAliases() throws Exception {
		start(null);
		assertTrue(Files.readString(config()).contains("aliases: {}"));
		// A second start over the same folder; the key has capitals and a trailing space, yet
		// '/greet me' is expected to match it.
		start("aliases:\n  'Greet Me ': say hi\n");
		assertEquals("Player issued server command: /say hi\n[Player] Unknown command\n", run("/greet me"));
	}
	
	@Test
	void playerCommandIsRewrittenOnlyWhenItIsAnAlias() throws Exception {
		start("aliases:\n  greet me: say hi\n");
		// Case and trailing spaces in the typed command are expected not to matter, while a
		// different command passes through unchanged.
		assertEquals("Player issued server command: /say hi", issued("/Greet ME  "));
		assertEquals("Player issued server command: /greet you", issued("/greet you"));
	}
	
	@Test
	void showsCreditsHelpAndInvalidArguments() throws Exception {
		start(null);
		assertEquals("AliasManager made by SampleDev. For help, type /aliasmanager help\n", run("aliasmanager"));
		assertTrue(run("aliasmanager help").contains("Remove an alias"));
		assertEquals("Invalid arguments! Type /aliasmanager help for help.\n", run("aliasmanager foo"));
	}
	
	@Test
	void addRewritesAtOnceAndSaves() throws Exception {
		start(null);
		assertEquals("Added alias 'Home' for 'warp home'!\n", run("aliasmanager add 'Home' 'warp home'"));
		assertEquals("Player issued server command: /warp home", issued("/home"));
		assertTrue(Files.readString(config()).contains("Home: warp home"));
	}
	
	@Test
	void removeStopsRewritingAndSaves() throws Exception {
		start("aliases:\n  Home: warp home\n  sp: spawn\n");
		// The reply shows the name as typed but the stored command, so 'HOME' matched the key
		// 'Home' regardless of case.
		assertEquals("Removed alias 'HOME' for the command 'warp home'!\n", run("aliasmanager remove HOME"));
		assertEquals("Player issued server command: /home", issued("/home"));
		assertEquals("aliases:\n  sp: spawn\n", Files.readString(config()));
	}
	
	@Test
	void reloadFollowsTheFile() throws Exception {
		start("aliases:\n  old: one\n");
		writeConfig("aliases:\n  new: two\n");
		assertEquals("Reloaded AliasManager!\n", run("aliasmanager reload"));
		// After reload the old alias no longer rewrites; the rl line below then checks a second
		// name for reload.
		assertEquals("Player issued server command: /old", issued("/old"));
		assertEquals("Player issued server command: /two", issued("/new"));
		writeConfig("aliases: {}\n");
		run("aliasmanager rl");
		assertEquals("Player issued server command: /new", issued("/new"));
	}
	
	@Test
	void subcommandsNeedTheirPermission() throws Exception {
		start(null);
		String denied = "You do not have permissions to do this!\n";
		for (String sub : List.of("reload", "add", "remove")) {
			String command = "aliasmanager " + sub;
			// The other node never matches the subcommand under test: add is paired with the
			// remove node, reload and remove with the add node.
			String otherNode = sub.equals("add") ? "aliasmanager.remove" : "aliasmanager.add";
			assertEquals(denied, as(false, Set.of(), command));
			assertEquals(denied, as(false, Set.of(otherNode), command));
			// Op passes with no node at all; the loop below then tries the wildcard, admin and
			// exact nodes one at a time.
			assertNotEquals(denied, as(true, Set.of(), command));
			for (String node : List.of("aliasmanager.*", "aliasmanager.admin", "aliasmanager." + sub)) {
				assertNotEquals(denied, as(false, Set.of(node), command));
			}
		}
	}
	
	@Test
	void addAndRemoveRejectBadArguments() throws Exception {
		start("aliases:\n  home: warp home\n");
		String addUsage = "Usage: /aliasmanager add '[alias]' '[command]'\n";
		assertEquals(addUsage, run("aliasmanager add home"));
		// Two unquoted words are rejected as well as one.
		assertEquals(addUsage, run("aliasmanager add home warp"));
		assertEquals("Usage: /aliasmanager remove [alias]\n", run("aliasmanager remove"));
		assertEquals("Could not find alias 'nosuch'!\n", run("aliasmanager remove nosuch"));
		// Neither failed add nor failed remove may change the saved file.
		assertEquals("aliases:\n  home: warp home\n", Files.readString(config()));
	}
	
	@Test
	void debugIsBroadcastOnlyWhileOn() throws Exception {
		start(null);
		assertEquals("Player issued server command: /x\n[Player] Unknown command\n", run("/x"));
		// Debug is a static flag, so finally switches it off again to keep it from leaking into
		// later tests.
		Logger.setDebug(true);
		try {
			assertTrue(run("/x").startsWith("[AliasManager DEBUG] cmd=x replacement=null\n"));
		} finally {
			Logger.setDebug(false);
		}
	}
	
}

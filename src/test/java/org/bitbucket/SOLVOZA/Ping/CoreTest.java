/*
 * Drives the Ping plug-in end to end. Each test types console lines through raw or run, then
 * checks the printed output and the config.yml left under plugins/Ping. The server is built on the
 * first raw call and kept for the rest of the test, so operator status, permissions and config
 * edits carry across calls.
 */
package org.bitbucket.SOLVOZA.Ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs Ping in the stand-in server, loaded by its plugin.yml, on a temporary folder.
 */
public class CoreTest {

	/**
	 * A new folder per test keeps one test's config.yml from being read by the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/**
	 * Types the lines on the server's console and returns what it printed, colour codes kept.
	 */
	private String raw(String... lines) throws Exception {
		// Building the server lazily lets a test write config.yml first, as
		// pingDisabledLeavesTheMotd does, because the plug-in reads it while enabling.
		if (server == null){
			server = new Server(folder.getRoot(), "A Minecraft Server", new PrintStream(out, true, StandardCharsets.UTF_8));
		}
		// Clearing here drops earlier output, including what enabling printed, so each call
		// returns only what its own lines printed.
		out.reset();
		for (String line : lines){
			server.line(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private String run(String... lines) throws Exception {
		// Strips each section sign and the character after it, so "§aHello" becomes "Hello"; tests
		// that check colour codes use raw instead.
		return raw(lines).replaceAll("\u00A7.", "");
	}

	private Path config(){
		return folder.getRoot().toPath().resolve("plugins/Ping/config.yml");
	}

	@Test
	public void enableWritesTheBundledConfig() throws Exception {
		run();
		// Calling run with no lines only builds the server, and enabling must leave config.yml
		// identical to the bundled resource.
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8), Files.readString(config()));
	}

	@Test
	public void pingKeepsTheServerMotdUntilAnEntryIsAdded() throws Exception {
		assertEquals("MOTD: A Minecraft Server\n", run("motd"));
		assertEquals("[alice] [1] A Minecraft Server\n", run("op alice", "alice /ping list").split("MOTDs:\n")[1]);
		run("alice /ping add &aHello &lworld", "alice /ping remove 1");
		// Removing entry 1 leaves only the added text, shown with & codes turned into section
		// signs and a trailing space.
		assertEquals("MOTD: \u00A7aHello \u00A7lworld \n", raw("motd"));
	}

	@Test
	public void pingDisabledLeavesTheMotd() throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), "enabled: false\nping-list:\n- ;;Hi;;\n");
		assertEquals("MOTD: A Minecraft Server\n", run("motd"));
	}

	@Test
	public void addSavesOneOrSeveralWords() throws Exception {
		assertEquals("[alice] [Ping] 'Hi ' has been added to the list of MOTDs!\n"
				+ "[alice] [Ping] 'Hello big world ' has been added to the list of MOTDs!\n",
				run("op alice", "alice /ping add Hi", "alice /ping a Hello big world"));
		// Each entry is saved between ;; markers with a space after every word.
		assertTrue(Files.readString(config()).endsWith("- ;;Hi ;;\n- ;;Hello big world ;;\n"));
	}

	@Test
	public void listNumbersEntriesWithoutMarkers() throws Exception {
		run("op alice", "alice /ping add Hi");
		assertEquals("[alice] [Ping] MOTDs:\n[alice] [1] &aThe Default &eMOTD for &b&oPing&r&4!\n[alice] [2] Hi \n", run("alice /ping l"));
	}

	@Test
	public void removeTakesOnlyAValidId() throws Exception {
		run("op alice", "alice /ping add Hi");
		// IDs count from 1 over the current list: once the default is gone only Hi remains, so 0
		// and 2 are out of range and x is no number.
		assertEquals("[alice] [Ping] '1' has been removed!\n"
				+ "[alice] [Ping] '0' is not a valid MOTD ID!\n"
				+ "[alice] [Ping] '2' is not a valid MOTD ID!\n"
				+ "[alice] [Ping] 'x' is not a valid MOTD ID!\n",
				run("alice /ping remove 1", "alice /ping r 0", "alice /ping r 2", "alice /ping r x"));
		assertFalse(Files.readString(config()).contains("Default"));
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		// Leaves a saved file in place before it is overwritten by hand; rl must then apply the
		// edit to both the ping and the list.
		run("op alice", "alice /ping add Hi", "alice /ping remove 1");
		Files.writeString(config(), "enabled: true\nping-list:\n- ;;Edited;;\n");
		assertEquals("[alice] [Ping] Ping reloaded!\nMOTD: Edited\n[alice] [Ping] MOTDs:\n[alice] [1] Edited\n",
				run("alice /ping rl", "motd", "alice /ping list"));
	}

	@Test
	public void menuAndPermissions() throws Exception {
		String menu = "[alice] [Ping]\n/ping Reload\n/ping List\n/ping Add <Message>\n/ping Remove <Id>\n";
		assertEquals(menu + menu, run("op alice", "alice /ping", "alice /ping foo"));
		assertEquals("[console] [Ping] You must be a player to Ping!\n", run("console /ping list"));
		String refused = run("bob /ping", "bob /ping add Hi", "bob /ping list", "bob /ping remove 1", "bob /ping reload");
		// Counts refusals as pieces minus one, which holds because text follows the last match.
		assertEquals(5, refused.split("You do not have permission").length - 1);
		((Server.Person) server.sender("carol")).permissions.add("ping.list");
		// carol is no operator and holds only ping.list, so listing works and adding is refused.
		assertEquals("[carol] [Ping] MOTDs:\n[carol] [1] &aThe Default &eMOTD for &b&oPing&r&4!\n"
				+ "[carol] [Ping] You do not have permission to add items from the MOTD list!\n",
				run("carol /ping list", "carol /ping add Hi"));
	}

}

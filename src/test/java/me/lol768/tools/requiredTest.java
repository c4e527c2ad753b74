/*
 * Drives the plugin through the stub server and checks everything it prints and the config it
 * writes. The constructor deletes the config, sends standard output to a buffer and starts a
 * server, whose plugin is expected to write the sample config.
 */
package me.lol768.tools;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;

public class requiredTest{
	Path config = Paths.get("target/plugins/requiredTools/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	public requiredTest() throws Exception{
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out));
		server = new Server("target/plugins");
	}
	String run(String... lines) throws Exception{
		for(String line : lines)
			server.console(line);
		return out.toString();
	}
	@Test
	public void startWritesSampleOrKeepsConfig() throws Exception{
		Files.write(config, "#".getBytes(), StandardOpenOption.APPEND);
		new Server("target/plugins");
		// The appended # is still there after a second start, so an existing config is kept rather
		// than rewritten.
		Assert.assertEquals("enforce.0: default,270\n#", new String(Files.readAllBytes(config)));
	}
	@Test
	public void breakNeedsListedTool() throws Exception{
		// Block 0 accepts only the tools default and 270. Tool 270 breaks it, tool 3 is refused,
		// and block 2, which has no rule, breaks.
		Assert.assertEquals("broken\nd: You must use the correct tool for this block: default\ncancelled\nbroken\n",
				run("join d", "d break 0 270", "d break 0 3", "d break 2 3"));
	}
	@Test
	public void treloadAppliesNewRules() throws Exception{
		Files.write(config, "enforce.2: dirt\nenforce.4: x,x\n".getBytes(), StandardOpenOption.APPEND);
		// The appended rules take effect only after treload. The rule x,x for block 4 makes the
		// plugin report an error and cancel the break.
		Assert.assertEquals("broken\nconsole: Config reloaded successfully!\nd: You must use the correct tool for this block: dirt\ncancelled\n"
				+"d: Something went wrong. Sorry about that.\ncancelled\n",
				run("join d", "d break 2 1", "console treload", "d break 2 1", "d break 4 1"));
	}
	@Test
	public void toolsExemptsPlayers() throws Exception{
		Assert.assertEquals("b: You need toolsrequired.alter\na: Added exception rule for a\nbroken\na: Removed exception rule for b\n"
				+"a: Player may be offline or malformed command\na: Syntax: /tools on player_name\na: Malformed command\n",
				run("join a toolsrequired.alter", "join b", "b tools on", "a tools on", "a break 0 3", "a tools off b", "a tools on z", "a tools"));
	}
}

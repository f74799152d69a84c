/*
 * Drives host.Console over a scripted input and keeps all it printed, so a test can chain
 * substring checks on that transcript.
 */
package un.nattrs.t1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;

import host.Console;

/**
 * Runs console commands as a user would type them, and checks what the console printed.
 */
final class Session {
	final String out;

	private Session(String out) {
		this.out = out;
	}

	/**
	 * Lines are joined with newlines and read as console input, one command each; the buffer then
	 * holds each echoed command, any messages after it and any bad command line.
	 */
	static Session run(String... lines) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		new Console(new PrintStream(b, true)).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return new Session(b.toString());
	}

	Session has(String... texts) {
		for (String t : texts) {
			assertTrue("missing <" + t + "> in\n" + out, out.contains(t));
		}
		return this;
	}

	Session hasNot(String... texts) {
		for (String t : texts) {
			assertFalse("unexpected <" + t + "> in\n" + out, out.contains(t));
		}
		return this;
	}
}

/*
 * Checks JTAPI.main's printed report end to end: each test picks a working directory and a split
 * argument, runs the program in a new JVM and compares all of its merged output, or just its end,
 * with the expected text.
 */
package jaltatia.jtapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

// Runs JTAPI.main as users start it, in a child java, against stubs/switch.properties and aes.properties.
public class JTAPITest {

	/**
	 * Holds everything printed before the outcome for a split; %s takes the split argument, so
	 * each test appends only the lines for its case.
	 */
	private static final String REPORT = "Get Config from file ....\nTlink :: CSTA#LAB\nUsername :: ctiuser\n"
			+ "Password :: ********\nGet Number of Queue on Split :: %s\nProvider created successfully.\n"
			+ "ACDAddresses for this provider :: \nACDAddress :: 3001 Call in Queue :: 4\n"
			+ "ACDAddress :: 3002 Call in Queue :: 0\nACDAddress :: 3003 Call in Queue :: 2\n"
			+ "Agents at 3001\nAgent[0]=2001\n\nAgent[1]=2002\n\nAgents at 3002\nAgent[0]=2003\n\nAgents at 3003\n";

	private static String run(File dir, String split) throws Exception {
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				new File("target/classes").getAbsolutePath(), "jaltatia.jtapi.JTAPI", split)
				.directory(dir).redirectErrorStream(true).start();
		// Reading to end of stream returns once the child closes its output, and stderr is merged
		// in, so error messages are part of the compared text.
		return new String(process.getInputStream().readAllBytes());
	}

	@Test
	public void reportsQueueOnSplit() throws Exception {
		assertEquals(String.format(REPORT, "3003") + "Queue on Split 2\n", run(new File("."), "3003"));
	}

	@Test
	public void rejectsStationAndUnknownNumber() throws Exception {
		assertEquals(String.format(REPORT, "2004") + "Address 2004 doesn't implement ACDAddress\n",
				run(new File("."), "2004"));
		assertTrue(run(new File("."), "9999").endsWith("Agents at 3003\nPlease verify ACD address is correct.\n\n\n"
				+ "No split or station 9999\nNo split or station 9999\n"));
	}

	@Test
	public void stopsWithoutSettings() throws Exception {
		File empty = Files.createTempDirectory("jtapi").toFile();
		// No properties files exist in a fresh temp directory, so the run stops after the first
		// line with the file-open error message.
		assertEquals("Get Config from file ....\naes.properties (No such file or directory)\n", run(empty, "3001"));
	}
}

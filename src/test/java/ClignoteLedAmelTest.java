import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.pi4j.io.gpio.GpioFactory;
import com.pi4j.io.gpio.RaspiPin;

public class ClignoteLedAmelTest {

	@Test(timeout = 60000)
	public void blinksEvery2000msAndCtrlCPrintsItsMessage() throws Exception {
		File out = File.createTempFile("clignote", ".txt");
		out.deleteOnExit();
		long start = System.nanoTime();
		// A separate JVM: destroy ends it and its shutdown hook runs, as on Ctrl+C.
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "ClignoteLedAmelTest").redirectOutput(out).start();
		try {
			// five states: it blinks, and its shutdown hook is in place
			while (Files.readAllLines(out.toPath()).size() < 5) {
				Thread.sleep(100);
			}
			// Five states span four intervals: 4 × 2000 ms = 8 s, in nanoseconds.
			assertTrue(System.nanoTime() - start >= 4 * 2000 * 1000000L);
		} finally {
			program.destroy();
		}
		// Wait for the child to exit so the hook's line is in the file before it is read.
		program.waitFor();
		assertTrue(Files.readAllLines(out.toPath()).contains("Ctrl+C !!"));
	}

	@Test(timeout = 60000)
	public void onWindowsBothOnlyIdle() throws Exception {
		System.setProperty("pi4j.platform", "simulated");
		System.setProperty("os.name", "Windows 10");
		Thread[] programs = { ClignoteLedTest.daemon(() -> ClignoteLed.main(new String[0])),
				ClignoteLedTest.daemon(() -> ClignoteLedAmel.main(new String[0])) };
		for (Thread program : programs) {
			// sleeping in the idle loop: past any provisioning
			while (program.getState() != Thread.State.TIMED_WAITING) {
				Thread.sleep(10);
			}
		}
		// throws GpioPinExistsException if either program provisioned the pin
		GpioFactory.getInstance().provisionDigitalOutputPin(RaspiPin.GPIO_01);
	}

	/** ClignoteLedAmel on the simulated GPIO, with a line for each state of GPIO_01. */
	public static void main(String[] args) {
		System.setProperty("pi4j.platform", "simulated");
		// Each state change of GPIO_01 becomes one output line, which the test counts.
		GpioFactory.getDefaultProvider().addListener(RaspiPin.GPIO_01, System.out::println);
		ClignoteLedAmel.main(args);
	}
}

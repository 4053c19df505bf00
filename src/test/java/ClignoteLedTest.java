import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.pi4j.io.gpio.GpioFactory;
import com.pi4j.io.gpio.RaspiPin;

public class ClignoteLedTest {

	@Test
	public void blinksGpio01Every500ms() throws Exception {
		System.setProperty("pi4j.platform", "simulated");
		CountDownLatch states = new CountDownLatch(5);
		// listen before main starts, so that no state is missed
		GpioFactory.getDefaultProvider().addListener(RaspiPin.GPIO_01, e -> states.countDown());
		long start = System.nanoTime();
		daemon(() -> ClignoteLed.main(new String[0]));
		assertTrue(states.await(60, TimeUnit.SECONDS));
		// Five states span four intervals: 4 × 500 ms = 2 s, in nanoseconds.
		assertTrue(System.nanoTime() - start >= 4 * 500 * 1000000L);
	}

	/** main never returns: it runs in a daemon thread. */
	static Thread daemon(Runnable main) {
		Thread thread = new Thread(main);
		// A daemon thread cannot keep the test JVM alive after the test ends.
		thread.setDaemon(true);
		thread.start();
		return thread;
	}
}

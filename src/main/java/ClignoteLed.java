/*
 * Blinks an LED on GPIO pin 01 unless the OS name starts with Windows, then sleeps forever so the
 * process, and the blinking, keeps running.
 */
import com.pi4j.io.gpio.GpioController;
import com.pi4j.io.gpio.GpioFactory;
import com.pi4j.io.gpio.GpioPinDigitalOutput;
import com.pi4j.io.gpio.RaspiPin;

public class ClignoteLed {
	public static boolean isTarget = true;

	public static void main(String[] args) {
		if (System.getProperty("os.name").startsWith("Windows")) {
			isTarget = false;
		}

		try {
			if (isTarget) {
				// create gpio controller
				final GpioController gpio = GpioFactory.getInstance();

				// provision gpio pin #01 as an output pin
				final GpioPinDigitalOutput ledPin = gpio.provisionDigitalOutputPin(RaspiPin.GPIO_01);

				// Toggles the pin every 500 ms for 5000 ms.
				ledPin.blink(500, 5000);
			}

			while (true) {
				Thread.sleep(500);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

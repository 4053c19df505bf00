/*
 * Provisions GPIO pin 01 in the constructor only off Windows, blinks it, registers a shutdown hook
 * that drives it low, then keeps the thread alive.
 */
import com.pi4j.io.gpio.GpioController;
import com.pi4j.io.gpio.GpioFactory;
import com.pi4j.io.gpio.GpioPinDigitalOutput;
import com.pi4j.io.gpio.PinState;
import com.pi4j.io.gpio.RaspiPin;

public class ClignoteLedAmel {

	private boolean isTarget = true;
	private GpioController gpio;
	private GpioPinDigitalOutput ledPin;

	/**
	 * When isTarget is false, gpio and ledPin stay null.
	 */
	ClignoteLedAmel(boolean isTarget) {
		this.isTarget = isTarget;
		if (isTarget) {
			// create gpio controller
			gpio = GpioFactory.getInstance();

			// provision gpio pin #01 as an output pin
			ledPin = gpio.provisionDigitalOutputPin(RaspiPin.GPIO_01);
		}
	}

	public void clignoteLed() {
		try {
			if (isTarget) {
				// Toggles every 2000 ms for 10000 ms.
				ledPin.blink(2000, 10000);

				// switch the led off when the program is interrupted
				Runtime.getRuntime().addShutdownHook(new Thread() {
				    @Override
				    public void run() { 
				    		System.out.println("Ctrl+C !!");
						ledPin.setState(PinState.LOW);
				    }
				});

			}

			// Keeps the process alive so the shutdown hook runs on interruption.
			while (true) {
				Thread.sleep(500);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		boolean isRaspb = true;
		if (System.getProperty("os.name").startsWith("Windows")) {
			isRaspb = false;
		}
		ClignoteLedAmel cLA = new ClignoteLedAmel(isRaspb);
		cLA.clignoteLed();
	}

}

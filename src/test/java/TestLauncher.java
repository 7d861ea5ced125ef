import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import launcher.Config;
import launcher.MainFrame;

/**
 * Starts the launcher once for all test classes, through Main, with the stand-in news feed.
 */
final class TestLauncher {

	static final String NEWS = new File("stubs/www/news.rss").toURI().toString();

	static synchronized void start() {
		if (!MainFrame.launcher.isVisible()) {
			Config.news = NEWS;
			Main.main(new String[0]);
		}
	}

	static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	static void await(String what, BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
		}
	}
}

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Robot;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import launcher.Config;
import launcher.MainFrame;

/**
 * Starts the launcher once for all test classes, through Main, with the stand-in news feed.
 */
final class TestLauncher {

	static final String NEWS = new File("stubs/www/news.rss").toURI().toString();

	/**
	 * Returns once the window is on screen and the events of its showing have been handled, so a
	 * test that moves it is not undone by the X server's first placement.
	 */
	static synchronized void start() throws Exception {
		if (!MainFrame.launcher.isVisible()) {
			Config.news = NEWS;
			Main.main(new String[0]);
			await("the window to show", MainFrame.launcher::isShowing);
			new Robot().waitForIdle();
			Thread.sleep(500);
			new Robot().waitForIdle();
		}
	}

	/**
	 * The components of that type in the launcher's content pane, in the order MainFrame adds them.
	 */
	static <T> List<T> children(Class<T> type) {
		return Arrays.stream(MainFrame.launcher.getContentPane().getComponents()).filter(type::isInstance)
				.map(type::cast).collect(Collectors.toList());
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

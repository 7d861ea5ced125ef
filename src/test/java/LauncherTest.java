/*
 * Checks the launcher window that TestLauncher.start opens once and all tests share: its frame,
 * how its content pane's children are placed, dragging, minimising, closing, the link each control
 * hands to NavBar.browser, and the labels fed by Config, Database and the news feed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import launcher.Config;
import launcher.Database;
import launcher.MainFrame;
import launcher.componants.Buttons.Announcements;
import launcher.componants.Buttons.BecomeDonatorButton;
import launcher.componants.Buttons.CancelButton;
import launcher.componants.Buttons.CloseButton;
import launcher.componants.Buttons.LatestVideo;
import launcher.componants.Buttons.MinimiseButton;
import launcher.componants.Buttons.PauseButton;
import launcher.componants.Buttons.Updates;
import launcher.componants.FeedBuilders.TopicBlock;
import launcher.componants.Labels.DivinationLogo;
import launcher.componants.Labels.NavBar;
import launcher.componants.Labels.PlayButton;
import launcher.componants.Labels.PlayersOnline;
import launcher.componants.Labels.ServerStatus;
import launcher.componants.ProgressBar.ModernProgressBar;
import launcher.componants.UI.VideoShowcasePanel;

class LauncherTest {

	@BeforeAll
	static void start() throws Exception {
		TestLauncher.start();
	}

	private static void click(Component c) {
		// A left click at (5, 5) with count 1; dispatchEvent delivers it to the component's own
		// listeners, which is how NavBar and TopicBlock get mouseClicked without a real pointer.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void opensWithEveryComponentVisibleAndNoneHidden() {
		assertTrue(MainFrame.launcher.isUndecorated());
		// A Rectangle built from a Dimension sits at the origin, so only the size is compared.
		assertEquals(new Rectangle(900, 650), new Rectangle(MainFrame.launcher.getSize()));
		assertNotNull(MainFrame.launcher.getIconImage());
		for (Class<?> type : List.of(CloseButton.class, MinimiseButton.class, DivinationLogo.class, ServerStatus.class,
				PlayersOnline.class, PlayButton.class, ModernProgressBar.class, BecomeDonatorButton.class,
				LatestVideo.class, TopicBlock.class, Announcements.class, Updates.class, PauseButton.class,
				CancelButton.class)) {
			// Exactly one of each type among the direct children; the type's name labels a
			// failure.
			assertEquals(1, TestLauncher.children(type).size(), type.getSimpleName());
		}
		// Five NavBar labels; the link test expects their clicks in the order website, forums,
		// vote, store, discord.
		assertEquals(5, TestLauncher.children(NavBar.class).size());
		// The empty updates pane lies under the showcase on purpose; everything else stands apart.
		List<Component> shown = new ArrayList<>(TestLauncher.children(Component.class));
		shown.removeIf(c -> c instanceof JScrollPane);
		Rectangle window = new Rectangle(900, 650);
		for (Component c : shown) {
			// Each remaining child must be showing, have a non-empty size and lie wholly within
			// the 900 by 650 window.
			assertTrue(c.isShowing() && !c.getBounds().isEmpty() && window.contains(c.getBounds()), c.toString());
			for (Component other : shown) {
				assertFalse(c != other && c.getBounds().intersects(other.getBounds()), c + " overlaps " + other);
			}
		}
	}

	/**
	 * Swing paints a container's first children over its later ones, so each button on a showcase's
	 * picture must come before the picture to be seen.
	 */
	@Test
	void showcaseButtonsArePaintedOverThePicture() {
		VideoShowcasePanel video = new VideoShowcasePanel();
		video.setSize(400, 300);
		// Child 0 of the content pane is the window's showcase; a new VideoShowcasePanel is
		// checked too, sized by hand since nothing lays it out.
		for (Container showcase : List.of((Container) MainFrame.launcher.getContentPane().getComponent(0), video)) {
			for (Component c : showcase.getComponents()) {
				if (c instanceof JButton) {
					// getComponentAt returns the first child holding the point, which is the one
					// painted on top; 5 px in keeps the point inside the button.
					assertSame(c, showcase.getComponentAt(c.getX() + 5, c.getY() + 5), ((JButton) c).getText());
				}
			}
		}
	}

	@Test
	void draggingMovesTheWindow() {
		Frame frame = MainFrame.launcher;
		Point start = frame.getLocationOnScreen();
		int x = 500, y = 60;
		// Press at (500, 60), then drag 70 right and 33 down. FrameDragListener sets the location
		// to the screen point minus the pressed point: start.x + 570 - 500 = start.x + 70, and
		// start.y + 33 likewise.
		frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y,
				start.x + x, start.y + y, 1, false, MouseEvent.BUTTON1));
		frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, x + 70,
				y + 33, start.x + x + 70, start.y + y + 33, 0, false, MouseEvent.NOBUTTON));
		assertEquals(new Point(start.x + 70, start.y + 33), frame.getLocation());
		frame.setLocation(start);
	}

	@Test
	void minimiseIconifiesTheLauncher() throws Exception {
		TestLauncher.onEdt(() -> TestLauncher.children(MinimiseButton.class).get(0).doClick());
		assertEquals(Frame.ICONIFIED, MainFrame.launcher.getState());
		TestLauncher.onEdt(() -> MainFrame.launcher.setState(Frame.NORMAL));
	}

	/**
	 * Clicks Close in a launcher of its own, which must then end.
	 */
	@Test
	void closeEndsTheLauncher() throws Exception {
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		// A JVM of its own, since System.exit(0) would otherwise end the test run; it gets the
		// same class path and a news system property.
		Process launcher = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Dnews=" + TestLauncher.NEWS, CloseRun.class.getName()).inheritIO().start();
		assertTrue(launcher.waitFor(60, TimeUnit.SECONDS), "the launcher is still running");
		assertEquals(0, launcher.exitValue());
	}

	static class CloseRun {
		public static void main(String[] args) throws Exception {
			// Starts the launcher as usual, then presses Close on the event thread.
			Main.main(args);
			TestLauncher.onEdt(() -> TestLauncher.children(CloseButton.class).get(0).doClick());
		}
	}

	@Test
	void eachLinkOpenerHandsItsLinkToTheBrowserAtClickTime() throws Exception {
		List<String> opened = new ArrayList<>();
		NavBar.browser = opened::add;
		Config.website = "https://test/website";
		Config.forums = "https://test/forums";
		Config.vote = "https://test/vote";
		Config.store = "https://test/store";
		Config.discord = "https://test/discord";
		// All clicks run in one event-thread task, so the list fills in exactly this order.
		TestLauncher.onEdt(() -> {
			TestLauncher.children(NavBar.class).forEach(LauncherTest::click);
			for (Class<? extends AbstractButton> type : List.of(BecomeDonatorButton.class, LatestVideo.class,
					Announcements.class, Updates.class)) {
				TestLauncher.children(type).get(0).doClick();
			}
			click(TestLauncher.children(TopicBlock.class).get(0));
		});
		// The five nav links, then Store, the latest video, Forums and Website from the sidebar
		// buttons, then the first topic block's link; the video entry comes from the same call the
		// button makes.
		assertEquals(List.of("https://test/website", "https://test/forums", "https://test/vote", "https://test/store",
				"https://test/discord", "https://test/store", Database.grabLatestVideo(), "https://test/forums",
				"https://test/website", "http://127.0.0.1:8765/news/winter-event"), opened);
	}

	@Test
	void serverStatusShowsEachStateInItsOwnColour() {
		// ServerStatus reads the flag only when it is built, so each label keeps the state set
		// just before it.
		Config.serverOnline = false;
		ServerStatus offline = new ServerStatus();
		Config.serverOnline = true;
		ServerStatus online = new ServerStatus();
		assertTrue(online.getText().contains("ONLINE"));
		assertTrue(offline.getText().contains("OFFLINE"));
		assertNotEquals(online.getForeground(), offline.getForeground());
	}

	@Test
	void playersOnlineShowsTheValueItGrabbed() throws Exception {
		JLabel players = TestLauncher.children(PlayersOnline.class).get(0);
		// PlayersOnline sets its text later, from a background thread, so this waits until the
		// value has left "Loading..." and the label ends with it.
		TestLauncher.await("the players online", () -> !Database.playersOnline.equals("Loading...")
				&& players.getText().endsWith(Database.playersOnline));
	}

	@Test
	void showsTheSecondAnnouncementWithItsDate() {
		// The label texts are joined with "|" in the order title, date, description, so the bars
		// around the date must match the date label's whole text.
		String shown = Arrays.stream(TestLauncher.children(TopicBlock.class).get(0).getComponents())
				.map(c -> ((JLabel) c).getText()).collect(Collectors.joining("|"));
		assertTrue(shown.contains("Winter event live") && shown.contains("|Tue, 15 Dec 2026 |")
				&& shown.contains("Snow has fallen on the world"), shown);
	}
}

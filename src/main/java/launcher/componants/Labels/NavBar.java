package launcher.componants.Labels;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.util.function.Consumer;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import launcher.Config;

public class NavBar extends JLabel {

	/**
	 * Hands a link to the desktop's default browser. Tests put their own in its place to see
	 * which link is handed on.
	 */
	public static Consumer<String> browser = link -> {
		try {
			Desktop.getDesktop().browse(new URI(link));
		} catch (Exception e) {
			System.err.println("❌ Could not open " + link + ": " + e);
		}
	};

	public NavBar(String text, int x, int y, NavBarTypes type) {
		super(text, SwingConstants.CENTER);
		setBounds(x, y, 100, 30);
		setForeground(Config.primaryColor);
		setFont(new Font("Verdana", Font.BOLD, 14));
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				openLink(type.getLink());
			}
		});
	}

	/**
	 * Every link of the launcher is opened through here.
	 */
	public static void openLink(String link) {
		browser.accept(link);
	}
}

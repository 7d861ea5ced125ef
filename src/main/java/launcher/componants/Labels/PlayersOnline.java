package launcher.componants.Labels;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import launcher.Config;
import launcher.Database;

public class PlayersOnline extends JLabel {

	/**
	 * Shows Database.playersOnline as it is, then again once grabPlayersOnline, run off the
	 * event thread, has set it.
	 */
	public PlayersOnline() {
		super("PLAYERS: " + Database.playersOnline);
		setForeground(Config.primaryColor);
		setFont(new Font("Verdana", Font.BOLD, 13));
		setBounds(680, 72, 200, 20);
		new Thread(() -> {
			Database.grabPlayersOnline();
			SwingUtilities.invokeLater(() -> setText("PLAYERS: " + Database.playersOnline));
		}).start();
	}
}

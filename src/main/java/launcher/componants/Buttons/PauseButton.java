/*
 * Toggles PlayButton.paused, which the download loop checks every 100 ms while it holds. The label
 * names what the next press will do, so it reads RESUME while paused.
 */
package launcher.componants.Buttons;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JButton;

import launcher.Config;
import launcher.componants.Labels.PlayButton;

public class PauseButton extends JButton {

	public PauseButton() {
		super("PAUSE");
		setBounds(160, 565, 195, 32);
		setForeground(Config.primaryColor);
		setBackground(new Color(0, 40, 80));
		setFocusPainted(false);
		setMargin(new Insets(2, 2, 2, 2));
		addActionListener(e -> {
			PlayButton.paused = !PlayButton.paused;
			setText(PlayButton.paused ? "RESUME" : "PAUSE");
		});
	}
}

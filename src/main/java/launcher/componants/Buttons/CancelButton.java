package launcher.componants.Buttons;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JButton;

import launcher.Config;
import launcher.componants.Labels.PlayButton;

/**
 * Stops the running download; PlayButton then deletes the partial file and resets the bar.
 */
public class CancelButton extends JButton {

	public CancelButton() {
		super("CANCEL");
		setBounds(365, 565, 195, 32);
		setForeground(Config.primaryColor);
		setBackground(new Color(0, 40, 80));
		setFocusPainted(false);
		setMargin(new Insets(2, 2, 2, 2));
		addActionListener(e -> PlayButton.cancelled = true);
	}
}

/*
 * First of the four sidebar buttons, which step down by 42 px (32 high plus a 10 px gap: 180, 222,
 * 264, 306); a press opens Config.store.
 */
package launcher.componants.Buttons;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JButton;

import launcher.Config;
import launcher.componants.Labels.NavBar;

public class BecomeDonatorButton extends JButton {

	public BecomeDonatorButton() {
		super("BECOME DONATOR");
		setBounds(12, 180, 140, 32);
		setForeground(Config.primaryColor);
		setBackground(new Color(0, 40, 80));
		setFocusPainted(false);
		setMargin(new Insets(2, 2, 2, 2));
		addActionListener(e -> NavBar.openLink(Config.store));
	}
}

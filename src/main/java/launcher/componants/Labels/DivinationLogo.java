package launcher.componants.Labels;

import java.awt.Font;

import javax.swing.JLabel;

import launcher.Config;

/**
 * The logo, as text: no logo art ships with the launcher.
 */
public class DivinationLogo extends JLabel {

	public DivinationLogo() {
		super("DIVINATION");
		setBounds(30, 25, 400, 60);
		setForeground(Config.primaryColor);
		setFont(new Font("Verdana", Font.BOLD, 44));
	}
}

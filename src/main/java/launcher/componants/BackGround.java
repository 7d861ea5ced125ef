/*
 * Loads a GIF from the classpath once, at construction, and paints it unscaled at the panel's
 * top-left on every repaint. If the resource is missing, it fills the whole panel with dark gray
 * instead. The null layout means child components must be placed with explicit bounds.
 */
package launcher.componants;

import java.awt.Color;
import java.awt.Graphics;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class BackGround extends JPanel{

	private final ImageIcon gifBackground;
    public BackGround() {
        this.setLayout(null);
        URL gifUrl = getClass().getResource("/assets/images/bg.gif");
        if (gifUrl == null) {
            System.err.println("❌ Could not find /assets/images/bg.gif");
            gifBackground = null;
        } else {
            gifBackground = new ImageIcon(gifUrl);
            System.out.println("✅ Loaded background gif from: " + gifUrl);
        }
    }
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (gifBackground != null) {
            // The panel acts as the image observer here, so an animated GIF's frames can trigger
            // repaints of this panel.
            gifBackground.paintIcon(this, g, 0, 0);
        } else {
            g.setColor(Color.DARK_GRAY);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}

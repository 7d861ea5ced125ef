package launcher;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

/**
 * Moves the undecorated frame with the mouse: the point pressed stays under the pointer while
 * dragging.
 */
public class FrameDragListener extends MouseAdapter {

	private final JFrame frame;
	private Point pressed;

	public FrameDragListener(JFrame frame) {
		this.frame = frame;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		pressed = e.getPoint();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		Point screen = e.getLocationOnScreen();
		frame.setLocation(screen.x - pressed.x, screen.y - pressed.y);
	}
}

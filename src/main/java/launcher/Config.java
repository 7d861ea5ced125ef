/*
 * Holds launcher-wide settings as static fields: a server-online flag, the accent colour, link
 * targets, the server host and local file locations. Only the client download and news URLs can be
 * changed without editing code, through the main_link and news system properties; every other
 * value is fixed when the class loads.
 */
package launcher;

import java.awt.Color;
import java.io.File;

public class Config
{

	/*
	 *  Controls
	 */
	public static boolean serverOnline = true;
	
	/**
	 * Customise your colours here
	 */
	public static final Color primaryColor = Color.CYAN;
	
	/**
	 * Links and server address
	 */
	public static String vote = "https://play.game-server.example/vote";
	public static String store = "https://play.game-server.example/store";
	public static String discord = "https://discord.gg/INVITE_CODE";
	public static String hiscores = "https://game-server.example";
	public static String website = "https://game-server.example";
	public static String server_host = "203.0.113.10";
	public static String forums = "https://wiki.game-server.example/wiki/Main_Page";
	/**
	 * The property is read once, during class initialisation, so an override such as
	 * -Dmain_link=... must be in place before Config is first used.
	 */
	public static String main_link = System.getProperty("main_link", "https://downloads.game-server.example/Client.jar");
	public static String news = System.getProperty("news", "https://game-server.example/news/rss");
	
	/**
	 * Local files
	 */
	public static File cacheLocation = new File(System.getProperty("user.home") + File.separator + ".divination_cache");
	public static File clientLocation = new File(System.getProperty("user.home") + File.separator + "Divination.jar");

	
	
}

import launcher.Database;
import launcher.MainFrame;
import launcher.componants.Feeds.NewsFeed;

public class Main
{
	public static void main(String[] args)
	{
		// HttpURLConnection sends this value as the User-Agent of every request from this process.
		System.setProperty("http.agent", "LAUNCHER");
		//grab latest video link
		Database.grabLatestVideo();
		//load the game feed
		Database.grabFeed();
		//load the news feed
		NewsFeed.grabNews();
		//run frame
		new MainFrame().boot();
	}
}

package Activation;

import java.io.File;
import java.net.HttpURLConnection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

// SKELETON (to be completed)
public class OnlineActivation {
	public static JFrame frame;
	public static JLabel l;
	public static JButton btnOnlineActivation, btnOfflineActivation, btnBack;
	public static HttpURLConnection conn;
	public static File licFile = StartingFrame.licFileon;
	public static OnlineActivation sm;
	public String Salesemailid = AllData.salemailid;
}

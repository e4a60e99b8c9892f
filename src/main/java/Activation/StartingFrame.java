package Activation;

import java.io.File;

// SKELETON (to be completed)
public class StartingFrame {
	public static String ToolUri = System.getProperty("ics.licenceUrl", AllData.ToolUri);
	public static String messageboxtitle = AllData.messageboxtitle;
	public static File licFileon;

	public static void main(String[] args) {
	}
}

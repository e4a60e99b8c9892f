package Activation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;

class UpGradeTest {

	@Test
	void theLicenceCheckAgainstTheStandInFindsNoLicence() throws Exception {
		HttpServer server = StandInServer.start(0, new File("target/test-work/standin-licence"));
		try {
			StartingFrame.ToolUri = "http://127.0.0.1:" + server.getAddress().getPort() + "/licence?";
			File licence = new File("target/test-work/licence/licenseOnline.lic");
			licence.getParentFile().mkdirs();
			StartingFrame.licFileon = licence;
			UpGrade.getInstance().writedatainfile(licence, "ORDER-1", "MADE-UP-KEY", "1");
			assertEquals(0, UpGrade.getInstance().getUrlResponseFromExistingFile());
		} finally {
			server.stop(0);
		}
	}

	@Test
	void getResetToolNameDropsTheLicenceSuffix() {
		UpGrade upGrade = UpGrade.getInstance();
		assertEquals("Tool", upGrade.getResetToolName("Tool(Single License)"));
		assertEquals("Tool", upGrade.getResetToolName("Tool(Admin License)"));
		assertEquals("Tool", upGrade.getResetToolName("Tool(Technical License)"));
		assertEquals("Tool", upGrade.getResetToolName("Tool(Enterprise License)"));
		assertEquals("Tool", upGrade.getResetToolName("Tool"));
	}
}

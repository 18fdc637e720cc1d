/*
 * JUnit 4 tests that capture console output and check the Sauce Connect flag read and update paths
 * against named Access databases.
 */
package com.bralenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class CheckSauceConnectTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    {
        // JUnit 4 makes one instance per test method, so each test reads only its own captured
        // output.
        System.setOut(new PrintStream(out, true));
    }

    @Test(timeout = 9000)
    public void mainSetsTheFlag() throws Exception {
        Path log = Path.of("cmd.log");
        // Emptying cmd.log first means the polling loop below matches only a line written during
        // this run.
        Files.writeString(log, "");
        CheckSauceConnect.main();
        // Expects two printed lines: the USERNAME environment value, then true.
        assertEquals(System.getenv("USERNAME") + "\ntrue", out.toString().trim());
        assertEquals("TRUE", new AccessDBMethods("VMWareSmokeSuite_Sauce")
                .getSauceConnectFlag("select SauceConnectFlag from InterfaceData where SauceUser='demo_user1'"));
        // Polls every 99 ms until the log holds exactly this RUNAS line; the 9000 ms timeout fails
        // the test if it never appears.
        while (!Files.readString(log).equals("/C RUNAS   /savecred /user:" + System.getenv("USERNAME") + " regedit.exe\n")) {
            Thread.sleep(99);
        }
    }

    @Test
    public void getSAuceConnectFlagPrintsIt() {
        new CheckSauceConnect().getSAuceConnectFlag();
        assertEquals("TRUE", out.toString().trim());
    }

    @Test
    public void updateFailsWithoutUserOrDatabase() {
        // False is expected both for a user with no row and for a database name with no file
        // behind it.
        assertFalse(new AccessDBMethods("VMWare").updateSauceConnectFlag("nobody"));
        assertFalse(new AccessDBMethods("NoSuchDatabase").updateSauceConnectFlag("demo_user1"));
    }
}

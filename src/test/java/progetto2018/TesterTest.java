/*
 * Tests Tester's two checks: automaton states are built from '#' and '-' strings, and
 * multiplication tests write factor and product files into a per-test temporary folder and pass
 * their paths. Each test asserts true or false, and one also captures standard output.
 */
package progetto2018;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TesterTest
{
    /**
     * JUnit gives each test a fresh folder, so reusing file names across tests is fine.
     */
    @Rule
    public TemporaryFolder folder=new TemporaryFolder();

    /**
     * Turn a string of '#' (alive) and '-' (dead) into a state
     */
    private static boolean[] state(String cells)
    {
        boolean[] state=new boolean[cells.length()];
        for(int i=0;i<state.length;i++)
            state[i]=cells.charAt(i)=='#';
        return state;
    }

    /**
     * Write a file in the temporary folder and give its path
     */
    private String write(String name,String text) throws IOException
    {
        File file=folder.newFile(name);
        Files.writeString(file.toPath(),text);
        return file.getPath();
    }

    @Test
    public void rightFinalStateAfterSeveralSteps()
    {
        // Rule 30 from "---#---" gives "--###--", then "-##--#-", then "##-####".
        assertTrue(Tester.testCellularAutomaton(30,state("---#---"),3,state("##-####")));
    }

    /**
     * Each end cell of "#---#" sees dead-alive-dead only if the cells beyond the edges count as
     * dead.
     */
    @Test
    public void cellsBeyondTheEdgesAreDead()
    {
        // Rule 4 keeps only a live cell with two dead neighbours.
        assertTrue(Tester.testCellularAutomaton(4,state("#---#"),1,state("#---#")));
    }

    @Test
    public void wrongFinalStatePrintsTheRightOne()
    {
        // Output goes to a buffer, and finally restores it even if the assertion fails.
        PrintStream stdout=System.out;
        ByteArrayOutputStream printed=new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed,true));
        try
        {
            assertFalse(Tester.testCellularAutomaton(30,state("---#---"),1,state("---#---")));
        }
        finally
        {
            System.setOut(stdout);
        }
        // One rule 30 step turns "---#---" into "--###--", which the printout must show as the
        // expected state.
        assertTrue(printed.toString().contains("### should be   --###--"));
    }

    @Test
    public void badRuleNumberOrLengthsGiveFalse()
    {
        // Rules -1 and 256 lie outside 0 to 255.
        assertFalse(Tester.testCellularAutomaton(-1,state("###"),1,state("###")));
        assertFalse(Tester.testCellularAutomaton(256,state("---"),1,state("---")));
        // Zero steps, but the states have lengths 3 and 4.
        assertFalse(Tester.testCellularAutomaton(4,state("-#-"),0,state("-#--")));
    }

    @Test
    public void rightProductOfLargeFactors() throws IOException
    {
        String in=write("factors.txt","123456789012345678901\n98765432109876543210\n");
        String out=write("product.txt","12193263113702179522473403443222511812210\n");
        assertTrue(Tester.testMultiplication(in,out));
    }

    @Test
    public void wrongProductGivesFalse() throws IOException
    {
        String in=write("factors.txt","12\n34\n");
        // 12 times 34 is 408, so 409 must be rejected.
        String out=write("product.txt","409\n");
        assertFalse(Tester.testMultiplication(in,out));
    }

    @Test
    public void missingFileGivesFalse() throws IOException
    {
        // 408 is the right product, so only the missing factors file makes this false.
        String out=write("product.txt","408\n");
        assertFalse(Tester.testMultiplication(new File(folder.getRoot(),"missing.txt").getPath(),out));
    }
}

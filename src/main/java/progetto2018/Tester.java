package progetto2018;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Scanner;

/**
 * Methods to check the results produced by an elementary cellular
 * automaton and by a multiplication.
 */
public class Tester
{
    /**
     * Convert a state into a printable string
     */
    private static String formatState(boolean[] state)
    {
        StringBuffer out=new StringBuffer();
        for(boolean cell:state)
            if(cell) out.append("#");
            else     out.append("-");
        return out.toString();
    }

    /**
     * Compute the next step of the elementary automaton, by applying
     * the given rule.
     */
    private static boolean[] nextStep(boolean[] rule,boolean[] state)
    {
        // A fresh array is built so that every cell reads only the previous generation.
        boolean[] newState=new boolean[state.length];
        for(int i=0;i<state.length;i++)
        {
            //Prendo i 3 bit che determinano in numero della regola
            boolean left=false;
            boolean middle=false;
            boolean right=false;
            // Cells beyond either end count as dead, so the edges never wrap around.
            if(i-1>=0)           left=state[i-1];
                                 middle=state[i];
            if(i+1<state.length) right=state[i+1];
            //Converto i 3 bit in numero 0-7
            int index=0;
            // Left is bit 2, middle bit 1, right bit 0. For example, left and right alive with
            // middle dead gives 5, which selects rule[5].
            if(left) index+=4;
            if(middle) index+=2;
            if(right) index+=1;
            //Applico la regola 
            newState[i]=rule[index];
        }
        return newState;
    }

    /**
     * Test if an elementary automaton
     * correctly processes an input vector.
     * The numbering of elementary automata is the standard one:
     * bit i of the rule number gives the new value of a cell whose
     * neighbourhood (left, middle, right) encodes the number i.
     */
    public static boolean testCellularAutomaton(int ruleNum, boolean[] initialState,int steps, boolean[] finalState)
    {
        if(ruleNum<0 || ruleNum>255)
        {
            System.out.println("### ERROR: Automaton code must be between 0 and 255");
            return false;
        }
        // Equal lengths keep the index-by-index comparison below in bounds.
        if(initialState.length!=finalState.length)
        {
            System.out.println("### ERROR: Initial and final states have different length! ("+initialState.length+" != "+finalState.length+")");
            return false;
        }

        //Compute the rules (the 3-bit table)
        boolean[] rule=new boolean[8];
        // rule[i] is bit i of ruleNum. For example, 30 is 00011110, so rule[1] to rule[4] are
        // true.
        for(int i=0;i<rule.length;i++) rule[i]=(ruleNum & (1<<i))!=0;

        //Compute the expected final state
        boolean[] state=initialState;
        // With zero or negative steps, the expected state is initialState itself. The loop never
        // writes into the caller's array.
        for(int i=0;i<steps;i++)
            state=nextStep(rule,state);

        //Check your result
        boolean equal=true;
        for(int i=0; equal && i<state.length; i++)
            if(state[i]!=finalState[i])
                equal=false;

        //If not ok, print the real result to correct it
        if(!equal)
        {
            System.out.println("### ERROR: the provided final state is not correct!");
            System.out.println("### Final state "+formatState(finalState));
            System.out.println("### should be   "+formatState(state));
        }
        return equal;
    }

    /**
     * Test if the product stored in the result file is the
     * multiplication of the two numbers
     * specified in the first file.
     * @param inFileName
     * name of the file containing the two factors.
     * @param outFileName
     * name of the file containing the result.
     */
    public static boolean testMultiplication(String inFileName,String outFileName)
    {
        String fact1_s;
        String fact2_s;
        String mult_s;
        //Reading the input and the output file
        try(Scanner in=new Scanner(new File(inFileName)))
        {
            // A missing file raises FileNotFoundException, which is caught below. A file with too
            // few lines makes nextLine throw NoSuchElementException, which is not caught.
            fact1_s=in.nextLine();
            fact2_s=in.nextLine();
            try(Scanner out=new Scanner(new File(outFileName)))
            {
                mult_s=out.nextLine();
            }
        }
        catch(IOException e)
        {
            System.out.println("### IO Error: "+e);
            System.out.println("### using input files "+inFileName+" and result file "+outFileName);
            return false;
        }
        //Converting them into numbers
        BigInteger fact1=new BigInteger(fact1_s);
        BigInteger fact2=new BigInteger(fact2_s);
        BigInteger mult=new BigInteger(mult_s);
        //The real result should be
        BigInteger realMult=fact1.multiply(fact2);
        // The comparison is by numeric value, so "007" matches 7.
        if(!mult.equals(realMult))
        {
            System.out.println("### ERROR: the product "+fact1_s+" * "+fact2_s+" should be "+realMult+", not "+mult_s);
            return false;
        }
        return true;
    }
}

import progetto2018.Tester;

/**
 * Example for callers: checks one small automaton, then the product
 * in the second file against the factors in the first.
 */
public class Example
{
    public static void main(String[] args)
    {
        // Rule 90 turns one live cell into its two neighbours.
        boolean[] initialState={false,false,true,false,false};
        boolean[] finalState={false,true,false,true,false};
        System.out.println("automaton: "+Tester.testCellularAutomaton(90,initialState,1,finalState));
        System.out.println("multiplication: "+Tester.testMultiplication(args[0],args[1]));
    }
}

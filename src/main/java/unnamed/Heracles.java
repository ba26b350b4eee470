/*
 * Builds a MainPdv from one, three or any other number of arguments, runs it, then exits the JVM.
 */
package unnamed;

import br.pridalor.pdv.MainPdv;

class Heracles{
    public static void main(String[] args) {
        MainPdv pdv;
        if(args.length == 1) {
            pdv = new MainPdv(Integer.parseInt( args[0]));
        } else if (args.length == 3) {
            pdv = new MainPdv(args[0], Integer.parseInt( args[1]), Integer.parseInt( args[2]));
        } else {
            pdv = new MainPdv();
        }

        pdv.main();
        System.exit(0);

    }
}

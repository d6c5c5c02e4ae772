/*
 * Tests a generated class whose toString, equals, hashCode and clone behave like plain Object
 * methods until same-named vars in the cb.cljbeat.hll.constants namespace get root bindings, after
 * which calls return those vars' results. Its static main is run with standard output and error
 * captured as strings.
 */
package cb.cljbeat.hll;

import static org.junit.Assert.*;

import clojure.lang.RT;
import clojure.lang.Var;
import java.io.StringWriter;
import org.junit.Test;

public class constantsTest {

    /**
     * Roots the var to a constantly function, so each call returns result whatever arguments it
     * gets.
     */
    static void bind(String name, Object result) {
        RT.var("cb.cljbeat.hll.constants", name)
                .bindRoot(RT.var("clojure.core", "constantly").invoke(result));
    }

    @Test
    public void instanceKeepsObjectBehaviourUntilVarsAreBound() {
        constants c = new constants();
        assertNotEquals(c, new constants());
        assertThrows(CloneNotSupportedException.class, c::clone);

        bind("-toString", "hll");
        bind("-equals", true);
        bind("-hashCode", 0x100000007L);
        bind("-clone", "copy");
        assertEquals("hll", c.toString());
        assertTrue(c.equals(new Object()));
        // The bound long 0x100000007 comes back as 7, its low 32 bits.
        assertEquals(7, c.hashCode());
        assertEquals("copy", c.clone());
    }

    static String[] main(String... args) {
        StringWriter out = new StringWriter(), err = new StringWriter();
        // Popping in finally keeps captured writers from leaking into later tests on this thread.
        Var.pushThreadBindings(RT.map(RT.OUT, out, RT.ERR, err));
        try {
            constants.main(args);
        } finally {
            Var.popThreadBindings();
        }
        return new String[] {out.toString(), err.toString()};
    }

    @Test
    public void mainPrintsTheConstantsOfEachPrecision() {
        String[] printed = main("4", "3", "14");
        // Precision 3 goes only to the error stream; precisions 4 and 14 print in argument order.
        assertEquals("4 16 0.673 10\n14 16384 0.7212525005219688 11500\n", printed[0]);
        assertEquals("No constants for precision 3\n", printed[1]);
        assertEquals(15, main()[0].split("\n").length);
    }
}

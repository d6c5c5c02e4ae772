/*
 * A Java class whose methods are supplied by Clojure functions in the cb.cljbeat.hll.constants
 * namespace. Loading the class loads that namespace. Each overridden method then reads a private
 * var, calls its function if one is bound, and otherwise uses Object's behaviour. main has no
 * fallback.
 */
package cb.cljbeat.hll;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class constants

 {

/**
 * Interning creates the var even if the namespace never defines it, so isBound decides at each
 * call whether a Clojure function exists.
 */
static private Var mainVar =
        Var.internPrivate("cb.cljbeat.hll.constants", "-main");

        static private Var equalsVar =
        Var.internPrivate("cb.cljbeat.hll.constants", "-equals");

        static private Var toStringVar =
        Var.internPrivate("cb.cljbeat.hll.constants", "-toString");

        static private Var hashCodeVar =
        Var.internPrivate("cb.cljbeat.hll.constants", "-hashCode");

        static private Var cloneVar =
        Var.internPrivate("cb.cljbeat.hll.constants", "-clone");

        static
{
        // Runs once at class initialisation, before any method reads the vars, so functions the
        // namespace defines are bound by then.
        RT.var("clojure.core", "load").invoke("/cb/cljbeat/hll/constants");
        }

@Override
public Object clone() {
        Object fn;
        try {
        fn = cloneVar.isBound() ? cloneVar.get() : null;
        if (fn != null) {
        return ((IFn) fn).invoke(this);
        } else {
        return super.clone();
        }
        } catch (Throwable e) {
        // Rethrows checked exceptions without declaring them on clone.
        throw clojure.lang.Util.sneakyThrow (e);
        }
        }

@Override
public int hashCode() {
        Object fn;
        fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
        if (fn != null) {
        // The function may return any Number, which is narrowed to an int.
        return ((Number)((IFn) fn).invoke(this)).intValue();
        } else {
        return super.hashCode();
        }
        }

@Override
public String toString() {
        Object fn;
        fn = toStringVar.isBound() ? toStringVar.get() : null;
        if (fn != null) {
        return (String) ((IFn) fn).invoke(this);
        } else {
        return super.toString();
        }
        }

@Override
public boolean equals(Object obj) {
        Object fn;
        fn = equalsVar.isBound() ? equalsVar.get() : null;
        if (fn != null) {
        return ((Boolean) ((IFn) fn).invoke(this, obj)).booleanValue();
        } else {
        return super.equals(obj);
        }
        }

public static void main(String[] args) {
        Object fn;
        fn = mainVar.isBound() ? mainVar.get() : null;
        // An empty args array gives a null seq, so -main is called with no arguments.
        if (fn != null) {
        ((IFn) fn).applyTo(RT.seq(args));
        } else {
        throw new UnsupportedOperationException ("cb.cljbeat.hll.constants/-main not defined");
        }
        }

}

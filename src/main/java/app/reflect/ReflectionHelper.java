package app.reflect;

import Ce.j_2;

import ve.I_2;
import ve.q_2;

/**
 * Small shared helpers: reflection references and string building.
 */
public final class ReflectionHelper {
    /** Creates a q_2 reference for the given member and hands it to the factory. */
    public static j_2 newMethodReference(Class<?> owner, String name, String signature, int flags,
            I_2 factory) {
        return factory.e(new q_2(owner, name, signature, flags));
    }

    /**
     * Appends the parts in order. A null part appends "null", as StringBuilder does.
     */
    public static void appendParts(StringBuilder buff, String first, String second, String third, String fourth) {
        buff.append(first);
        buff.append(second);
        buff.append(third);
        buff.append(fourth);
    }
}

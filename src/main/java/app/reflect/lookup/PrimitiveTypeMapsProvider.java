/*
 * Builds three maps over every PrimitiveType constant and wraps them in
 * BuiltInsHolder.PrimitiveMaps: constant to array type, primitive type to array type, and array
 * type back to primitive type. For each constant both the type name and the array type name go
 * through builtIns.j(...).x(); a null name fails with code 47 and a null type with 48.
 */
package app.reflect.lookup;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.types.I_2;

public final class PrimitiveTypeMapsProvider implements ue.a_2 {

    public final BuiltInsHolder builtIns;

    @Override
    public final Object invoke() {
        // EnumMap iterates in PrimitiveType declaration order; the two HashMaps have no defined
        // order.
        EnumMap enumMap = new EnumMap(PrimitiveType.class);
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        for (PrimitiveType primitiveType : PrimitiveType.values()) {
            String typeName = primitiveType.getTypeName().g();
            if (typeName == null) {
                BuiltInsHolder.fail(47);
                throw null;
            }
            I_2 primitiveKotlinType = this.builtIns.j(typeName).x();
            if (primitiveKotlinType == null) {
                BuiltInsHolder.fail(48);
                throw null;
            }
            String typeName2 = primitiveType.getArrayTypeName().g();
            if (typeName2 == null) {
                BuiltInsHolder.fail(47);
                throw null;
            }
            I_2 arrayKotlinType = this.builtIns.j(typeName2).x();
            if (arrayKotlinType == null) {
                BuiltInsHolder.fail(48);
                throw null;
            }
            enumMap.put(primitiveType, arrayKotlinType);
            hashMap.put(primitiveKotlinType, arrayKotlinType);
            hashMap2.put(arrayKotlinType, primitiveKotlinType);
        }
        return new BuiltInsHolder.PrimitiveMaps(enumMap, hashMap, hashMap2);
    }

    public PrimitiveTypeMapsProvider(BuiltInsHolder builtIns) {
        this.builtIns = builtIns;
    }
}

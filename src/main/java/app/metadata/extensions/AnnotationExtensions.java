/*
 * Declares protobuf extension descriptors that attach annotation data to Kotlin metadata messages,
 * and registers them with an extension registry. Each descriptor pairs a containing message's
 * default instance with a field number, wire type and value class. Judging by the declared field
 * types, h_2.e builds the list-valued descriptors and h_2.i the single-valued ones. The static
 * block sets every descriptor before registerExtensions can run, since class initialisation
 * finishes before any static method is called.
 */
package app.metadata.extensions;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.c_2;
import kotlin.reflect.jvm.internal.impl.metadata.d_2;
import kotlin.reflect.jvm.internal.impl.metadata.e_2;
import kotlin.reflect.jvm.internal.impl.metadata.g_2;
import kotlin.reflect.jvm.internal.impl.metadata.k;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat$FieldType;
import kotlin.reflect.jvm.internal.impl.protobuf.f_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;

public final class AnnotationExtensions {
    /**
     * Extends e_2 at field 151 as a single INT32 value whose default is 0.
     */
    public static final h_2.f_2<e_2, Integer> requirementVersion = h_2.i(e_2.C, 0, null, 151, WireFormat$FieldType.INT32, Integer.class);
    public static final h_2.f_2<ProtoBuf$Class, List<ProtoBuf$Annotation>> classAnnotation;
    public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.a_2, List<ProtoBuf$Annotation>> constructorAnnotation;
    public static final h_2.f_2<d_2, List<ProtoBuf$Annotation>> functionAnnotation;
    public static final h_2.f_2<g_2, List<ProtoBuf$Annotation>> propertyAnnotation;
    public static final h_2.f_2<g_2, List<ProtoBuf$Annotation>> propertyGetterAnnotation;
    public static final h_2.f_2<g_2, List<ProtoBuf$Annotation>> propertySetterAnnotation;
    public static final h_2.f_2<g_2, ProtoBuf$Annotation.Argument.Value> argumentValue;
    public static final h_2.f_2<c_2, List<ProtoBuf$Annotation>> enumEntryAnnotation;
    public static final h_2.f_2<k, List<ProtoBuf$Annotation>> valueParameterAnnotation;
    public static final h_2.f_2<ProtoBuf$Type, List<ProtoBuf$Annotation>> typeAnnotation;
    public static final h_2.f_2<ProtoBuf$TypeParameter, List<ProtoBuf$Annotation>> typeParameterAnnotation;

    static {
        ProtoBuf$Class classInstance = ProtoBuf$Class.b0;
        ProtoBuf$Annotation annotationInstance = ProtoBuf$Annotation.y;
        WireFormat$FieldType messageType = WireFormat$FieldType.MESSAGE;
        // Field 150 recurs across different containing messages, since numbers need only be unique
        // within one containing message.
        classAnnotation = h_2.e(classInstance, annotationInstance, 150, messageType, ProtoBuf$Annotation.class);
        constructorAnnotation = h_2.e(kotlin.reflect.jvm.internal.impl.metadata.a_2.A, annotationInstance, 150, messageType, ProtoBuf$Annotation.class);
        functionAnnotation = h_2.e(d_2.M, annotationInstance, 150, messageType, ProtoBuf$Annotation.class);
        // propertyAnnotation, propertyGetterAnnotation, propertySetterAnnotation and argumentValue
        // all extend g_2, at fields 150, 152, 153 and 151, so these four numbers must stay
        // distinct.
        g_2 propertyInstance = g_2.M;
        propertyAnnotation = h_2.e(propertyInstance, annotationInstance, 150, messageType, ProtoBuf$Annotation.class);
        propertyGetterAnnotation = h_2.e(propertyInstance, annotationInstance, 152, messageType, ProtoBuf$Annotation.class);
        propertySetterAnnotation = h_2.e(propertyInstance, annotationInstance, 153, messageType, ProtoBuf$Annotation.class);
        ProtoBuf$Annotation.Argument.Value valueInstance = ProtoBuf$Annotation.Argument.Value.H;
        // Unlike the list descriptors, this holds one Argument.Value, and the Value default
        // instance is passed both as the default value and as the message prototype.
        argumentValue = h_2.i(propertyInstance, valueInstance, valueInstance, 151, messageType, ProtoBuf$Annotation.Argument.Value.class);
        enumEntryAnnotation = h_2.e(c_2.y, annotationInstance, 150, messageType, ProtoBuf$Annotation.class);
        valueParameterAnnotation = h_2.e(k.D, annotationInstance, 150, messageType, ProtoBuf$Annotation.class);
        typeAnnotation = h_2.e(ProtoBuf$Type.L, annotationInstance, 150, messageType, ProtoBuf$Annotation.class);
        typeParameterAnnotation = h_2.e(ProtoBuf$TypeParameter.E, annotationInstance, 150, messageType, ProtoBuf$Annotation.class);
    }

    /**
     * A parser given this registry recognises all twelve declared fields; a descriptor left out
     * here would not be read as its typed value.
     */
    public static void registerExtensions(f_2 registry) {
        registry.a(requirementVersion);
        registry.a(classAnnotation);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(argumentValue);
        registry.a(enumEntryAnnotation);
        registry.a(valueParameterAnnotation);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
    }
}

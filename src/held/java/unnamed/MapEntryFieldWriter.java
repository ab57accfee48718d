/*
 * Writes one map entry whose key is a com.google.protobuf.u0 onto a writer, choosing the encoding
 * from the WireFormat.FieldType held in the key's D. When the key's E is set, the value is treated
 * as a List and passed to a per-type helper in com.google.protobuf.v1. Otherwise it is unboxed and
 * written once through the writer, cast to com.google.protobuf.z. Message and group values get
 * their schema from SchemaRegistry by runtime class. Subclasses supply parseExtension, which takes
 * a GeneratedExtension and an ExtensionRegistryLite.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public abstract class MapEntryFieldWriter {

    /**
     * Every case ends in return, so at most one write happens per entry. The casts of writer and
     * value are unchecked: a value of the wrong boxed type throws ClassCastException, and a null
     * numeric or boolean value throws NullPointerException on unboxing.
     */
    public final void writeField(FieldWriter writer, Map.Entry entry) {
        com.google.protobuf.u0 fieldDescriptor = (com.google.protobuf.u0) entry.getKey();
        WireFormat.FieldType fieldType = fieldDescriptor.D;
        // When E is set, the value must be a List, which is handed whole to a v1 helper together
        // with C and, for the numeric and boolean types, F.
        if (fieldDescriptor.E) {
            switch (fieldType) {
                case DOUBLE:
                    com.google.protobuf.v1.q(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case FLOAT:
                    com.google.protobuf.v1.u(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case INT64:
                    com.google.protobuf.v1.x(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case UINT64:
                    com.google.protobuf.v1.F(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case INT32:
                    com.google.protobuf.v1.w(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case FIXED64:
                    com.google.protobuf.v1.t(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case FIXED32:
                    com.google.protobuf.v1.s(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case BOOL:
                    com.google.protobuf.v1.o(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case UINT32:
                    com.google.protobuf.v1.E(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case SFIXED32:
                    com.google.protobuf.v1.z(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case SFIXED64:
                    com.google.protobuf.v1.A(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case SINT32:
                    com.google.protobuf.v1.B(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                case SINT64:
                    com.google.protobuf.v1.C(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                // ENUM lists go to the same helper as INT32, so enum values are expected as
                // Integer numbers.
                case ENUM:
                    com.google.protobuf.v1.w(fieldDescriptor.C, (List) entry.getValue(), writer, fieldDescriptor.F);
                    return;
                // The BYTES and STRING helpers take no F argument, unlike the numeric ones.
                case BYTES:
                    com.google.protobuf.v1.p(fieldDescriptor.C, (List) entry.getValue(), writer);
                    return;
                case STRING:
                    com.google.protobuf.v1.D(fieldDescriptor.C, (List) entry.getValue(), writer);
                    return;
                // The schema comes from the first element's class, so a null or empty list returns
                // before get(0) could throw; that one schema is then passed for the whole list.
                case GROUP: {
                    List<?> value = (List) entry.getValue();
                    if (value == null || value.isEmpty()) {
                        return;
                    }
                    com.google.protobuf.v1.v(fieldDescriptor.C, (List) entry.getValue(), writer, SchemaRegistry.INSTANCE.schemaFor(value.get(0).getClass()));
                    return;
                }
                case MESSAGE: {
                    List<?> value = (List) entry.getValue();
                    if (value == null || value.isEmpty()) {
                        return;
                    }
                    com.google.protobuf.v1.y(fieldDescriptor.C, (List) entry.getValue(), writer, SchemaRegistry.INSTANCE.schemaFor(value.get(0).getClass()));
                    return;
                }
                default:
                    return;
            }
        } else {
            // Without E, the value is a single object of the boxed type matching the field type,
            // such as Long for the 64-bit kinds and Integer for INT32, ENUM and the 32-bit kinds.
            switch (fieldType) {
                case DOUBLE: {
                    double d = ((Double) entry.getValue()).doubleValue();
                    ((com.google.protobuf.z) writer).a.writeDouble(fieldDescriptor.C, d);
                    return;
                }
                case FLOAT: {
                    float f = ((Float) entry.getValue()).floatValue();
                    ((com.google.protobuf.z) writer).a.writeFloat(fieldDescriptor.C, f);
                    return;
                }
                // INT64 goes through the writer's f method rather than a.writeInt64, unlike UINT64
                // and the other 64-bit kinds that write through a.
                case INT64: {
                    long n = ((Long) entry.getValue()).longValue();
                    ((com.google.protobuf.z) writer).f(fieldDescriptor.C, n);
                    return;
                }
                case UINT64: {
                    long n = ((Long) entry.getValue()).longValue();
                    ((com.google.protobuf.z) writer).a.writeUInt64(fieldDescriptor.C, n);
                    return;
                }
                case INT32: {
                    int n = ((Integer) entry.getValue()).intValue();
                    ((com.google.protobuf.z) writer).e(fieldDescriptor.C, n);
                    return;
                }
                case FIXED64: {
                    long n = ((Long) entry.getValue()).longValue();
                    ((com.google.protobuf.z) writer).c(fieldDescriptor.C, n);
                    return;
                }
                case FIXED32: {
                    int n = ((Integer) entry.getValue()).intValue();
                    ((com.google.protobuf.z) writer).b(fieldDescriptor.C, n);
                    return;
                }
                case BOOL: {
                    boolean flag = ((Boolean) entry.getValue()).booleanValue();
                    ((com.google.protobuf.z) writer).a.writeBool(fieldDescriptor.C, flag);
                    return;
                }
                case UINT32: {
                    int n = ((Integer) entry.getValue()).intValue();
                    ((com.google.protobuf.z) writer).a.writeUInt32(fieldDescriptor.C, n);
                    return;
                }
                case SFIXED32: {
                    int n = ((Integer) entry.getValue()).intValue();
                    ((com.google.protobuf.z) writer).a.writeSFixed32(fieldDescriptor.C, n);
                    return;
                }
                case SFIXED64: {
                    long n = ((Long) entry.getValue()).longValue();
                    ((com.google.protobuf.z) writer).a.writeSFixed64(fieldDescriptor.C, n);
                    return;
                }
                case SINT32: {
                    int n = ((Integer) entry.getValue()).intValue();
                    ((com.google.protobuf.z) writer).a.writeSInt32(fieldDescriptor.C, n);
                    return;
                }
                case SINT64: {
                    long n = ((Long) entry.getValue()).longValue();
                    ((com.google.protobuf.z) writer).a.writeSInt64(fieldDescriptor.C, n);
                    return;
                }
                // ENUM is written through the same e call as INT32.
                case ENUM: {
                    int n = ((Integer) entry.getValue()).intValue();
                    ((com.google.protobuf.z) writer).e(fieldDescriptor.C, n);
                    return;
                }
                case BYTES: {
                    ByteString b = (ByteString) entry.getValue();
                    ((com.google.protobuf.z) writer).a(fieldDescriptor.C, b);
                    return;
                }
                case STRING: {
                    String s = (String) entry.getValue();
                    ((com.google.protobuf.z) writer).a.writeString(fieldDescriptor.C, s);
                    return;
                }
                // The schema is looked up in the registry by the value's runtime class on each
                // write; a null value throws on getClass before anything is written.
                case GROUP: {
                    Object value = entry.getValue();
                    MessageSchema childSchema = SchemaRegistry.INSTANCE.schemaFor(entry.getValue().getClass());
                    ((com.google.protobuf.z) writer).d(fieldDescriptor.C, value, childSchema);
                    return;
                }
                case MESSAGE: {
                    Object value = entry.getValue();
                    MessageSchema childSchema = SchemaRegistry.INSTANCE.schemaFor(entry.getValue().getClass());
                    ((com.google.protobuf.z) writer).g(fieldDescriptor.C, value, childSchema);
                    return;
                }
                default:
                    return;
            }
        }
    }

    /**
     * Subclasses implement the reading side for one extension value, given a reader, the
     * extension, its registry and an unknown-field schema; it may throw IOException.
     */
    public abstract Object parseExtension(Object unknownFields, com.google.protobuf.s reader,
            GeneratedMessageLite.GeneratedExtension extension, ExtensionRegistryLite extensionRegistry,
            com.google.protobuf.q0 fieldInfo, Object extension2,
            com.google.protobuf.g2 unknownFieldSchema)
            throws IOException;
}

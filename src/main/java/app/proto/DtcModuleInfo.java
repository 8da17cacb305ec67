/*
 * Carries a repeated list of Measurement messages and converts it to and from the wire format
 * through the lite runtime. Writing emits each element as field 1 in list order. Parsing appends
 * one element per field-1 entry, first copying the shared empty list into a modifiable one. The
 * Builder has no setters of its own, and ConnectFailEvent holds instances of this type as its list
 * elements.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * The described codes of one module as measurements (1).
 */
public final class DtcModuleInfo extends GeneratedMessageLite<DtcModuleInfo, DtcModuleInfo.Builder> implements MessageLiteOrBuilder {
    private static final DtcModuleInfo DEFAULT_INSTANCE = new DtcModuleInfo();
    private static volatile Parser<DtcModuleInfo> PARSER;
    /**
     * Shared frozen empty list until parsing adds the first element.
     */
    private Internal.ProtobufList<Measurement> measurements_ = emptyProtobufList();

    private DtcModuleInfo() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<DtcModuleInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the live list, not a copy; it is frozen once the message is made immutable.
     */
    public List<Measurement> getMeasurements() {
        return this.measurements_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // Cached size, -1 until computed. Example: one measurement of 200 bytes costs 1 tag byte,
        // 2 length-varint bytes and 200 data bytes, so 203.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.measurements_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.measurements_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // No presence check is needed, because an empty list writes nothing.
        for (int i = 0; i < this.measurements_.size(); i++) {
            output.writeMessage(1, this.measurements_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DtcModuleInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DtcModuleInfo.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DtcModuleInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list, so parsing into this message later copies it first.
                this.measurements_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DtcModuleInfo other = (DtcModuleInfo) arg1;
                // The visitor receives both lists, so a merge can combine them.
                this.measurements_ = visitor.visitList(this.measurements_, other.measurements_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the input; tag 10 is field 1 with the length-delimited wire
                        // type.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Only the first element finds the list frozen; later ones append in
                            // place.
                            if (!this.measurements_.isModifiable()) {
                                this.measurements_ = mutableCopy(this.measurements_);
                            }
                            // Reads the length prefix and parses exactly that many bytes as one
                            // Measurement.
                            this.measurements_.add(input.readMessage(Measurement.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            // An end-group tag ends the loop; other unknown fields are skipped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod declares no checked exceptions;
                        // the partly filled message is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Volatile read outside the lock and a second check inside it, so only one parser
                // is ever stored.
                if (PARSER == null) {
                    synchronized (DtcModuleInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs last in class initialization, after DEFAULT_INSTANCE exists.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

/*
 * Implements the protobuf-lite message for one unit's faults: strings in fields 1 and 2 and a
 * repeated FaultCode in field 3. A parsed group therefore holds whole FaultCode messages, each
 * with its own descriptions. dynamicMethod carries the create, merge, parse and freeze steps.
 * getSerializedSize and writeTo skip empty strings the same way, which keeps the computed size
 * equal to what is written. getFaults returns the internal list, which is frozen once the message
 * is made immutable.
 */
package faultcode;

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
 * The fault codes of one control unit: system (1), module (2) and faults (3).
 */
public final class FaultCodeGroup extends GeneratedMessageLite<FaultCodeGroup, FaultCodeGroup.Builder> implements MessageLiteOrBuilder {
    private static final FaultCodeGroup DEFAULT_INSTANCE = new FaultCodeGroup();
    private static volatile Parser<FaultCodeGroup> PARSER;
    /**
     * An empty string means unset: such strings are neither sized nor written.
     */
    private String system_ = "";
    private String module_ = "";
    private Internal.ProtobufList<FaultCode> faults_ = emptyProtobufList();

    private FaultCodeGroup() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<FaultCodeGroup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getSystem() {
        return this.system_;
    }

    public String getModule() {
        return this.module_;
    }

    public List<FaultCode> getFaults() {
        return this.faults_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // Cached after the first call; -1 marks it as not computed yet.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.system_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.system_);
        }
        if (!this.module_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.module_);
        }
        for (int i = 0; i < this.faults_.size(); i++) {
            // Each fault adds its tag, a length prefix and the FaultCode's own cached size.
            size += CodedOutputStream.computeMessageSize(3, this.faults_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.system_.isEmpty()) {
            output.writeString(1, this.system_);
        }
        if (!this.module_.isEmpty()) {
            output.writeString(2, this.module_);
        }
        for (int i = 0; i < this.faults_.size(); i++) {
            output.writeMessage(3, this.faults_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FaultCodeGroup, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FaultCodeGroup.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FaultCodeGroup();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.faults_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FaultCodeGroup other = (FaultCodeGroup) arg1;
                // visitString treats an empty string as absent, so merging in an empty system
                // keeps the current one.
                this.system_ = visitor.visitString(!this.system_.isEmpty(), this.system_, !other.system_.isEmpty(), other.system_);
                this.module_ = visitor.visitString(!this.module_.isEmpty(), this.module_, !other.module_.isEmpty(), other.module_);
                // When merging, visitList appends the other message's faults to this list.
                this.faults_ = visitor.visitList(this.faults_, other.faults_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Bytes that are not valid UTF-8 raise an
                            // InvalidProtocolBufferException, which is caught below.
                            this.system_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.module_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            // The list may be the shared empty one or a frozen list, so it is
                            // copied before the first add.
                            if (!this.faults_.isModifiable()) {
                                this.faults_ = mutableCopy(this.faults_);
                            }
                            // Each field-3 entry is a length-delimited FaultCode, parsed with that
                            // class's own parser and appended in wire order.
                            this.faults_.add(input.readMessage(FaultCode.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The half-parsed group is attached to the error, so a caller can see what
                        // was read before the failure.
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
                // Double-checked lock: only the first caller builds the parser, and later calls
                // return the volatile field.
                if (PARSER == null) {
                    synchronized (FaultCodeGroup.class) {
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
        // Freezing the default instance keeps its empty fault list unchangeable for everything
        // that starts from it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

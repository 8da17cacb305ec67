/*
 * Carries a repeated list of ModuleInfo messages and converts it to and from the wire format
 * through the lite runtime. The Builder's addModules detaches the instance from the frozen
 * default. The private addModules then rejects null and makes the list modifiable before
 * appending. Parsing appends one element per field-1 entry in the same way, and the size and write
 * code walk the list in order, so a round trip keeps the element order.
 */
package app.proto;

import com.google.protobuf.ByteString;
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
 * Long-code (coding) request and answer: the control units as modules (1).
 */
public final class DiagnosticRequest extends GeneratedMessageLite<DiagnosticRequest, DiagnosticRequest.Builder> implements MessageLiteOrBuilder {
    private static final DiagnosticRequest DEFAULT_INSTANCE = new DiagnosticRequest();
    private static volatile Parser<DiagnosticRequest> PARSER;
    /**
     * Shared immutable empty list until the first add, when ensureModulesIsMutable replaces it
     * with a copy.
     */
    private Internal.ProtobufList<ModuleInfo> modules_ = emptyProtobufList();

    private DiagnosticRequest() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<DiagnosticRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the live list, which rejects changes once the message is frozen.
     */
    public List<ModuleInfo> getModulesList() {
        return this.modules_;
    }

    private void ensureModulesIsMutable() {
        // Copies only once: after the first call the list is modifiable and later calls do
        // nothing.
        if (!this.modules_.isModifiable()) {
            this.modules_ = mutableCopy(this.modules_);
        }
    }

    private void addModules(ModuleInfo value) {
        // Null elements are refused before the list is touched, so a failed call leaves it
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureModulesIsMutable();
        this.modules_.add(value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not computed. Example: two modules of 3 and 5 bytes cost (1+1+3)+(1+1+5) = 12,
        // one tag byte and one length byte each.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.modules_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.modules_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.modules_.size(); i++) {
            output.writeMessage(1, this.modules_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DiagnosticRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DiagnosticRequest.DEFAULT_INSTANCE);
        }

        public Builder addModules(ModuleInfo value) {
            // copyOnWrite runs first so that the default, or an earlier built message, is never
            // appended to.
            copyOnWrite();
            ((DiagnosticRequest) this.instance).addModules(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DiagnosticRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list so any later append must first copy it.
                this.modules_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DiagnosticRequest other = (DiagnosticRequest) arg1;
                // Hands both lists to the visitor, letting a merge combine the other message's
                // modules with these.
                this.modules_ = visitor.visitList(this.modules_, other.modules_);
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
                            // Tag 10 is field 1, length-delimited (1<<3|2); this inline check does
                            // the same job as ensureModulesIsMutable.
                            if (!this.modules_.isModifiable()) {
                                this.modules_ = mutableCopy(this.modules_);
                            }
                            // The extension registry is passed on so that the nested parse uses
                            // the same registry.
                            this.modules_.add(input.readMessage(ModuleInfo.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            // Stops on an end-group tag; other unknown fields were skipped and
                            // reading goes on.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partial message attached, because
                        // dynamicMethod declares no checked exceptions.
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
                // Lazy, double-checked creation: at most one parser is stored even when first
                // calls run concurrently.
                if (PARSER == null) {
                    synchronized (DiagnosticRequest.class) {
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

    public static DiagnosticRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Delegates to the library helper, which throws InvalidProtocolBufferException for
        // malformed bytes.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}

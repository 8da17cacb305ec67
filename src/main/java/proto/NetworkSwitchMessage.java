/*
 * Holds a single string switch value and converts it to and from the protobuf wire format.
 * Receivers turn incoming bytes into a message with parseFrom and read the text with getEnabled.
 * The value stays text; nothing here reads it as a boolean. An empty value is never written, so an
 * absent field and an empty one read back the same.
 */
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * SetNetworkSwitch payload: the switch value handed to the Lua side, enabled (1).
 */
public final class NetworkSwitchMessage extends GeneratedMessageLite<NetworkSwitchMessage, NetworkSwitchMessage.Builder> implements MessageLiteOrBuilder {
    private static final NetworkSwitchMessage DEFAULT_INSTANCE = new NetworkSwitchMessage();
    private static volatile Parser<NetworkSwitchMessage> PARSER;
    /**
     * Empty means unset: writeTo skips it, and getEnabled returns it unchanged.
     */
    private String enabled_ = "";

    private NetworkSwitchMessage() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<NetworkSwitchMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the text exactly as it arrived, empty when field 1 was absent; the caller gives it
     * meaning.
     */
    public String getEnabled() {
        return this.enabled_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; the total is cached on the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.enabled_.isEmpty()) {
            // For "true" this is 1 tag byte + 1 length byte + 4 bytes = 6.
            size += CodedOutputStream.computeStringSize(1, this.enabled_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must skip exactly what getSerializedSize skips, since the output buffer is sized from
        // it.
        if (!this.enabled_.isEmpty()) {
            output.writeString(1, this.enabled_);
        }
    }

    /**
     * Wraps a copy of DEFAULT_INSTANCE through the inherited GeneratedMessageLite.Builder
     * machinery.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<NetworkSwitchMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NetworkSwitchMessage.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkSwitchMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // A single string is already immutable, so there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                NetworkSwitchMessage other = (NetworkSwitchMessage) arg1;
                // In a merge, this value survives only if the other message's value is empty.
                this.enabled_ = visitor.visitString(!this.enabled_.isEmpty(), this.enabled_, !other.enabled_.isEmpty(), other.enabled_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads until end of input. Tag 10 (field 1, length-delimited) fills the value,
                // with a later occurrence replacing an earlier one, and other fields are skipped.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Throws on invalid UTF-8 instead of substituting characters.
                            this.enabled_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error is wrapped
                        // along with the partial message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The value now lives in this instance; the returned DEFAULT_INSTANCE is not the
                // parsed message.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking; the volatile field makes the created parser visible to
                // other threads.
                if (PARSER == null) {
                    synchronized (NetworkSwitchMessage.class) {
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

    public static NetworkSwitchMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // An empty ByteString decodes to a message whose getEnabled is empty; malformed bytes
        // throw InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Freezes the shared default once it is assigned.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

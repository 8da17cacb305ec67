/*
 * Frames one routed message as an immutable protocol buffer lite message: four 32-bit ids, a
 * command type kept as its raw enum number, and an opaque byte payload, numbered 1 to 6. Values
 * are set through Builder, which copies the instance before calling the private setters.
 * getSerializedSize and writeTo skip every field left at zero or empty. parser() drives the
 * MERGE_FROM_STREAM branch of dynamicMethod, which reads the same six tags back, and getType turns
 * the stored number into a CommandType only when it is read.
 */
package app.proto;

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
 * One frame of the remote stream: connectionId (1), serverId (2), localRid (3), remoteRid (4),
 * type (5, CommandType) and payload (6, XXTea-encrypted bytes of the inner message).
 */
public final class RemoteRoute extends GeneratedMessageLite<RemoteRoute, RemoteRoute.Builder> implements MessageLiteOrBuilder {
    private static final RemoteRoute DEFAULT_INSTANCE = new RemoteRoute();
    private static volatile Parser<RemoteRoute> PARSER;
    /**
     * Zero means unset for all four ids and for type_: a 0 is never written, and an absent field
     * reads back as 0.
     */
    private int connectionId_;
    private int serverId_;
    private int localRid_;
    private int remoteRid_;
    /**
     * Holds the wire number rather than the enum constant, so a number with no matching constant
     * survives parsing and is written back unchanged.
     */
    private int type_;
    /**
     * Empty bytes mean no payload; ByteString values are immutable, so the field can be shared
     * without copying.
     */
    private ByteString payload_ = ByteString.EMPTY;

    private RemoteRoute() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<RemoteRoute> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getConnectionId() {
        return this.connectionId_;
    }

    private void setConnectionId(int value) {
        this.connectionId_ = value;
    }

    public int getServerId() {
        return this.serverId_;
    }

    private void setServerId(int value) {
        this.serverId_ = value;
    }

    private void setLocalRid(int value) {
        this.localRid_ = value;
    }

    public int getRemoteRid() {
        return this.remoteRid_;
    }

    public CommandType getType() {
        // forNumber yields null for a number with no constant; that case is reported as
        // UNRECOGNIZED while type_ keeps the raw number.
        CommandType result = CommandType.forNumber(this.type_);
        return result == null ? CommandType.UNRECOGNIZED : result;
    }

    /**
     * Stores the constant's number, not the constant; null is refused because it has no number to
     * store.
     */
    private void setType(CommandType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.type_ = value.getNumber();
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    private void setPayload(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.payload_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks an uncomputed size, and the cached sum assumes no later change. Example:
        // connectionId 5 takes 1 tag byte plus 1 varint byte; a negative id takes 1 plus 10 bytes,
        // since int32 varints are sign-extended to 64 bits; a 16-byte payload takes 1 + 1 + 16 =
        // 18.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.connectionId_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.connectionId_);
        }
        if (this.serverId_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.serverId_);
        }
        if (this.localRid_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.localRid_);
        }
        if (this.remoteRid_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.remoteRid_);
        }
        if (this.type_ != 0) {
            size += CodedOutputStream.computeEnumSize(5, this.type_);
        }
        if (!this.payload_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(6, this.payload_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes the same fields in the same order as getSerializedSize counts, so both must change
     * together.
     */
    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.connectionId_ != 0) {
            output.writeInt32(1, this.connectionId_);
        }
        if (this.serverId_ != 0) {
            output.writeInt32(2, this.serverId_);
        }
        if (this.localRid_ != 0) {
            output.writeInt32(3, this.localRid_);
        }
        if (this.remoteRid_ != 0) {
            output.writeInt32(4, this.remoteRid_);
        }
        if (this.type_ != 0) {
            output.writeEnum(5, this.type_);
        }
        if (!this.payload_.isEmpty()) {
            output.writeBytes(6, this.payload_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RemoteRoute, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RemoteRoute.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite gives the builder its own instance so frames already built keep their
         * values; each setter returns the builder for chaining.
         */
        public Builder setConnectionId(int value) {
            copyOnWrite();
            ((RemoteRoute) this.instance).setConnectionId(value);
            return this;
        }

        public Builder setServerId(int value) {
            copyOnWrite();
            ((RemoteRoute) this.instance).setServerId(value);
            return this;
        }

        public Builder setLocalRid(int value) {
            copyOnWrite();
            ((RemoteRoute) this.instance).setLocalRid(value);
            return this;
        }

        public Builder setType(CommandType value) {
            copyOnWrite();
            ((RemoteRoute) this.instance).setType(value);
            return this;
        }

        public Builder setPayload(ByteString value) {
            copyOnWrite();
            ((RemoteRoute) this.instance).setPayload(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RemoteRoute();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze: every field is a primitive or an immutable ByteString.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RemoteRoute other = (RemoteRoute) arg1;
                // For a merge, a non-zero or non-empty value from other replaces this one; zero
                // and empty values leave the current field alone, so a merge never resets a field
                // to 0.
                this.connectionId_ = visitor.visitInt(this.connectionId_ != 0, this.connectionId_, other.connectionId_ != 0, other.connectionId_);
                this.serverId_ = visitor.visitInt(this.serverId_ != 0, this.serverId_, other.serverId_ != 0, other.serverId_);
                this.localRid_ = visitor.visitInt(this.localRid_ != 0, this.localRid_, other.localRid_ != 0, other.localRid_);
                this.remoteRid_ = visitor.visitInt(this.remoteRid_ != 0, this.remoteRid_, other.remoteRid_ != 0, other.remoteRid_);
                this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                this.payload_ = visitor.visitByteString(!this.payload_.isEmpty(), this.payload_, !other.payload_.isEmpty(), other.payload_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Fields 1 to 5 are varints (wire type 0), so their tags are the number
                        // times 8: 8, 16, 24, 32 and 40; the payload is length-delimited, so field
                        // 6 gives 6 * 8 + 2 = 50. Tag 0 ends the input and unknown fields are
                        // skipped.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.connectionId_ = input.readInt32();
                        } else if (tag == 16) {
                            this.serverId_ = input.readInt32();
                        } else if (tag == 24) {
                            this.localRid_ = input.readInt32();
                        } else if (tag == 32) {
                            this.remoteRid_ = input.readInt32();
                        } else if (tag == 40) {
                            // readEnum returns the number whether or not CommandType knows it, and
                            // it is stored as is.
                            this.type_ = input.readEnum();
                        } else if (tag == 50) {
                            // The payload is taken as raw bytes with no UTF-8 check.
                            this.payload_ = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked with the partial frame attached, since dynamicMethod
                        // declares no checked exceptions; a plain IOException is converted first.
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
                // The volatile field and the second check under the class lock mean only one
                // parser is created.
                if (PARSER == null) {
                    synchronized (RemoteRoute.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order,
        // and marks it immutable before any builder copies from it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

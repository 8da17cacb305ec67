/*
 * Holds a protobuf-lite message of three strings: session id (field 1), device id (field 2) and
 * token (field 3). Values are set only through Builder, whose setters copy the shared immutable
 * default instance before delegating to private setters that reject null. getSerializedSize and
 * writeTo visit the fields in number order and skip any empty string, so the two must stay in
 * step. dynamicMethod handles the runtime's requests for instances, builders, merging, stream
 * parsing and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class SessionInfo extends GeneratedMessageLite<SessionInfo, SessionInfo.Builder> implements MessageLiteOrBuilder {
    private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
    private static volatile Parser<SessionInfo> PARSER;
    /**
     * Field 2 on the wire even though it is declared first; member order here does not follow
     * field numbers.
     */
    private String deviceId_ = "";
    private String sessionId_ = "";
    /**
     * Field 3. Like the other two it is never null, and empty means unset.
     */
    private String token_ = "";

    private SessionInfo() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    /**
     * Throws NullPointerException on null and keeps the old value.
     */
    private void setDeviceId(String value) {
        if (value != null) {
            this.deviceId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public String getToken() {
        return this.token_;
    }

    private void setToken(String value) {
        if (value != null) {
            this.token_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    private void setSessionId(String value) {
        if (value != null) {
            this.sessionId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the cached size is returned without
        // checking the fields, so they must not change afterwards.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.sessionId_.isEmpty()) {
            // Example: a sessionId of "s1" costs one tag byte, one length byte and 2 data bytes, 4
            // in all. An empty one costs nothing.
            i2 = 0 + CodedOutputStream.computeStringSize(1, getSessionId());
        }
        if (!this.deviceId_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, getDeviceId());
        }
        if (!this.token_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(3, getToken());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields 1, 2 and 3 in order, matching the sizes summed in getSerializedSize.
        if (!this.sessionId_.isEmpty()) {
            output.writeString(1, getSessionId());
        }
        if (!this.deviceId_.isEmpty()) {
            output.writeString(2, getDeviceId());
        }
        if (!this.token_.isEmpty()) {
            output.writeString(3, getToken());
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SessionInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SessionInfo.DEFAULT_INSTANCE);
        }

        public Builder setDeviceId(String value) {
            // Copies the instance before writing, so neither the default nor an already built
            // message is altered.
            copyOnWrite();
            ((SessionInfo) this.instance).setDeviceId(value);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ((SessionInfo) this.instance).setToken(value);
            return this;
        }

        public Builder setSessionId(String value) {
            copyOnWrite();
            ((SessionInfo) this.instance).setSessionId(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        CodedInputStream input;
        ExtensionRegistryLite extensionRegistry;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionInfo();
            case IS_INITIALIZED:
                // No field is required, so the non-null default instance always reports the
                // message as initialized.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                SessionInfo other = (SessionInfo) arg1;
                // With the merge visitor, a non-empty string in other replaces the one here, while
                // an empty one leaves it as it is.
                this.sessionId_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.sessionId_.isEmpty(), this.sessionId_, !other.sessionId_.isEmpty(), other.sessionId_);
                this.deviceId_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.deviceId_.isEmpty(), this.deviceId_, !other.deviceId_.isEmpty(), other.deviceId_);
                this.token_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                input = (CodedInputStream) arg0;
                extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Read fields until end of stream or an unskippable tag
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Strings use tag (field << 3) | 2: 10 for field 1, 18 for field 2 and 26
                        // for field 3. A field seen twice keeps the last value.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Invalid UTF-8 raises InvalidProtocolBufferException, which the catch
                            // below rethrows.
                            this.sessionId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.deviceId_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.token_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Reached only when skipField reports an end-group tag. Any other
                            // unknown field is skipped and the loop goes on.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with this partly filled message attached, so fields
                        // read before the error stay on it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed data is in this; any non-null return satisfies the runtime.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field, so at most one parser is created.
                if (PARSER == null) {
                    synchronized (SessionInfo.class) {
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
        // Frozen when the class loads; newBuilder and every Builder start from it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

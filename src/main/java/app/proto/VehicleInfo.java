/*
 * Holds a protobuf-lite message describing a vehicle unit: an enum number, six strings, an int32
 * count and a byte blob, carried as fields 1 to 9. Its Builder declares no setters, so values
 * arrive by parsing, as parseFrom does, or by merging through dynamicMethod. getSerializedSize and
 * writeTo walk the fields in number order and skip any field left at zero or empty, and the two
 * must stay in step so the counted length matches the bytes written. dynamicMethod serves the
 * runtime's requests for instances, merging, stream parsing and a lazily built parser.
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
 * Vehicle/ECU description with seven proto3 fields: type (1, enum), vin (2), ecuName (3), count
 * (4, int32), firmwareVersion (5), hardwareVersion (6), serialNumber (7), localIp (8) and data (9, bytes). Unset strings are
 * empty and unset numbers are zero, and neither is written.
 */
public final class VehicleInfo extends GeneratedMessageLite<VehicleInfo, VehicleInfo.Builder> implements MessageLiteOrBuilder {
    private static final VehicleInfo DEFAULT_INSTANCE = new VehicleInfo();
    /**
     * Built lazily in dynamicMethod's GET_PARSER branch. It is volatile so that the double-checked
     * lock there sees a fully built parser.
     */
    private static volatile Parser<VehicleInfo> PARSER = null;
    /**
     * Field 4. 0 means unset, and any value read, negatives included, is stored as it is.
     */
    private int count_;
    private String ecuName_ = "";
    private String firmwareVersion_ = "";
    private String hardwareVersion_ = "";
    private String serialNumber_ = "";
    /**
     * Field 1, kept as a raw number so that values with no matching constant survive parsing.
     */
    private int type_;
    private String vin_ = "";
    private String localIp_ = "";
    /**
     * Never null; starts as the shared empty ByteString.
     */
    private ByteString data_ = ByteString.EMPTY;

    private VehicleInfo() {
    }

    public String getVin() {
        return this.vin_;
    }

    public String getEcuName() {
        return this.ecuName_;
    }

    public int getCount() {
        return this.count_;
    }

    public String getFirmwareVersion() {
        return this.firmwareVersion_;
    }

    public String getHardwareVersion() {
        return this.hardwareVersion_;
    }

    public String getSerialNumber() {
        return this.serialNumber_;
    }

    // The raw number of type (field 1)
    public int getTypeValue() {
        return this.type_;
    }

    // Field 8: the address the network is created on
    public String getLocalIp() {
        return this.localIp_;
    }

    // Field 9: the network's parameters, passed on as they are
    public ByteString getData() {
        return this.data_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Compares with CommandType.Init's number, 0, which is the same default the VISIT branch
        // tests for.
        if (this.type_ != CommandType.Init.getNumber()) {
            i2 = 0 + CodedOutputStream.computeEnumSize(1, this.type_);
        }
        if (!this.vin_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, getVin());
        }
        if (!this.ecuName_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(3, getEcuName());
        }
        int i3 = this.count_;
        if (i3 != 0) {
            // int32 is a plain varint: a count of 300 costs one tag byte plus two value bytes, 3
            // in all, while any negative count is sign-extended to ten value bytes, 11 in all.
            i2 += CodedOutputStream.computeInt32Size(4, i3);
        }
        if (!this.firmwareVersion_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(5, getFirmwareVersion());
        }
        if (!this.hardwareVersion_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(6, getHardwareVersion());
        }
        if (!this.serialNumber_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(7, getSerialNumber());
        }
        if (!this.localIp_.isEmpty()) {
            // Example: a localIp of 8 ASCII characters costs 1 tag byte, 1 length byte and 8 data
            // bytes, 10 in all.
            i2 += CodedOutputStream.computeStringSize(8, this.localIp_);
        }
        if (!this.data_.isEmpty()) {
            // Bytes are length-prefixed like strings: a 3-byte blob costs 1 tag byte, 1 length
            // byte and 3 data bytes, 5 in all.
            i2 += CodedOutputStream.computeBytesSize(9, this.data_);
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.type_ != CommandType.Init.getNumber()) {
            output.writeEnum(1, this.type_);
        }
        if (!this.vin_.isEmpty()) {
            output.writeString(2, getVin());
        }
        if (!this.ecuName_.isEmpty()) {
            output.writeString(3, getEcuName());
        }
        int i = this.count_;
        if (i != 0) {
            // Follows the same skip rule as getSerializedSize. Writing a zero here would make the
            // output longer than the counted size.
            output.writeInt32(4, i);
        }
        if (!this.firmwareVersion_.isEmpty()) {
            output.writeString(5, getFirmwareVersion());
        }
        if (!this.hardwareVersion_.isEmpty()) {
            output.writeString(6, getHardwareVersion());
        }
        if (!this.serialNumber_.isEmpty()) {
            output.writeString(7, getSerialNumber());
        }
        if (!this.localIp_.isEmpty()) {
            output.writeString(8, this.localIp_);
        }
        if (!this.data_.isEmpty()) {
            output.writeBytes(9, this.data_);
        }
    }

    /**
     * Has no setters of its own, so a new builder yields an all-default message unless something
     * is merged into it.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VehicleInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(VehicleInfo.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        CodedInputStream input;
        ExtensionRegistryLite extensionRegistry;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VehicleInfo();
            case IS_INITIALIZED:
                // No field is required, so the non-null answer always marks the message
                // initialized.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                VehicleInfo other = (VehicleInfo) arg1;
                // With the merge visitor, each field of other replaces this one only when it is
                // non-zero or non-empty, so merging an all-default message changes nothing.
                this.type_ = ((GeneratedMessageLite.Visitor) arg0).visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                this.vin_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.vin_.isEmpty(), this.vin_, !other.vin_.isEmpty(), other.vin_);
                this.ecuName_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.ecuName_.isEmpty(), this.ecuName_, !other.ecuName_.isEmpty(), other.ecuName_);
                this.count_ = ((GeneratedMessageLite.Visitor) arg0).visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                this.firmwareVersion_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.firmwareVersion_.isEmpty(), this.firmwareVersion_, !other.firmwareVersion_.isEmpty(), other.firmwareVersion_);
                this.hardwareVersion_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.hardwareVersion_.isEmpty(), this.hardwareVersion_, !other.hardwareVersion_.isEmpty(), other.hardwareVersion_);
                this.serialNumber_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.serialNumber_.isEmpty(), this.serialNumber_, !other.serialNumber_.isEmpty(), other.serialNumber_);
                this.localIp_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!this.localIp_.isEmpty(), this.localIp_, !other.localIp_.isEmpty(), other.localIp_);
                this.data_ = ((GeneratedMessageLite.Visitor) arg0).visitByteString(!this.data_.isEmpty(), this.data_, !other.data_.isEmpty(), other.data_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                input = (CodedInputStream) arg0;
                extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags are (field << 3) | wire type. 8 and 32 are varints for fields 1 and
                        // 4. 18, 26, and 42 to 74 in steps of 8 are length-delimited fields 2, 3
                        // and 5 to 9.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.type_ = input.readEnum();
                        } else if (tag == 18) {
                            this.vin_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.ecuName_ = input.readStringRequireUtf8();
                        } else if (tag == 32) {
                            // A count sent with any other wire type does not match tag 32 and is
                            // skipped as an unknown field.
                            this.count_ = input.readInt32();
                        } else if (tag == 42) {
                            this.firmwareVersion_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.hardwareVersion_ = input.readStringRequireUtf8();
                        } else if (tag == 58) {
                            this.serialNumber_ = input.readStringRequireUtf8();
                        } else if (tag == 66) {
                            this.localIp_ = input.readStringRequireUtf8();
                        } else if (tag == 74) {
                            // readBytes keeps the blob as it is, with no UTF-8 check, unlike the
                            // string fields.
                            this.data_ = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            // Reached only for an end-group tag. Every other unknown field is
                            // dropped and reading goes on.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Fields were stored on this; the runtime only needs a non-null result.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (VehicleInfo.class) {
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
        // Frozen at class load, before any parse or builder uses it as a template.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Delegates to the runtime's parse with the default instance as template. Malformed data is
     * reported through the declared InvalidProtocolBufferException, and an empty ByteString yields
     * an all-default message.
     */
    public static VehicleInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

}

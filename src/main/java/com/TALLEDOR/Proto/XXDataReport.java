/*
 * Defines Protocol Buffers lite messages and three integer-coded enums for a data report exchange.
 * Each message stores its fields privately and answers the library's dynamicMethod callback for
 * creation, initialization checks, merging, stream parsing and parser lookup. BaseEventMap key and
 * value pairs nest inside CommonEventObjectEx. CommonEventObjectEx, together with
 * CommonEventObject string lists, is carried by RequestDataReport and XXDataReportReq, and
 * XXDataReportProto wraps a command number, an error code, one XXDataReportReq and one
 * XXDataReportRes. Presence bits in each bitField0_ decide which singular fields are sized and
 * written; repeated entries follow in list order, then unknown fields. Each message class keeps
 * one frozen DEFAULT_INSTANCE, built in its static block, that seeds its builders and its lazily
 * created parser.
 */
package com.TALLEDOR.Proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; each nested message class sets up its DEFAULT_INSTANCE and PARSER in
 * its own static block, which the JVM runs on that class's first use.
 */
public final class XXDataReport {

  /*
    Define Enum Below
   */
    public enum XXDataReportProto_CMD implements Internal.EnumLite {
        /**
         * The only constant, carrying wire number 1211; getNumber returns that number, and
         * forNumber is the lookup back from it.
         */
        CMD_XXDataReportProto
        (1211),
        ;

        /**
         * Returns the number given to the constructor, not the ordinal, so the value sent on the
         * wire does not change if constants are reordered.
         */
        public final int getNumber() { return value; }

        /**
         * Reverse of getNumber: any number other than 1211 yields null rather than an exception,
         * e.g. forNumber(1212) returns null, so callers must check for null on values read from
         * input.
         */
        public static XXDataReportProto_CMD forNumber(int value) {
        switch (value) {
            case 1211: return CMD_XXDataReportProto;
            default: return null;
        }
        }

        /**
         * Wraps forNumber in the library's EnumLiteMap interface, so a lookup through it also
         * gives null for unmatched numbers.
         */
        private static final Internal.EnumLiteMap<
                XXDataReportProto_CMD> internalValueMap =
                    new Internal.EnumLiteMap<XXDataReportProto_CMD>() {
                    public XXDataReportProto_CMD findValueByNumber(int number) {
                    return XXDataReportProto_CMD.forNumber(number);
                    }
                    };

/**
 * Wire number fixed at construction; being final, getNumber gives the same result for the life of
 * the constant.
 */
private final int value;

private XXDataReportProto_CMD(int value) {
        this.value = value;
        }
        }

    /**
     * Error codes with explicit wire numbers 0 and 1999; these differ from the ordinals 0 and 1,
     * so getNumber, not ordinal(), gives the value to send.
     */
    public enum XXDataReportProtoErrorCode implements Internal.EnumLite {
        XXDataReport_Err_None
        (0),
        XXDataReport_Err_Unknown_Error(1999),
        ;

        public final int getNumber() { return value; }

        /**
         * Maps only 0 and 1999; e.g. forNumber(1) and forNumber(2000) both return null, so any
         * other code read from input has no constant here.
         */
        public static XXDataReportProtoErrorCode forNumber(int value) {
        switch (value) {
            case 0: return XXDataReport_Err_None;
            case 1999: return XXDataReport_Err_Unknown_Error;
            default: return null;
        }
        }

        /**
         * Same EnumLiteMap adapter as in the command enum, delegating straight to forNumber.
         */
        private static final Internal.EnumLiteMap<
                XXDataReportProtoErrorCode> internalValueMap =
                    new Internal.EnumLiteMap<XXDataReportProtoErrorCode>() {
                    public XXDataReportProtoErrorCode findValueByNumber(int number) {
                    return XXDataReportProtoErrorCode.forNumber(number);
                    }
                    };

/**
 * Holds 0 or 1999, set once by the private constructor.
 */
private final int value;

private XXDataReportProtoErrorCode(int value) {
        this.value = value;
        }
        }

    /**
     * Two constants numbered 1 and 2, whose ordinals are 0 and 1; use getNumber when writing them
     * so the two schemes are not mixed.
     */
    public enum XXSUBCMD_XXDataReportProto implements Internal.EnumLite {
        SUBCMD_XXDataReportProto_REQ
        (1),
        SUBCMD_XXDataReportProto_RES(2),
        ;

        public final int getNumber() { return value; }

        /**
         * Returns null for 0, for negative numbers and for anything above 2, e.g. forNumber(3)
         * returns null.
         */
        public static XXSUBCMD_XXDataReportProto forNumber(int value) {
        switch (value) {
            case 1: return SUBCMD_XXDataReportProto_REQ;
            case 2: return SUBCMD_XXDataReportProto_RES;
            default: return null;
        }
        }

        /**
         * Delegates to forNumber, so unmatched numbers give null here as well.
         */
        private static final Internal.EnumLiteMap<
                XXSUBCMD_XXDataReportProto> internalValueMap =
                    new Internal.EnumLiteMap<XXSUBCMD_XXDataReportProto>() {
                    public XXSUBCMD_XXDataReportProto findValueByNumber(int number) {
                    return XXSUBCMD_XXDataReportProto.forNumber(number);
                    }
                    };

/**
 * Holds 1 or 2, assigned once by the private constructor.
 */
private final int value;

private XXSUBCMD_XXDataReportProto(int value) {
        this.value = value;
        }
        }

  /*
    Define Enum Above
   */

    public interface CommonEventObjectExOrBuilder extends
            MessageLiteOrBuilder {

    }
    /**
     * Protobuf type {@code CommonEventObjectEx}
     */
    public  static final class CommonEventObjectEx extends
            GeneratedMessageLite<
                    CommonEventObjectEx, CommonEventObjectEx.Builder> implements
            CommonEventObjectExOrBuilder {
        /**
         * Starts the repeated field as the library's shared empty list, which is not modifiable;
         * ensureBaseEventMapsMutable and the stream parser both swap in a mutable copy before the
         * first add.
         */
        private CommonEventObjectEx() {
            baseEventMaps_ = emptyProtobufList();
        }

        /**
         * Presence bits: 0x1 marks eventId as set and 0x2 marks eventType as set. Only these bits
         * decide whether a scalar is counted, written and reported by the has-methods, since both
         * values are 0 when unset.
         */
        private int bitField0_;
        /**
         * Carries an unsigned 64-bit wire value in a signed long, so values of 2^63 or more read
         * back as negative numbers in Java.
         */
        private long eventId_;

        /**
         * Tells an explicit 0 apart from an unset id, because eventId_ holds 0 in both cases.
         */
        public boolean hasEventId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public  boolean hasEventType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Carries an unsigned 32-bit wire value in an int; values of 2^31 or more appear negative
         * in Java.
         */
        private int eventType_;
        /**
         * Sets the presence bit along with the value, so a value of 0 is still written and still
         * satisfies the initialization check.
         */
        private void setEventType(int value) {
            bitField0_ |= 0x00000002;
            eventType_ = value;
        }

        /**
         * Entries keep the order they were added or parsed in and are written back in that order
         * under field 3; duplicates are kept.
         */
        private  Internal.ProtobufList<BaseEventMap> baseEventMaps_;

        /**
         * Bounds the loop in the initialization check that visits every nested entry.
         */
        public int getBaseEventMapCount() {
            return baseEventMaps_.size();
        }

        /**
         * Overwrites any earlier id and sets bit 0x1, so a later call wins.
         */
        private void setEventId(long value) {
            bitField0_ |= 0x00000001;
            eventId_ = value;
        }

        /**
         * Appends one entry to the end of the list; a null argument throws NullPointerException
         * before the list is touched, so a failed call leaves the list unchanged.
         */
        private void setBaseEventMapEx(BaseEventMap value) {
            Objects.requireNonNull(value);
            ensureBaseEventMapsMutable();
            baseEventMaps_.add(value);
        }

        /**
         * Copies the list only when it is not modifiable, that is, while it is still the shared
         * empty list or after makeImmutable; later adds then go to the private copy instead of the
         * shared one.
         */
        private void ensureBaseEventMapsMutable() {
            if (!baseEventMaps_.isModifiable()) {
                baseEventMaps_ =  GeneratedMessageLite.mutableCopy(baseEventMaps_);
            }
        }

        /**
         * Goes through the default instance to the parser that the GET_PARSER case creates on
         * first use; outer messages pass it to readMessage when reading their nested entries.
         */
        public static Parser<CommonEventObjectEx> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Returns 0 when the field is unset; hasEventType is the only way to tell that from a
         * stored 0.
         */
        public int getEventType() {
            return eventType_;
        }

        /**
         * Single entry point the library calls for each lifecycle operation; each case answers one
         * MethodToInvoke value, and any value not listed ends in UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Gives a fresh instance with no bits set and the shared empty list, used as the
                // working copy for builders and as the target of parsing.
                case NEW_MUTABLE_INSTANCE: {
                    return new CommonEventObjectEx();
                }
                // A non-null return means initialized and null means not; memoizedIsInitialized
                // caches that as 1 or 0, and -1 means no check has run yet.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // arg0 is a Boolean saying whether to cache the outcome; the checks run in the
                    // order eventId, eventType, then every BaseEventMap, and return at the first
                    // failure.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!this.hasEventId()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!this.hasEventType()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // A nested entry without a key makes this whole message uninitialized, e.g. a
                    // list holding one entry with only a value set fails here.
                    for (int i = 0; i < getBaseEventMapCount(); i++) {
                        if (!getBaseEventMap(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Freezes the list so any later add must first take a mutable copy; the scalar
                // fields need no freezing.
                case MAKE_IMMUTABLE: {
                    baseEventMaps_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Serves merging and comparison alike: for each scalar the visitor chooses between
                // this and other using both presence flags, and on merge the list gets other's
                // entries appended after this one's.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CommonEventObjectEx other = (CommonEventObjectEx) arg1;
                    eventId_ = visitor.visitLong(
                            this.hasEventId(), this.eventId_,
                            other.hasEventId(), other.eventId_);

                    eventType_ = visitor.visitInt(
                            this.hasEventType(), this.eventType_,
                            other.hasEventType(), other.eventType_);

                    baseEventMaps_ = visitor.visitList(baseEventMaps_, other.baseEventMaps_);

                    // Presence bits are combined only when merging, so a field set on either side
                    // counts as set afterwards; other visitors leave this message's bits as they
                    // are.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until end of input. A tag is field number times 8 plus wire type, so
                // 8 is field 1 as a varint, 16 is field 2 as a varint and 26 is field 3
                // length-delimited; a scalar that appears twice keeps the last value read.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at the end of the input, which ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    eventId_ = input.readUInt64();
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    eventType_ = input.readUInt32();
                                    break;
                                }
                                // Each occurrence of tag 26 adds one more BaseEventMap, parsed
                                // from its length-prefixed bytes; the list is copied first if it
                                // is still not modifiable.
                                case 26: {
                                    if (!baseEventMaps_.isModifiable()) {
                                        baseEventMaps_ =
                                                GeneratedMessageLite.mutableCopy(baseEventMaps_);
                                    }
                                    baseEventMaps_.add(
                                            input.readMessage(BaseEventMap.parser(), extensionRegistry));
                                    break;
                                }
                                // Tags not listed above are kept in unknownFields, so writeTo can
                                // send them back out; a false result, as for an end-group tag,
                                // stops parsing.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error is
                        // wrapped in a RuntimeException, with the partly filled message attached
                        // to it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other I/O errors are first turned into InvalidProtocolBufferException so
                        // callers see one error type, again carrying the unfinished message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also reached by falling through from MERGE_FROM_STREAM once the loop ends
                // without error, so a stream merge returns the default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked creation: PARSER is volatile, so the first caller builds it under
                // the class lock and later callers read it without taking the lock.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (CommonEventObjectEx.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value the switch does not handle.
            throw new UnsupportedOperationException();
        }

        /**
         * Valid indexes run from 0 to getBaseEventMapCount() minus 1; anything else throws
         * IndexOutOfBoundsException from the list.
         */
        public BaseEventMap getBaseEventMap(int index) {
            return baseEventMaps_.get(index);
        }

        /**
         * The result is cached in memoizedSerializedSize, where -1 means not yet computed.
         * Example: eventId 5 adds 2 bytes (tag plus one varint byte), eventType 300 adds 3, and
         * one entry with key "k" and value "v" adds 1 tag + 1 length + 6 = 8, for 13 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, eventId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt32Size(2, eventType_);
            }
            for (int i = 0; i < baseEventMaps_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, baseEventMaps_.get(i));
            }
            // Unknown fields kept from parsing are counted too, because writeTo appends them after
            // the known fields.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes fields in ascending number order and then unknown fields; getSerializedSize must
         * count exactly these bytes, so a change here needs the same change there.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, eventId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt32(2, eventType_);
            }
            for (int i = 0; i < baseEventMaps_.size(); i++) {
                output.writeMessage(3, baseEventMaps_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Three-state cache for the IS_INITIALIZED case: -1 unknown, 0 not initialized, 1
         * initialized.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Parses a whole byte array, with the default instance as prototype; malformed bytes throw
         * InvalidProtocolBufferException, and the library also rejects a result that fails the
         * initialization check, such as one without eventType.
         */
        public static CommonEventObjectEx parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,data);
        }

        /**
         * Starts from the default instance, so the builder begins with no fields set and an empty
         * list; the cast holds because the NEW_BUILDER case returns this class's Builder.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Changes a private working instance held by the base builder; each setter calls
         * copyOnWrite first, so a message already returned by build is copied rather than changed,
         * then hands off to the message's private setter.
         */
        public  static final class Builder extends GeneratedMessageLite.Builder<
                CommonEventObjectEx, Builder> implements
                XXDataReport.CommonEventObjectExOrBuilder {
            /**
             * Hands the default instance to the base builder as the prototype for its working
             * copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Appends on every call, so adding the same value twice gives two entries; null throws
             * NullPointerException.
             */
            public Builder addBaseEventMap( BaseEventMap value) {
                copyOnWrite();
                instance.setBaseEventMapEx(value);
                return this;
            }

            /**
             * Overwrites any earlier eventType and marks the field present, even for 0.
             */
            public Builder setEventType(int value) {
                copyOnWrite();
                instance.setEventType(value);
                return this;
            }

            /**
             * Replaces any earlier id; the long is stored as is, so negative inputs go out as
             * large unsigned values.
             */
            public Builder setEventId(long value) {
                copyOnWrite();
                instance.setEventId(value);
                return this;
            }

        }
        /**
         * Shared frozen instance: prototype for builders and parsers, the default for readers, and
         * the non-null result the IS_INITIALIZED case uses to mean true.
         */
        private static final CommonEventObjectEx DEFAULT_INSTANCE;
        static {
            // Must be assigned before any Builder or parser is created, since both read
            // DEFAULT_INSTANCE; makeImmutable then freezes its empty list.
            DEFAULT_INSTANCE = new CommonEventObjectEx();
            DEFAULT_INSTANCE.makeImmutable();
        }
        /**
         * Volatile so that the double-checked creation in GET_PARSER publishes a fully built
         * parser to every thread.
         */
        private static volatile Parser<CommonEventObjectEx> PARSER;
    }

    public interface CommonEventObjectOrBuilder extends
            MessageLiteOrBuilder {

    }
    /**
     * Protobuf type {@code CommonEventObject}
     */
    public  static final class CommonEventObject extends
            GeneratedMessageLite<
                    CommonEventObject, CommonEventObject.Builder> implements
            CommonEventObjectOrBuilder {
        /**
         * params_ starts as the shared empty list, which cannot be changed, and is copied on the
         * first add or on the first tag 26 parsed.
         */
        private CommonEventObject() {
            params_ = emptyProtobufList();
        }

        /**
         * Same bit layout as CommonEventObjectEx, 0x1 for eventId and 0x2 for eventType; params_
         * needs no bit, since a repeated field counts as present when it has entries.
         */
        private int bitField0_;
        private long eventId_;

        public boolean hasEventId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public  boolean hasEventType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        private int eventType_;
        private void setEventType(int value) {
            bitField0_ |= 0x00000002;
            eventType_ = value;
        }

        /**
         * Repeated strings written under field 3; order is kept and duplicate strings are allowed.
         */
        private  Internal.ProtobufList<String> params_;

        private void setEventId(long value) {
            bitField0_ |= 0x00000001;
            eventId_ = value;
        }

        /**
         * Appends one string; null is rejected with NullPointerException before
         * ensureParamsMutable runs, so the list is left unchanged.
         */
        private void setParams( String value) {
            Objects.requireNonNull(value);
            ensureParamsMutable();
            params_.add(value);
        }
        private void ensureParamsMutable() {//检查是否可修改。
            if (!params_.isModifiable()){
                params_ = GeneratedMessageLite.mutableCopy(params_);
            }
        }
        /**
         * Returns the internal list itself, not a copy; after makeImmutable, any attempt to change
         * it through this reference throws UnsupportedOperationException.
         */
        public List<String>
        getParamsList() {
            return params_;
        }

        public static Parser<CommonEventObject> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Returns 0 when unset; hasEventType tells that case apart from a stored 0.
         */
        public int getEventType() {
            return eventType_;
        }

        /**
         * Same dispatch as in CommonEventObjectEx; the difference is that params_ holds plain
         * strings, which need no initialization check of their own.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CommonEventObject();
                }
                // Only eventId and eventType are required here; e.g. a message with both set and
                // no params passes, while one with params but no eventType fails.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!this.hasEventId()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!this.hasEventType()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Freezes params_ so later adds must go through ensureParamsMutable or the
                // parser's copy step.
                case MAKE_IMMUTABLE: {
                    params_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // On merge each scalar taken from other wins only when other has it set, and the
                // presence bits are combined below.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CommonEventObject other = (CommonEventObject) arg1;
                    eventId_ = visitor.visitLong(
                            this.hasEventId(), this.eventId_,
                            other.hasEventId(), other.eventId_);

                    eventType_ = visitor.visitInt(
                            this.hasEventType(), this.eventType_,
                            other.hasEventType(), other.eventType_);
                    // Merging appends other's strings after this message's own, e.g. ["a"] merged
                    // with ["b", "c"] gives ["a", "b", "c"].
                    params_ = visitor.visitList(params_, other.params_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Same tag scheme as CommonEventObjectEx for fields 1 and 2; field 3 arrives as
                // tag 26 with one length-delimited string per tag.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    eventId_ = input.readUInt64();
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    eventType_ = input.readUInt32();
                                    break;
                                }
                                case 26: {
                                    // The string is read before the list is touched, so if reading
                                    // throws the list keeps its earlier entries unchanged.
                                    String s = input.readString();
                                    if (!params_.isModifiable()) {
                                        params_ =
                                                GeneratedMessageLite.mutableCopy(params_);
                                    }
                                    params_.add(s);
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls through to here after a clean end of input and returns
                // the default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily creates one parser for this class, under the class lock, with the null
                // check repeated inside it.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (CommonEventObject.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Valid indexes run from 0 to the list size minus 1; anything else throws
         * IndexOutOfBoundsException.
         */
        public String getParams(int index) {
            return params_.get(index);
        }

        /**
         * Repeated strings are sized as their payloads without tags plus one tag byte per entry.
         * Example: eventId 5 (2 bytes), eventType 300 (3 bytes) and params ["ab", "xyz"] give
         * dataSize (1+2)+(1+3) = 7, plus 2 tag bytes, for 14 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, eventId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt32Size(2, eventType_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < params_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(params_.get(i));
                }
                size += dataSize;
                // The factor 1 is the encoded size of tag 26; it holds only while the field number
                // is below 16, because tags for higher numbers take two bytes.
                size += 1 * getParamsList().size();
            }
            size += unknownFields
                    .getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes fields 1 and 2 only when their bits are set, then every string, then unknown
         * fields, matching the byte count in getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, eventId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt32(2, eventType_);
            }
            // Each string gets its own tag 26, which is the one byte per entry counted in
            // getSerializedSize.
            for (int i = 0; i < params_.size(); i++) {
                output.writeString(3, params_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Same three-state initialization cache as in CommonEventObjectEx.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Parses and checks a whole byte array; malformed input, or a result missing eventId or
         * eventType, throws InvalidProtocolBufferException.
         */
        public static CommonEventObject parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE,data);
        }

        /**
         * Returns a builder whose working copy starts with no fields set and no params.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Protobuf type {@code CommonEventObject}
         */
        public  static final class Builder extends GeneratedMessageLite.Builder<
                CommonEventObject, Builder> implements
                XXDataReport.CommonEventObjectOrBuilder {
            /**
             * Uses the default instance as the prototype for the working copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Copies on write, then appends; e.g. addParams("a").addParams("a") leaves two
             * entries, both "a".
             */
            public Builder addParams( String value) {
                copyOnWrite();
                instance.setParams(value);
                return this;
            }

            /**
             * Overwrites any earlier eventType and sets bit 0x2, after copyOnWrite has protected
             * any message already built.
             */
            public Builder setEventType(int value) {
                copyOnWrite();
                instance.setEventType(value);
                return this;
            }

            /**
             * Overwrites any earlier eventId and sets bit 0x1.
             */
            public Builder setEventId(long value) {
                copyOnWrite();
                instance.setEventId(value);
                return this;
            }
        }

        /**
         * Frozen shared instance used as the prototype for builders, for parsing and as the true
         * result of IS_INITIALIZED.
         */
        private static final CommonEventObject DEFAULT_INSTANCE;
        static {
            // Assigned before anything in the class can create a Builder or parser, both of which
            // read it.
            DEFAULT_INSTANCE = new CommonEventObject();
            DEFAULT_INSTANCE.makeImmutable();
        }
        /**
         * Volatile so the lock-guarded creation in GET_PARSER is seen correctly by every thread.
         */
        private static volatile Parser<CommonEventObject> PARSER;
    }

    public interface BaseEventMapOrBuilder extends
            MessageLiteOrBuilder {

    }
    /**
     * Protobuf type {@code BaseEventMap}
     */
    public  static final class BaseEventMap extends
            GeneratedMessageLite<
                    BaseEventMap, BaseEventMap.Builder> implements
            BaseEventMapOrBuilder {
        /**
         * Nothing to set up: both strings start out empty where they are declared, and there are
         * no lists.
         */
        private BaseEventMap() {
        }

        /**
         * Bit 0x1 marks key as set and bit 0x2 marks value as set.
         */
        private int bitField0_;
        /**
         * Starts as an empty string, so getKey returns it rather than null before a key is set;
         * hasKey tells an explicitly set empty key from an unset one.
         */
        private String key_ = "";

        /**
         * Decides whether the key is written and whether this entry passes the initialization
         * check.
         */
        public boolean hasKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getKey() {
            return key_;
        }

        public boolean hasValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Optional: unlike key_, leaving it unset does not fail the initialization check.
         */
        private String value_ = "";

        /**
         * Null is rejected before the presence bit is set, so a failed call leaves both the bit
         * and key_ as they were.
         */
        private void setKey( String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            key_ = value;
        }
    
        /**
         * Same order as setKey: a null check first, then bit 0x2 and the value.
         */
        private void setValue( String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            value_ = value;
        }

        /**
         * Handed to readMessage by CommonEventObjectEx when reading each tag 26 entry.
         */
        public static Parser<BaseEventMap> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        public String getValue() {
            return value_;
        }

        /**
         * Dispatches lifecycle operations as in the other messages; this one has no lists, so
         * several cases reduce to a single return.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BaseEventMap();
                }
                // Only key is required; an entry with value alone fails and one with key alone
                // passes.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!this.hasKey()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze, since both fields are Java strings, which cannot change.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // On merge a string from other replaces this one only when other has it set, and
                // the bits are combined below.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    BaseEventMap other = (BaseEventMap) arg1;
                    key_ = visitor.visitString(
                            this.hasKey(), this.key_,
                            other.hasKey(), other.key_);

                    value_ = visitor.visitString(
                            this.hasValue(), this.value_,
                            other.hasValue(), other.value_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited strings; when a
                // tag repeats, the later string overwrites the earlier one.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Reads the string before touching the bit, so a read failure
                                    // leaves hasKey unchanged.
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    key_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    value_ = s;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Reached after MERGE_FROM_STREAM falls through at end of input, returning the
                // default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Creates the parser once, under the class lock, on the first request.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (BaseEventMap.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Counts a field whenever its bit is set, even if the string is empty. Example: key "id"
         * gives 1 tag + 1 length + 2 = 4, and a value explicitly set to "" gives 1 + 1 + 0 = 2,
         * for 6 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getKey());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getValue());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes key and then value, each only when its bit is set, followed by unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getKey());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getValue());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Three-state cache of the key check: -1 unknown, 0 fails, 1 passes.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns a builder whose working copy has neither key nor value set.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Protobuf type {@code BaseEventMap}
         */
        public  static final class Builder extends GeneratedMessageLite.Builder<
                BaseEventMap, Builder> implements
                XXDataReport.BaseEventMapOrBuilder {
            /**
             * Uses the default instance as the prototype for the working copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Copies on write, then sets the key; null throws NullPointerException from the
             * message's setter.
             */
            public Builder setKey(String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }

            /**
             * Copies on write, then sets the value; an empty string is allowed and still marks the
             * field present.
             */
            public Builder setValue(String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
        }
        /**
         * Frozen shared instance; its key is unset, so it does not itself pass the initialization
         * check.
         */
        private static final BaseEventMap DEFAULT_INSTANCE;
        static {
            // Assigned before any Builder or parser that reads it can exist.
            DEFAULT_INSTANCE = new BaseEventMap();
            DEFAULT_INSTANCE.makeImmutable();
        }
        private static volatile Parser<BaseEventMap> PARSER;
    }

    public interface RequestDataReportOrBuilder extends
            MessageLiteOrBuilder {

    }

    /**
     * Protobuf type {@code RequestDataReport}
     */
    public  static final class RequestDataReport extends
            GeneratedMessageLite<
                    RequestDataReport, RequestDataReport.Builder> implements
            RequestDataReportOrBuilder {
        /**
         * Both repeated fields start as the shared empty list, which cannot be changed, and are
         * copied on their first add.
         */
        private RequestDataReport() {
            commonEventObject_ = emptyProtobufList();
            commonEventObjectEx_ = emptyProtobufList();
        }

        /**
         * Bit 0x1 marks requestBase as present and bit 0x2 marks userInfo as present; the message
         * fields stay null while their bits are clear.
         */
        private int bitField0_;
        /**
         * Null until set or parsed; the getter stands in the default instance for reading.
         */
        private XXPBBase.RequestBase requestBase_;

        public boolean hasRequestBase() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Null until set or parsed; getUserInfo returns the default UserInfo in that case.
         */
        private XXPBBase.UserInfo userInfo_;

        public boolean hasUserInfo() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Entries written under field 3, in the order they were added or parsed.
         */
        private  Internal.ProtobufList<CommonEventObject> commonEventObject_;

        /**
         * Bounds the initialization loop over the CommonEventObject entries.
         */
        public int getCommonEventObjectCount() {
            return commonEventObject_.size();
        }

        /**
         * Replaces any earlier value outright rather than merging into it; null throws before the
         * bit is set.
         */
        private void setRequestBase(XXPBBase.RequestBase value) {
            Objects.requireNonNull(value);
            requestBase_ = value;
            bitField0_ |= 0x00000001;
        }

        /**
         * Replaces any earlier UserInfo; a null argument leaves both field and bit untouched.
         */
        private void setUserInfo(XXPBBase.UserInfo value) {
            Objects.requireNonNull(value);
            userInfo_ = value;
            bitField0_ |= 0x00000002;
        }

        /**
         * Appends one entry after making the list mutable; null is rejected first.
         */
        private void addCommonEventObject(CommonEventObject value) {
            Objects.requireNonNull(value);
            ensureCommonEventObjectMutable();
            commonEventObject_.add(value);
        }

        /**
         * Copies the list only while it cannot be modified, so the shared empty list and frozen
         * lists are never written to.
         */
        private void ensureCommonEventObjectMutable() {
            if (!commonEventObject_.isModifiable()){
                commonEventObject_ = GeneratedMessageLite.mutableCopy(commonEventObject_);
            }
        }

        /**
         * Entries written under field 4, after all field 3 entries.
         */
        private  Internal.ProtobufList<CommonEventObjectEx> commonEventObjectEx_;

        public int getCommonEventObjectExCount() {
            return commonEventObjectEx_.size();
        }

        /**
         * Appends one entry; calling it twice with the same value stores it twice.
         */
        private void addCommonEventObjectEx(CommonEventObjectEx value) {
            Objects.requireNonNull(value);
            ensureCommonEventObjectExMutable();
            commonEventObjectEx_.add(value);
        }

        private void ensureCommonEventObjectExMutable() {
            if (!commonEventObjectEx_.isModifiable()){
                commonEventObjectEx_ = GeneratedMessageLite.mutableCopy(commonEventObjectEx_);
            }
        }

        /**
         * Dispatches lifecycle operations; the nested message fields use the visitor's message
         * merge, and the two lists are handled alike.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RequestDataReport();
                }
                // requestBase and userInfo must both be present and themselves initialized, and so
                // must every entry in both lists; checks stop at the first failure, in that order.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!this.hasRequestBase()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!this.hasUserInfo()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // Reached only when hasRequestBase is true, so getRequestBase returns the
                    // stored message here rather than the default instance.
                    if (!getRequestBase().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!getUserInfo().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // Each CommonEventObject needs eventId and eventType for this loop to pass.
                    for (int i = 0; i < getCommonEventObjectCount(); i++) {
                        if (!getCommonEventObject(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    // Each CommonEventObjectEx needs its two scalars and a key in every
                    // BaseEventMap it holds.
                    for (int i = 0; i < getCommonEventObjectExCount(); i++) {
                        if (!getCommonEventObjectEx(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Freezes only the two lists; the nested messages stored in them are not touched
                // here.
                case MAKE_IMMUTABLE: {
                    commonEventObject_.makeImmutable();
                    commonEventObjectEx_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // On merge, a nested message present on both sides is combined field by field
                // rather than replaced, and the lists get other's entries appended.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    RequestDataReport other = (RequestDataReport) arg1;
                    requestBase_ = visitor.visitMessage(requestBase_, other.requestBase_);
                    userInfo_ = visitor.visitMessage(userInfo_, other.userInfo_);
                    commonEventObject_ = visitor.visitList(
                            commonEventObject_, other.commonEventObject_);
                    commonEventObjectEx_ = visitor.visitList(
                            commonEventObjectEx_, other.commonEventObjectEx_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Tag 10 is requestBase and 18 is userInfo, both nested messages; 26 adds a
                // CommonEventObject and 34 adds a CommonEventObjectEx.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // When field 1 occurs more than once, the earlier value is turned
                                // into a builder before reading, the new message is merged on top
                                // and buildPartial keeps the result even if required fields are
                                // still missing; without this the earlier occurrence would be
                                // lost.
                                case 10: {
                                    XXPBBase.RequestBase.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        subBuilder = (XXPBBase.RequestBase.Builder) requestBase_.toBuilder();
                                    }
                                    requestBase_ = input.readMessage(XXPBBase.RequestBase.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(requestBase_);
                                        requestBase_ = subBuilder.buildPartial();
                                    }
                                    // The bit is set only after a successful read, so if
                                    // readMessage throws, a field that was absent still reads as
                                    // absent.
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                // Same merge-on-repeat handling as field 1, applied to UserInfo
                                // and bit 0x2.
                                case 18: {
                                    XXPBBase.UserInfo.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                        subBuilder = (XXPBBase.UserInfo.Builder) userInfo_.toBuilder();
                                    }
                                    userInfo_ = input.readMessage(XXPBBase.UserInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(userInfo_);
                                        userInfo_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000002;
                                    break;
                                }
                                // Each tag 26 parses one CommonEventObject from its
                                // length-prefixed bytes and appends it.
                                case 26: {
                                    if (!commonEventObject_.isModifiable()) {
                                        commonEventObject_ =
                                                GeneratedMessageLite.mutableCopy(commonEventObject_);
                                    }
                                    commonEventObject_.add(
                                            input.readMessage(CommonEventObject.parser(), extensionRegistry));
                                    break;
                                }
                                // Each tag 34 parses one CommonEventObjectEx, including its nested
                                // BaseEventMap list, and appends it.
                                case 34: {
                                    if (!commonEventObjectEx_.isModifiable()) {
                                        commonEventObjectEx_ =
                                                GeneratedMessageLite.mutableCopy(commonEventObjectEx_);
                                    }
                                    commonEventObjectEx_.add(
                                            input.readMessage(CommonEventObjectEx.parser(), extensionRegistry));
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls through to here when the input ends cleanly.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (RequestDataReport.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getCommonEventObjectCount()
         * minus 1.
         */
        public CommonEventObject getCommonEventObject(int index) {
            return commonEventObject_.get(index);
        }

        /**
         * Same bounds rule, against getCommonEventObjectExCount().
         */
        public CommonEventObjectEx getCommonEventObjectEx(int index) {
            return commonEventObjectEx_.get(index);
        }

        /**
         * When nothing has been set or parsed, this returns what
         * XXPBBase.RequestBase.getDefaultInstance() gives in place of the null field. hasRequestBase
         * tells the two cases apart.
         */
        public XXPBBase.RequestBase getRequestBase() {
            return requestBase_ == null ? XXPBBase.RequestBase.getDefaultInstance(): requestBase_;
        }

        /**
         * Returns the default UserInfo while unset; hasUserInfo tells an unset field from one that
         * holds a value.
         */
        public XXPBBase.UserInfo getUserInfo() {
            return userInfo_ == null ? XXPBBase.UserInfo.getDefaultInstance() : userInfo_;
        }

        /**
         * Each nested message costs a tag byte, a length varint and its own size; e.g. a 200-byte
         * CommonEventObject under field 3 adds 1 + 2 + 200 = 203, since 200 needs a two-byte
         * varint.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getRequestBase());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, getUserInfo());
            }
            for (int i = 0; i < commonEventObject_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, commonEventObject_.get(i));
            }
            for (int i = 0; i < commonEventObjectEx_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, commonEventObjectEx_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Order on the wire is field 1 requestBase, field 2 userInfo, each field 3 entry, each
         * field 4 entry, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getRequestBase());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, getUserInfo());
            }
            for (int i = 0; i < commonEventObject_.size(); i++) {
                output.writeMessage(3, commonEventObject_.get(i));
            }
            for (int i = 0; i < commonEventObjectEx_.size(); i++) {
                output.writeMessage(4, commonEventObjectEx_.get(i));
            }
            unknownFields.writeTo(output);
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Returns a builder with nothing set and both lists empty.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Protobuf type {@code RequestDataReport}
         */
        public  static final class Builder extends GeneratedMessageLite.Builder<
                RequestDataReport, Builder> implements
                XXDataReport.RequestDataReportOrBuilder {
            /**
             * Uses the default instance as the prototype for the working copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Replaces any stored RequestBase after copyOnWrite; it does not merge with an earlier
             * value.
             */
            public Builder setRequestBase(XXPBBase.RequestBase value) {
                copyOnWrite();
                instance.setRequestBase(value);
                return this;
            }

            /**
             * Replaces any stored UserInfo after copyOnWrite.
             */
            public Builder setUserInfo(XXPBBase.UserInfo value) {
                copyOnWrite();
                instance.setUserInfo(value);
                return this;
            }

            /**
             * Appends after copyOnWrite, so messages already built from this builder keep their
             * old list.
             */
            public Builder addCommonEventObject(CommonEventObject value) {
                copyOnWrite();
                instance.addCommonEventObject(value);
                return this;
            }

            /**
             * Appends one CommonEventObjectEx after copyOnWrite.
             */
            public Builder addCommonEventObjectEx(CommonEventObjectEx value) {
                copyOnWrite();
                instance.addCommonEventObjectEx(value);
                return this;
            }

        }
        /**
         * Frozen shared instance; it lacks requestBase and userInfo, so it fails the
         * initialization check.
         */
        private static final RequestDataReport DEFAULT_INSTANCE;
        static {
            // Assigned before any Builder or parser that reads it can be created.
            DEFAULT_INSTANCE = new RequestDataReport();
            DEFAULT_INSTANCE.makeImmutable();
        }
        private static volatile Parser<RequestDataReport> PARSER;
    }

    public interface XXDataReportResOrBuilder extends
            MessageLiteOrBuilder {

    }
    /**
     * Protobuf type {@code XXDataReportRes}
     */
    public  static final class XXDataReportRes extends
            GeneratedMessageLite<
                    XXDataReportRes, XXDataReportRes.Builder> implements
            XXDataReportResOrBuilder {
        /**
         * No fields and no lists, so there is nothing to set up.
         */
        private XXDataReportRes() {
        }

        /**
         * Handed to readMessage by XXDataReportProto when reading tag 34.
         */
        public static Parser<XXDataReportRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Stands in for a missing response in XXDataReportProto.getResponse.
         */
        public static XXDataReportRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Dispatches lifecycle operations for a message with no declared fields, so most cases
         * only create or return instances.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new XXDataReportRes();
                }
                // With no required fields it always reports initialized, without consulting any
                // cache.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // With no fields to combine, every visitor returns this message unchanged.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    XXDataReportRes other = (XXDataReportRes) arg1;
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Every tag other than 0 goes to unknownFields, so any fields in the input survive
                // a parse and are written back byte for byte.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls through to here at a clean end of input.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (XXDataReportRes.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * The size is only that of the unknown fields, so a freshly built response takes 0 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes back only the unknown fields kept from parsing.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            unknownFields.writeTo(output);
        }

        /**
         * Protobuf type {@code XXDataReportRes}
         */
        public  static final class Builder extends GeneratedMessageLite.Builder<
                XXDataReportRes, Builder> implements
                XXDataReport.XXDataReportResOrBuilder {
            /**
             * Uses the default instance as the prototype; this builder declares no setters, so its
             * content comes from merging.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        /**
         * Frozen shared instance, also returned by getDefaultInstance.
         */
        private static final XXDataReportRes DEFAULT_INSTANCE;
        static {
            // Assigned before getDefaultInstance, builders or the parser can read it.
            DEFAULT_INSTANCE = new XXDataReportRes();
            DEFAULT_INSTANCE.makeImmutable();
        }
        private static volatile Parser<XXDataReportRes> PARSER;
    }

    public interface XXDataReportReqOrBuilder extends
            MessageLiteOrBuilder {

    }

    /**
     * Protobuf type {@code XXDataReportReq}
     */
    public  static final class XXDataReportReq extends
            GeneratedMessageLite<
                    XXDataReportReq, XXDataReportReq.Builder> implements
            XXDataReportReqOrBuilder {
        /**
         * Both repeated fields start as the shared empty list and are copied before the first
         * parsed entry is added.
         */
        private XXDataReportReq() {
            commonEventObjectEx_ = emptyProtobufList();
            commonEventObjects_ = emptyProtobufList();
        }

        /**
         * Only bit 0x1 is used, marking userInfo; here userInfo is field 1, whereas
         * RequestDataReport puts it at field 2.
         */
        private int bitField0_;
        /**
         * Null until parsed or merged; getUserInfo substitutes the default UserInfo.
         */
        private XXPBBase.UserInfo userInfo_;

        /**
         * Entries written under field 2, in parse order.
         */
        private  Internal.ProtobufList<CommonEventObject> commonEventObjects_;

        /**
         * Entries written under field 3, after all field 2 entries.
         */
        private  Internal.ProtobufList<CommonEventObjectEx> commonEventObjectEx_;


        public int getCommonEventObjectExCount() {
            return commonEventObjectEx_.size();
        }

        public boolean hasUserInfo() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the default UserInfo while unset; check hasUserInfo to tell the cases apart.
         */
        public XXPBBase.UserInfo getUserInfo() {
            return userInfo_ == null ? XXPBBase.UserInfo.getDefaultInstance() : userInfo_;
        }

        /**
         * Stands in for a missing request in XXDataReportProto.getRequest.
         */
        public static XXDataReportReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Handed to readMessage by XXDataReportProto when reading tag 26.
         */
        public static Parser<XXDataReportReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Dispatches lifecycle operations; apart from field numbers, list handling matches
         * RequestDataReport.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new XXDataReportReq();
                }
                // userInfo is required and must itself be initialized; each CommonEventObject then
                // needs eventId and eventType, and each CommonEventObjectEx also needs a key in
                // every BaseEventMap entry.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!this.hasUserInfo()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!getUserInfo().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    for (int i = 0; i < getCommonEventObjectsCount(); i++) {
                        if (!getCommonEventObjects(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    for (int i = 0; i < getCommonEventObjectExCount(); i++) {
                        if (!getCommonEventObjectExs(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Freezes only the two lists.
                case MAKE_IMMUTABLE: {
                    commonEventObjects_.makeImmutable();
                    commonEventObjectEx_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // On merge, userInfo is combined field by field when both sides have one, and
                // other's list entries are appended after this message's.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    XXDataReportReq other = (XXDataReportReq) arg1;
                    userInfo_ = visitor.visitMessage(userInfo_, other.userInfo_);
                    commonEventObjects_ = visitor.visitList(
                            commonEventObjects_, other.commonEventObjects_);
                    commonEventObjectEx_ = visitor.visitList(
                            commonEventObjectEx_, other.commonEventObjectEx_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Tags here are 10 for userInfo, 18 for CommonEventObject entries and 26 for
                // CommonEventObjectEx entries, so RequestDataReport would read the same bytes
                // differently.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // A repeated field 1 is merged into the earlier value through a
                                // builder and buildPartial, as in RequestDataReport.
                                case 10: {
                                    XXPBBase.UserInfo.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        subBuilder = (XXPBBase.UserInfo.Builder) userInfo_.toBuilder();
                                    }
                                    userInfo_ = input.readMessage(XXPBBase.UserInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(userInfo_);
                                        userInfo_ = subBuilder.buildPartial();
                                    }
                                    // Set after a successful read, so a failed read leaves an
                                    // absent field absent.
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                // Each tag 18 appends one CommonEventObject, copying the list
                                // first if needed.
                                case 18: {
                                    if (!commonEventObjects_.isModifiable()) {
                                        commonEventObjects_ =
                                                GeneratedMessageLite.mutableCopy(commonEventObjects_);
                                    }
                                    commonEventObjects_.add(
                                            input.readMessage(CommonEventObject.parser(), extensionRegistry));
                                    break;
                                }
                                // Each tag 26 appends one CommonEventObjectEx.
                                case 26: {
                                    if (!commonEventObjectEx_.isModifiable()) {
                                        commonEventObjectEx_ =
                                                GeneratedMessageLite.mutableCopy(commonEventObjectEx_);
                                    }
                                    commonEventObjectEx_.add(
                                            input.readMessage(CommonEventObjectEx.parser(), extensionRegistry));
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls through to here after a clean end of input.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (XXDataReportReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Index must lie from 0 to getCommonEventObjectsCount() minus 1.
         */
        public CommonEventObject getCommonEventObjects(int index) {
            return commonEventObjects_.get(index);
        }

        /**
         * Bounds the initialization loop over the CommonEventObject entries.
         */
        public int getCommonEventObjectsCount() {
            return commonEventObjects_.size();
        }

        /**
         * Index must lie from 0 to getCommonEventObjectExCount() minus 1.
         */
        public CommonEventObjectEx getCommonEventObjectExs(int index) {
            return commonEventObjectEx_.get(index);
        }

        /**
         * Counts userInfo only when its bit is set, then every entry of both lists, each as tag
         * plus length varint plus message size, then unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getUserInfo());
            }
            for (int i = 0; i < commonEventObjects_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, commonEventObjects_.get(i));
            }
            for (int i = 0; i < commonEventObjectEx_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, commonEventObjectEx_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Order on the wire is userInfo, each field 2 entry, each field 3 entry, then unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getUserInfo());
            }
            for (int i = 0; i < commonEventObjects_.size(); i++) {
                output.writeMessage(2, commonEventObjects_.get(i));
            }
            for (int i = 0; i < commonEventObjectEx_.size(); i++) {
                output.writeMessage(3, commonEventObjectEx_.get(i));
            }
            unknownFields.writeTo(output);
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Protobuf type {@code XXDataReportReq}
         */
        public  static final class Builder extends GeneratedMessageLite.Builder<
                XXDataReportReq, Builder> implements
                XXDataReport.XXDataReportReqOrBuilder {
            /**
             * Uses the default instance as the prototype; with no setters here, content arrives by
             * parsing or merging.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        /**
         * Frozen shared instance; it lacks userInfo, so it fails the initialization check.
         */
        private static final XXDataReportReq DEFAULT_INSTANCE;
        static {
            // Assigned before getDefaultInstance, builders or the parser can read it.
            DEFAULT_INSTANCE = new XXDataReportReq();
            DEFAULT_INSTANCE.makeImmutable();
        }
        private static volatile Parser<XXDataReportReq> PARSER;
    }

    public interface XXDataReportProtoOrBuilder extends
            MessageLiteOrBuilder {

    }

    /**
     * Protobuf type {@code XXDataReportProto}
     */
    public  static final class XXDataReportProto extends
            GeneratedMessageLite<
                    XXDataReportProto, XXDataReportProto.Builder> implements
            XXDataReportProtoOrBuilder {
        /**
         * Nothing to prepare: the two ints start at 0 and the nested messages stay null until
         * parsed or merged.
         */
        private XXDataReportProto() {
        }


        /**
         * Four bits: 0x1 cmd, 0x2 errCode, 0x4 request and 0x8 response; bit 0x8 is read directly
         * by the size, write and parse code.
         */
        private int bitField0_;
        /**
         * Read and written as a signed int32, so a negative value is encoded as a 10-byte varint.
         */
        private int cmd_;

        public boolean hasCmd() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public boolean hasErrCode() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Also a signed int32 on the wire, with the same 10-byte cost for negative values.
         */
        private int errCode_;


        /**
         * Null until parsed or merged; getRequest substitutes the default XXDataReportReq.
         */
        private XXDataReportReq request_;

        /**
         * Null until parsed or merged; getResponse substitutes the default XXDataReportRes.
         */
        private XXDataReportRes response_;

        public boolean hasRequest() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public XXDataReportReq getRequest() {
            return request_ == null ? XXDataReportReq.getDefaultInstance() : request_;
        }

        /**
         * Returns the default response when none is stored, so the result is never the null field
         * itself.
         */
        public XXDataReportRes getResponse() {
            return response_ == null ? XXDataReportRes.getDefaultInstance() : response_;
        }

        /**
         * Dispatches lifecycle operations; the nested request and response use the visitor's
         * message merge.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new XXDataReportProto();
                }
                // cmd and errCode must both be present; request is optional but must be
                // initialized when present, and response is not checked, its own check always
                // passing anyway.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!this.hasCmd()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!this.hasErrCode()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // The hasRequest guard lets a message without a request pass; unguarded,
                    // getRequest would return the default XXDataReportReq, which lacks userInfo
                    // and would fail.
                    if (hasRequest()) {
                        if (!getRequest().isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // On merge, scalars from other win only where other has them set; nested messages
                // present on both sides are combined field by field.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    XXDataReportProto other = (XXDataReportProto) arg1;
                    cmd_ = visitor.visitInt(
                            this.hasCmd(), this.cmd_,
                            other.hasCmd(), other.cmd_);

                    errCode_ = visitor.visitInt(
                            this.hasErrCode(), this.errCode_,
                            other.hasErrCode(), other.errCode_);

                    request_ = visitor.visitMessage(request_, other.request_);
                    response_ = visitor.visitMessage(response_, other.response_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Tags 8 and 16 are int32 varints for cmd and errCode; 26 and 34 are the request
                // and response messages.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    cmd_ = input.readInt32();
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    errCode_ = input.readInt32();
                                    break;
                                }
                                // A repeated field 3 is merged into the earlier request through a
                                // builder and buildPartial, keeping both occurrences' data.
                                case 26: {
                                    XXDataReportReq.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                        subBuilder = (XXDataReportReq.Builder) request_.toBuilder();
                                    }
                                    request_ = input.readMessage(XXDataReportReq.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(request_);
                                        request_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000004;
                                    break;
                                }
                                // Same merge-on-repeat handling as the request, tracked with bit
                                // 0x8.
                                case 34: {
                                    XXDataReportRes.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                        subBuilder = (XXDataReportRes.Builder) response_.toBuilder();
                                    }
                                    response_ = input.readMessage(XXDataReportRes.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(response_);
                                        response_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000008;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls through to here when the input ends cleanly.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (XXDataReportProto.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Example: cmd 300 costs 1 tag + 2 varint bytes = 3, errCode set to 0 costs 2, and an
         * empty response costs 1 tag + 1 length + 0 = 2, for 7 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, cmd_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, errCode_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeMessageSize(3, getRequest());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeMessageSize(4, getResponse());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes fields 1 to 4 in order, each only when its bit is set, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, cmd_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, errCode_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, getRequest());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(4, getResponse());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Three-state cache for the IS_INITIALIZED case: -1 unknown, 0 fails, 1 passes.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Protobuf type {@code XXDataReportProto}
         */
        public  static final class Builder extends GeneratedMessageLite.Builder<
                XXDataReportProto, Builder> implements
                XXDataReport.XXDataReportProtoOrBuilder {
            /**
             * Uses the default instance as the prototype; this builder declares no setters, so
             * content comes from parsing or merging.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        /**
         * Frozen shared instance; it lacks cmd and errCode, so it fails the initialization check.
         */
        private static final XXDataReportProto DEFAULT_INSTANCE;
        static {
            // Assigned before any Builder or parser that reads it can be created.
            DEFAULT_INSTANCE = new XXDataReportProto();
            DEFAULT_INSTANCE.makeImmutable();
        }
        private static volatile Parser<XXDataReportProto> PARSER;
    }


    /**
     * Private and not called anywhere in the class, so XXDataReport cannot be instantiated and
     * serves only to group the nested types.
     */
    private XXDataReport() {
    }

}

package app.bccore;

/** A message for the dongle's YS3 link: its payload bytes, which ProtocolUtil frames. */
public interface BcCoreObject {
    byte[] getBytes();
}

package app.bluetooth;

/** OBD dongle protocol generation: YS2nd speaks AT text commands, YS3rd binary AABB frames. */
public enum ObdType {
    YS2nd,
    YS3rd
}

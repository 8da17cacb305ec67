package w1;

/**
 * The "data" extra of a push notification tap: {"push_message_id":..,"jump_type":..,"jump_param":".."}.
 * getJumpType() is the jump type, getPushMessageId() the message id (reported as clicked).
 */
public class PushMessageData {
    public int push_message_id;
    public int jump_type;
    public String jump_param;

    public int getJumpType() {
        return jump_type;
    }

    public int getPushMessageId() {
        return push_message_id;
    }
}

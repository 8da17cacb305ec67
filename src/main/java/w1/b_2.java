package w1;

/**
 * The "data" extra of a push notification tap: {"push_message_id":..,"jump_type":..,"jump_param":".."}.
 * b() is the jump type, c() the message id (reported as clicked).
 */
public class b_2 {
    public int push_message_id;
    public int jump_type;
    public String jump_param;

    public int b() {
        return jump_type;
    }

    public int c() {
        return push_message_id;
    }
}

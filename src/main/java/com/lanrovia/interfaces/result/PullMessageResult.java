/*
 * Holds two message counts as strings inside a nested block, null until assigned.
 */
package com.lanrovia.interfaces.result;

public class PullMessageResult {

    public MessageInfo message_info;

    public class MessageInfo {
        public String system_message_count;
        public String problem_interaction_count;
    }


}

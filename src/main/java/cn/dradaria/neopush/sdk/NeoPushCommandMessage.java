/*
 * Holds the outcome of one SDK command that MessageHandleService builds from a push service reply:
 * the command name, a success flag and, on failure, a reason. Setters fill it in, and receivers
 * read it through the getters.
 */
package cn.dradaria.neopush.sdk;

//push响应SDK命令的消息，包括register,setTopic等
public class NeoPushCommandMessage {
    /**
     * MessageHandleService uses these constants, but sets register_app, active and getTopics as
     * plain literals.
     */
    public final static String UNREGISTER_APP = "unregister_app";

    public final static String SET_TOPIC = "set_topic";
    public final static String UNSET_TOPIC = "unset_topic";

    public final static String SET_ALIAS = "set_alias";

    /**
     * 获取命令，如register_app、unregister_app、set_topic、unset_topic、set_alias
     *
     * @return String
     */
    public String getCommand() {
        return command;
    }

    /**
     * 获取标记
     *
     * @return boolean 为true表示成功，false为不成功
     */
    public boolean isResult() {
        return result;
    }

    /**
     * 获取原因
     *
     * @return String
     */
    public String getReason() {
        return reason;
    }

    private String command;
    private boolean result;
    private String reason;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "NeoPushCommandMessage{" + "command='" + command + '\'' + ", result=" + result + ", reason='" + reason
            + '\'' + '}';
    }
}

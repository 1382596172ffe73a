package com.talbelix.student.module.community.msg;

/**
 * EventBus event of the community screens: a code from {@link Constant} (5298–5310) and an
 * optional text, such as the picked location or channel name.
 */
public class MsgType {

    /**
     * Receivers switch on this value, so a code must not be reused for another meaning.
     */
    private int type;
    /**
     * Can be empty, as it is when code 5307 is posted with "".
     */
    private String msg;

    public MsgType(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}

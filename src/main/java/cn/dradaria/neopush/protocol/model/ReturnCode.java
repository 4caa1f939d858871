/*
 * Integer return codes: 0x00 means accepted, and the other values name rejection reasons such as
 * congestion or the ticket.
 */
package cn.dradaria.neopush.protocol.model;

public class ReturnCode {
    public final static int ACCEPTED = 0x00;
    public final static int REJECTED_CONGESTION = 0x01;
    public final static int REJECTED_INVALID_TOPICID = 0x02;
    public final static int REJECTED_NOT_SUPPORTED = 0x03;
    public final static int REJECTED_TICKET_INVAILD = 0x0C;

}

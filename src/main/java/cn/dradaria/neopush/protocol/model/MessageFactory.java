/*
 * Turns one received frame into its ServerMessage subclass. The type code sits in the upper six
 * bits of the first byte. Each branch passes the whole buffer to the matching constructor, which
 * parses it at once through ServerMessage. A type with no branch here gives null.
 */
package cn.dradaria.neopush.protocol.model;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.model.message.ActiveAck;
import cn.dradaria.neopush.protocol.model.message.ClickAck;
import cn.dradaria.neopush.protocol.model.message.ConnectAck;
import cn.dradaria.neopush.protocol.model.message.DeleteAck;
import cn.dradaria.neopush.protocol.model.message.DownAck;
import cn.dradaria.neopush.protocol.model.message.Pong;
import cn.dradaria.neopush.protocol.model.message.PublishMsg;
import cn.dradaria.neopush.protocol.model.message.RegisterMsg;
import cn.dradaria.neopush.protocol.model.message.SettingMsg;
import cn.dradaria.neopush.protocol.model.message.ShowAck;
import cn.dradaria.neopush.protocol.model.message.SubScribeMsg;

import java.nio.ByteBuffer;

public class MessageFactory {

    public static ServerMessage getServerMessage(ByteBuffer b) {

        // Reads absolute index 0, so the buffer position stays unchanged for the message
        // constructor. Masking with 0xff first stops the signed byte from sign-extending, and the
        // shift then drops the discard and parity bits. For example, a first byte of 0x09 gives
        // type 2, CONNACK.
        int msgtype = b.get(0) & 0xff;
        msgtype = (msgtype >>> 2) & 0xff;
        NeoLog.i("NubiaPush", "type:" + msgtype);
        if (msgtype == MessageHeader.CONNACK) {
            return new ConnectAck(b);
        } else if (msgtype == MessageHeader.PINGRESP) {
            return new Pong(b);
        } else if (msgtype == MessageHeader.SETDEVICEACK) {
            return new SettingMsg.SetDeviceAck(b);
        } else if (msgtype == MessageHeader.PUBLISH) {
            return new PublishMsg.Publish(b);
        } else if (msgtype == MessageHeader.PUBREL) {
            return new PublishMsg.PubRel(b);
        } else if (msgtype == MessageHeader.UNSUBACK) {
            return new SubScribeMsg.UnSubAck(b);
        } else if (msgtype == MessageHeader.GETSUBACK) {
            return new SubScribeMsg.GetSubAck(b);
        } else if (msgtype == MessageHeader.SUBACK) {
            return new SubScribeMsg.SubAck(b);
        } else if (msgtype == MessageHeader.REGACK) {
            return new RegisterMsg.RegAck(b);
        } else if (msgtype == MessageHeader.UNREGACK) {
            return new RegisterMsg.UnRegAck(b);
        } else if (msgtype == MessageHeader.SETALIASACK) {
            return new SettingMsg.SetAliasAck(b);
        } else if (msgtype == MessageHeader.ACTIVEACK) {
            return new ActiveAck(b);
        } else if (msgtype == MessageHeader.CLICKACK) {
            return new ClickAck(b);
        } else if (msgtype == MessageHeader.SHOWACK) {
            return new ShowAck(b);
        } else if (msgtype == MessageHeader.DOWNACK) {
            return new DownAck(b);
        } else if (msgtype == MessageHeader.DELETEACK) {
            return new DeleteAck(b);
        } else {

            // Reached for any type code without a branch above, such as CONNECT or PINGREQ, and
            // for unknown values; callers must handle a null result.
            return null;
        }
    }
}

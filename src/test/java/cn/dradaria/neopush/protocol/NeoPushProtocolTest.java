package cn.dradaria.neopush.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import cn.dradaria.neopush.commons.CommandMessageHandler;
import cn.dradaria.neopush.protocol.model.MessageFactory;
import cn.dradaria.neopush.protocol.model.ServerMessage;
import cn.dradaria.neopush.protocol.model.message.RegisterMsg;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push protocol's framing: 4-byte header (type << 2, 24-bit payload length), strings as u16 length + UTF-8. */
@RunWith(RobolectricTestRunner.class)
public class NeoPushProtocolTest {
    private static final String PKG = "com.talletia.zmall";

    @Test
    public void registerFrameHeaderCountsTheBytesSent() throws Exception {
        RegisterMsg.Register register = new RegisterMsg.Register(PKG, "alias", "[\"news\"]", "0a1b2c", "appid", "appkey");
        ByteBufferOutputStream out = new ByteBufferOutputStream(8, 8);
        register.writeBuffer(out);
        ByteBuffer frame = out.getBuffer();

        assertEquals(20, (frame.get(0) & 0xff) >> 2);
        int length = ((frame.get(1) & 0xff) << 16) | ((frame.get(2) & 0xff) << 8) | (frame.get(3) & 0xff);
        assertEquals(frame.remaining() - 4, length);
        assertEquals(PKG.length(), ((frame.get(4) & 0xff) << 8) | (frame.get(5) & 0xff));
        byte[] pkg = new byte[PKG.length()];
        for (int i = 0; i < pkg.length; i++) {
            pkg[i] = frame.get(6 + i);
        }
        assertEquals(PKG, new String(pkg, StandardCharsets.UTF_8));
    }

    @Test
    public void longIdsAreWrittenBigEndian() {
        ByteBufferOutputStream out = new ByteBufferOutputStream(4, 4);
        out.write(0x0102030405060708L);
        out.flip();
        assertEquals(8, out.getBuffer().remaining());
        assertEquals(0x0102030405060708L, out.getBuffer().getLong());
    }

    @Test
    public void registerAckFromServerReachesTheAppsMessageHandler() {
        byte[] pkg = PKG.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        int payload = 1 + 2 + pkg.length;
        frame.write(21 << 2);
        frame.write(0);
        frame.write(payload >> 8);
        frame.write(payload & 0xff);
        frame.write(0); // return code: ok
        frame.write(pkg.length >> 8);
        frame.write(pkg.length & 0xff);
        frame.write(pkg, 0, pkg.length);

        ServerMessage message = MessageFactory.getServerMessage(ByteBuffer.wrap(frame.toByteArray()));
        assertTrue(message instanceof RegisterMsg.RegAck);
        RegisterMsg.RegAck ack = (RegisterMsg.RegAck) message;
        assertEquals(PKG, ack.getPackageName());
        assertEquals(0, ack.getReturnCode());

        Application app = RuntimeEnvironment.getApplication();
        CommandMessageHandler.onRegisterAck(app, ack);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("cn.dradaria.neopush.RECEIVE_MESSAGE", started.getAction());
        assertEquals(PKG, started.getComponent().getPackageName());
        assertEquals("cn.dradaria.neopush.sdk.PushMessageHandler", started.getComponent().getClassName());
        assertEquals(21, started.getIntExtra("message_type", -1));
        assertEquals(0, started.getIntExtra("result_code", -1));
    }
}

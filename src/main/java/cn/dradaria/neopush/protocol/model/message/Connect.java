/*
 * Builds the connect request. Builder collects the fields, and builder() passes them to the
 * private constructor, which computes the length and then creates a MessageHeader of type 1 from
 * it. writeBuffer emits the header and then the payload in a fixed order: flag, protocol version,
 * package name, ticket and device id as VariableData, the IP as four bytes, latitude and longitude
 * as two bytes each, and finally network. The length sum in getByteLength and this write order
 * have to change together.
 */
package cn.dradaria.neopush.protocol.model.message;

import cn.dradaria.neopush.protocol.ByteBufferOutputStream;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.MessageHeader;
import cn.dradaria.neopush.protocol.model.VariableData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Connect request sent from the client to the server; instances are built with
 * {@link Connect.Builder}.
 */
public class Connect extends ClientMessage {
  // Message Header
  private int type = 1;
  /**
   * Stays 0 when getByteLength throws, and the header is then built with that 0.
   */
  private int length;

  // Message Payload
  private int flag;
  private int protocolVersion;
  private String packageName;
  private String ticket;
  private int ip;
  private String deviceId;
  private int latitude = 0;
  private int longitude = 0;
  private int network;
  public byte[] mPayload;

  private Connect(Builder builder) {
    this.flag = builder.Flag;
    this.protocolVersion = builder.ProtocolVersion;
    this.packageName = builder.PackageName;
    this.ticket = builder.Ticket;
    this.ip = builder.Ip;
    this.deviceId = builder.DeviceId;
    this.latitude = builder.Latitude;
    this.longitude = builder.Longitude;
    this.network = builder.Network;
    try {
      getByteLength();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (NeoPushException e) {
      e.printStackTrace();
    }
    // Built only after getByteLength, because it needs the computed length.
    mHeader = new MessageHeader(this.type, this.length);
  }

  // ***********Message Header******************

  @Override
  protected void getByteLength() throws UnsupportedEncodingException, NeoPushException {
    // The constructor catches this exception and only prints it, so a Connect without a ticket or
    // device id is still created.
    if (ticket == null || deviceId == null) {
      throw new NeoPushException("Ticket or DeviceId is null");
    }

    // 15 is the 4 bytes counted in every message here plus 11 fixed payload bytes: flag, protocol
    // version, 4 IP bytes, 2 latitude bytes, 2 longitude bytes and network.
    int payloadLength = 15;
    // A null package name counts 2 here, and the following + 2 is added for it as for every
    // string. "com.x", "t1" and "dev" give 15 + 7 + 4 + 5 = 31.
    payloadLength += (packageName == null ? 2 : packageName.getBytes("UTF-8").length);
    payloadLength += 2;
    payloadLength += ticket.getBytes("UTF-8").length;
    payloadLength += 2;
    payloadLength += deviceId.getBytes("UTF-8").length;
    payloadLength += 2;
    length = payloadLength;
  }

  /**
   * read length
   */
  public int getLength() {
    return length;
  }

  /**
   * read type
   */
  public int getType() {
    return type;
  }

  /**
   * read flag
   */
  public int getFlag() {
    return flag;
  }

  /**
   * read protocolVersion
   */
  public int getProtocolVersion() {
    return protocolVersion;
  }

  /**
   * read packageName
   */
  public String getPackageName() {
    return packageName;
  }

  /**
   * read ticket
   */
  public String getTicket() {
    return ticket;
  }

  /**
   * read ip
   */
  public int getIp() {
    return ip;
  }

  /**
   * read deviceId
   */
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * read latitude
   */
  public int getLatitude() {
    return latitude;
  }

  /**
   * read longitude
   */
  public int getLongitude() {
    return longitude;
  }

  /**
   * read network
   */
  public int getNetwork() {
    return network;
  }

  @Override
  public void writeBuffer(ByteBufferOutputStream stream) throws IOException, NeoPushException {
    stream.clear();

    // Message Header
    stream.write(mHeader.getHeadBytes());

    // Message Payload
    stream.write(flag);
    stream.write(protocolVersion);
    stream.write(new VariableData(packageName).getPayload());
    stream.write(new VariableData(ticket).getPayload());
    stream.write(new VariableData(deviceId).getPayload());
    // Written most significant byte first; for example, 0x0A000001 goes out as 10, 0, 0, 1.
    stream.write((ip >> 24) & 0x000000FF);
    stream.write((ip >> 16) & 0x000000FF);
    stream.write((ip >> 8) & 0x000000FF);
    stream.write(ip & 0x000000FF);
    // Only the low 16 bits of latitude and of longitude are written, high byte first; any higher
    // bits are dropped.
    stream.write(( latitude >> 8) & 0x000000FF);
    stream.write(latitude & 0x000000FF);


    stream.write( longitude >> 8 & 0x000000FF);
    stream.write(longitude & 0x000000FF);
    stream.write(network);
	
    stream.flip();
  }

  /**
   * Fields that are never set keep Java defaults (0 or null). A null Ticket or DeviceId leads to
   * the length-0 header described above.
   */
  public static class Builder {
    private int Ip;
    private String DeviceId;
    private String Ticket;
    private int Flag;
    private int ProtocolVersion;
    private String PackageName;
    private int Latitude = 0;
    private int Longitude = 0;
    private int Network;

    public Builder() {

    }

    /**
     * Can be called more than once; each call yields a separate Connect built from the current
     * field values.
     */
    public Connect builder() {
      return new Connect(this);
    }

    public Builder setIp(int ip) {
      Ip = ip;
      return this;
    }

    public Builder setDeviceId(String deviceId) {
      DeviceId = deviceId;
      return this;
    }

    public Builder setTicket(String ticket) {
      Ticket = ticket;
      return this;
    }

    /**
     * Unlike the other setters it returns void, so it has to be called as its own statement rather
     * than inside a chain.
     */
    public void setFlag(int flag) {
      Flag = flag;
    }

    public Builder setProtocolVersion(int protocolVersion) {
      ProtocolVersion = protocolVersion;
      return this;
    }

    public Builder setPackageName(String packageName) {
      PackageName = packageName;
      return this;
    }

    public Builder setLatitude(int latitude) {
      Latitude = latitude;
      return this;
    }

    public Builder setLongitude(int longitude) {
      Longitude = longitude;
      return this;
    }

    public Builder setNetwork(int network) {
      Network = network;
      return this;
    }

    @Override
    public String toString() {
      return "Builder{" +
          "Flag=" + Flag +
          ", ProtocolVersion=" + ProtocolVersion +
          ", PackageName='" + PackageName + '\'' +
          ", Ticket='" + Ticket + '\'' +
          ", Ip=" + Ip +
          ", DeviceId='" + DeviceId + '\'' +
          ", Latitude=" + Latitude +
          ", Longitude=" + Longitude +
          ", Network=" + Network +
          '}';
    }
  }
}

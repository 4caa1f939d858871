/*
 * Parses JSON text into a result code, a message, a list of host/port entries, a ticket string and
 * an expiry value. Everything is read once in the constructor, and the getters only return the
 * stored fields.
 */
package cn.dradaria.neopush.protocol.model;

import cn.dradaria.neopush.protocol.NeoPushException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ticket {
    private int code;
    private String message;
    private String ticket;
    private ArrayList<PushUri> uris;
    private int expiresIn;

    public Ticket(String parser) throws NeoPushException {
        parserJson(parser);

    }

    private Ticket parserJson(String parser) throws NeoPushException {
        try {
            JSONObject json = new JSONObject(parser);
            // code and message are optional and stay 0 and null when absent.
            if (json.has("code")) {
                code = json.getInt("code");
            }
            if (json.has("message")) {
                message = json.getString("message");
            }
            // Without a "response" object, no exception is raised and uris, ticket and expiresIn
            // stay null, null and 0. With one, "list", "ticket" and "expires_in" are each required
            // and checked in that order, and the first missing one throws NeoPushException.
            if (json.has("response")) {
                JSONObject object = json.getJSONObject("response");
                if (object.has("list")) {
                    uris = new ArrayList<PushUri>();
                    JSONArray array = object.getJSONArray("list");
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        PushUri pu = new PushUri();
                        JSONObject jobj = (JSONObject) array.get(i);
                        // An entry missing host or port is still added, with that field left at
                        // PushUri's default.
                        if (jobj.has("host")) {
                            pu.setHost(jobj.getString("host"));
                        }
                        if (jobj.has("port")) {
                            pu.setPort(jobj.getInt("port"));
                        }
                        uris.add(pu);
                    }

                } else {
                    throw new NeoPushException("respone error:no host and port");
                }
                if (object.has("ticket")) {
                    ticket = object.getString("ticket");
                } else {
                    throw new NeoPushException("respone error:no ticket");
                }
                if (object.has("expires_in")) {
                    expiresIn = object.getInt("expires_in");
                } else {
                    throw new NeoPushException("respone error:expires_in");
                }
            }


        } catch (JSONException e) {
            // Malformed JSON or a wrong value type is only printed, and the object keeps the
            // fields parsed up to that point. NeoPushException is not a JSONException, so it still
            // reaches the caller.
            e.printStackTrace();
        }

        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getExpiresIn() {
        return expiresIn;
    }


    public String getTicket() {
        return ticket;
    }

    public ArrayList<PushUri> getUris() {
        return uris;
    }


}

// Stand-in for the dev.gustavoavila websocket client (dev.gustavoavila.websocketclient.WebSocketClient): handed on to the served org.java-websocket client.
package dev.gustavoavila.websocketclient;

import java.net.URI;
import java.nio.ByteBuffer;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocketFactory;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public abstract class WebSocketClient {
    private final URI uri;
    private SSLSocketFactory sslSocketFactory;
    private int connectTimeout;
    private int readTimeout;
    private org.java_websocket.client.WebSocketClient client;

    public WebSocketClient(URI uri) {
        this.uri = uri;
    }

    public abstract void onOpen();

    public abstract void onTextReceived(String message);

    public abstract void onBinaryReceived(byte[] data);

    public abstract void onPingReceived(byte[] data);

    public abstract void onPongReceived(byte[] data);

    public abstract void onException(Exception e);

    public abstract void onCloseReceived();

    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setConnectTimeout(int milliseconds) {
        connectTimeout = milliseconds;
    }

    public void setReadTimeout(int milliseconds) {
        readTimeout = milliseconds;
    }

    public void disableAutomaticReconnection() {
        // this client never reconnects by itself
    }

    public void connect() {
        client = new org.java_websocket.client.WebSocketClient(uri, new Draft_6455(), null, connectTimeout) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                WebSocketClient.this.onOpen();
            }

            @Override
            public void onMessage(String message) {
                onTextReceived(message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                onBinaryReceived(toArray(bytes));
            }

            @Override
            public void onWebsocketPing(WebSocket conn, Framedata f) {
                super.onWebsocketPing(conn, f);
                onPingReceived(toArray(f.getPayloadData()));
            }

            @Override
            public void onWebsocketPong(WebSocket conn, Framedata f) {
                onPongReceived(toArray(f.getPayloadData()));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                onCloseReceived();
            }

            @Override
            public void onError(Exception ex) {
                onException(ex);
            }

            @Override
            protected void onSetSSLParameters(SSLParameters sslParameters) {
                // like the original client: no host name check, the socket factory decides whom to trust
            }
        };
        // The library's read timeout is a socket timeout; here it becomes org.java-websocket's
        // connection-lost check in whole seconds, so 5000 ms gives 5 s and 500 ms gives 0, raised
        // to the minimum of 1 s.
        if (readTimeout > 0) client.setConnectionLostTimeout(Math.max(1, readTimeout / 1000));
        if (sslSocketFactory != null && "wss".equals(uri.getScheme())) client.setSocketFactory(sslSocketFactory);
        client.connect();
    }

    public void send(String message) {
        try {
            client.send(message);
        } catch (WebsocketNotConnectedException e) {
            onException(e);
        }
    }

    public void close() {
        if (client != null) client.close();
    }

    private static byte[] toArray(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}

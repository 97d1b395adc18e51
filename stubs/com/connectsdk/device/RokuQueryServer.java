// Stands in for the HTTP control service of a Roku TV (port 8060): it answers the one request the
// app makes of it, GET /query/media-player, from the state of a stand-in TV.
package com.connectsdk.device;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Serves {@code GET /query/media-player} on port 8060 of a Roku TV's address (DiscoveryManager opens
 * it when it finds the TV, and closes it on stop). The answer, {@code text/xml}:
 * <pre>
 * &lt;?xml version="1.0" encoding="UTF-8" ?&gt;
 * &lt;player error="false" state="play"&gt;&lt;position&gt;12345 ms&lt;/position&gt;&lt;duration&gt;60000 ms&lt;/duration&gt;&lt;/player&gt;
 * </pre>
 * state is play, pause or stop (stopped, or finished: position = duration); with no media (nothing,
 * or an image) it is close and the player has no position or duration. Any other request gets 404.
 */
public final class RokuQueryServer {
    public static final int PORT = 8060;

    private final ConnectableDevice tv;
    private final ServerSocket serverSocket = new ServerSocket();

    public RokuQueryServer(ConnectableDevice tv) throws IOException {
        this.tv = tv;
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName(tv.getIpAddress()), PORT));
        Thread acceptor = new Thread(this::acceptAll, "Roku " + tv.getIpAddress());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void acceptAll() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                Thread handler = new Thread(() -> answer(socket), "Roku " + tv.getIpAddress() + " request");
                handler.setDaemon(true);
                handler.start();
            }
        } catch (IOException closed) {
            // the server was closed
        }
    }

    private void answer(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            String header;
            while ((header = in.readLine()) != null && !header.isEmpty()) {
                // the headers are read and not used
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            boolean known = parts.length > 1 && parts[0].equals("GET") && parts[1].equals("/query/media-player");
            byte[] body = (known ? mediaPlayerXml() : "").getBytes(StandardCharsets.UTF_8);
            String head = (known ? "HTTP/1.1 200 OK\r\nContent-Type: text/xml; charset=utf-8\r\n" : "HTTP/1.1 404 Not Found\r\n")
                    + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
            OutputStream out = s.getOutputStream();
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException e) {
            // the client went away
        }
    }

    private String mediaPlayerXml() {
        String player;
        synchronized (tv) {
            long duration = tv.getDurationMillis();
            switch (tv.getPlayState()) {
                case Playing:
                    player = "play";
                    break;
                case Paused:
                    player = "pause";
                    break;
                default:
                    player = "stop";
                    break;
            }
            player = duration == 0L ? "<player error=\"false\" state=\"close\"/>"
                    : "<player error=\"false\" state=\"" + player + "\"><position>" + tv.getPositionMillis()
                    + " ms</position><duration>" + duration + " ms</duration></player>";
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + player + "\n";
    }

    public void close() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}

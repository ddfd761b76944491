// Stand-in for com.amazon.whisperlink.util.NanoHTTPD: the same embedded HTTP server, handed on to the served fi.iki.elonen.NanoHTTPD 2.1.1.
package com.amazon.whisperlink.util;

public abstract class NanoHTTPD extends fi.iki.elonen.NanoHTTPD {
    public NanoHTTPD(int port) {
        super(port);
    }

    public NanoHTTPD(String hostname, int port) {
        super(hostname, port);
    }
}

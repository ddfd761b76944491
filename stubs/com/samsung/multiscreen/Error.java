// Stand-in for Samsung SmartView SDK (com.samsung.multiscreen.Error): why a request to a TV failed.
package com.samsung.multiscreen;

public class Error {
    private final String message;

    Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error: " + message;
    }
}

// Stand-in for Samsung SmartView SDK (com.samsung.multiscreen.Result): the answer to a request to a TV, given on the main thread.
package com.samsung.multiscreen;

public interface Result<T> {
    void onSuccess(T result);

    void onError(Error error);
}

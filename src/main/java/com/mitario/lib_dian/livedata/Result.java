/*
 * Subclass of ProtectedUnPeekLiveData that adds only its two constructors.
 */
package com.mitario.lib_dian.livedata;

public class Result<T> extends ProtectedUnPeekLiveData<T> {
    public Result(T value) {
        super(value);
    }

    public Result() {
    }
}

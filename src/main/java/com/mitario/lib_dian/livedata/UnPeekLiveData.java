/*
 * Writable form of ProtectedUnPeekLiveData: setValue and postValue are public and only delegate
 * upward. The Builder makes an empty instance that carries the chosen null-allowance flag.
 */
package com.mitario.lib_dian.livedata;

public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    public UnPeekLiveData(T value) {
        super(value);
    }

    public UnPeekLiveData() {
    }

    public static class Builder<T> {
        private boolean isAllowNullValue;

        public Builder<T> setAllowNullValue(boolean isAllowNullValue) {
            this.isAllowNullValue = isAllowNullValue;
            return this;
        }

        public UnPeekLiveData<T> create() {
            UnPeekLiveData<T> unPeekLiveData = new UnPeekLiveData<>();
            // The flag is set after construction and is false when setAllowNullValue was never
            // called.
            unPeekLiveData.isAllowNullValue = this.isAllowNullValue;
            return unPeekLiveData;
        }
    }
}

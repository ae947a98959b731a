/*
 * A Result whose setValue and postValue are declared public here and simply delegate to the
 * superclass. Its Builder creates an empty instance and copies the chosen null-allowance flag onto
 * it.
 */
package com.mitario.lib_dian.livedata;

public class MutableResult<T> extends Result<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    public MutableResult(T value) {
        super(value);
    }

    public MutableResult() {
    }

    public static class Builder<T> {
        /**
         * Stays false unless setAllowNullValue is called before create.
         */
        private boolean isAllowNullValue;

        public Builder<T> setAllowNullValue(boolean isAllowNullValue) {
            this.isAllowNullValue = isAllowNullValue;
            return this;
        }

        public MutableResult<T> create() {
            MutableResult<T> result = new MutableResult<>();
            result.isAllowNullValue = this.isAllowNullValue;
            return result;
        }
    }
}

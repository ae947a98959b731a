package com.prisazo.libweb;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static int test = 2131951942;
    }
}

package com.mitario.lib_dian;

public final class R {
    public static final class id {
        private id() {
        }

        public static int device_description = 2131427562;
        public static int device_id = 2131427563;
        public static int device_name = 2131427564;
        public static int device_type = 2131427565;
        public static int rv_device_list = 2131428124;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_device_list = 2131623976;
        public static int item_device = 2131624064;
    }
}

package cn.wm.uhfshangfang;

public final class R {
    private R() {}

    public static final class raw {
        public static final int barcodebeep=0x7f0c0000;
        public static final int serror=0x7f0c0002;

        private raw() {}
    }
}

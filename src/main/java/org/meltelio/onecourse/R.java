package org.meltelio.onecourse;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int threegradientsfragmentshader = 2131820553;
        public static int threegradientsfragmentshadermask = 2131820554;

        private raw() {
        }
    }
}

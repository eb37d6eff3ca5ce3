package org.meltelio;

public final class R {
    private R(){}
    public static final class raw{
        private raw(){}
        public static int maskshader=2131820545;
        public static int surfacefragmentshader=2131820549;
        public static int texturefragmentshader=2131820551;
        public static int vertexshader=2131820555;
        public static int texturevertexshader=2131820552;
        public static int shadowvertexshader=2131820548;
        public static int shadowshader=2131820547;
        public static int fragmentshader=2131820544;
    }
}

// Placeholder: a shadow in one colour, shaped by the texture alpha.
precision mediump float;
uniform sampler2D uTexture;
uniform vec4 uShadowColor;
varying vec2 vTexCoord;
void main() {
    gl_FragColor = uShadowColor * texture2D(uTexture, vTexCoord).a;
}

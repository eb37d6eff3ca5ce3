// Placeholder: a texture cut by the alpha of a mask texture.
precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uMask;
varying vec2 vTexCoord;
void main() {
    gl_FragColor = texture2D(uTexture, vTexCoord) * texture2D(uMask, vTexCoord).a;
}

// Placeholder: a vertical blend through three colours.
precision mediump float;
uniform vec4 uColor1;
uniform vec4 uColor2;
uniform vec4 uColor3;
varying vec2 vTexCoord;
void main() {
    float t = vTexCoord.y;
    gl_FragColor = t < 0.5 ? mix(uColor1, uColor2, t * 2.0) : mix(uColor2, uColor3, t * 2.0 - 1.0);
}

// Placeholder: the three-colour blend cut by the alpha of a mask texture.
precision mediump float;
uniform vec4 uColor1;
uniform vec4 uColor2;
uniform vec4 uColor3;
uniform sampler2D uMask;
varying vec2 vTexCoord;
void main() {
    float t = vTexCoord.y;
    vec4 c = t < 0.5 ? mix(uColor1, uColor2, t * 2.0) : mix(uColor2, uColor3, t * 2.0 - 1.0);
    gl_FragColor = c * texture2D(uMask, vTexCoord).a;
}

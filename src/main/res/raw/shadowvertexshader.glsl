// Placeholder: geometry offset for a drop shadow.
uniform mat4 uMVPMatrix;
uniform vec2 uOffset;
attribute vec4 aPosition;
attribute vec2 aTexCoord;
varying vec2 vTexCoord;
void main() {
    gl_Position = uMVPMatrix * (aPosition + vec4(uOffset, 0.0, 0.0));
    vTexCoord = aTexCoord;
}

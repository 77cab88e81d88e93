#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float time;
uniform int iterations;
uniform float ambient;
uniform vec2 dx;
uniform vec3 colorBackground;
uniform vec3 colorWaves;
// Sums a few sine waves into a moving ripple pattern between the background and the wave colour.
void main() {
    vec2 p = (v_texCoords + dx) * 6.2832;
    float w = 0.0;
    for (int i = 1; i <= 16; i++) {
        if (i > iterations) break;
        float f = float(i);
        w += sin(p.x * f + time * 4.0 * (1.0 + 0.3 * f)) * sin(p.y * (f + 1.0) - time * 3.0 * f) / f;
    }
    w = clamp(0.5 + 0.5 * w, 0.0, 1.0);
    vec3 c = mix(colorBackground, colorWaves, w) + ambient * w;
    gl_FragColor = vec4(c, 1.0) * v_color * texture2D(u_texture, v_texCoords);
}

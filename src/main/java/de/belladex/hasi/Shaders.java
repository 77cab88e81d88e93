/*
 * Compiles named shader programs on first request and caches them in the shared map, so later
 * calls return the same program; dispose frees every cached program and empties the map, after
 * which the next request compiles anew.
 */
package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The shader programs of the game, loaded once from shaders/name.vert and shaders/name.frag.
 */
public final class Shaders {
    public static final ObjectMap<String, ShaderProgram> programs = new ObjectMap<String, ShaderProgram>();

    public static ShaderProgram getShaderProgramm(String name) {
        ShaderProgram program = programs.get(name);
        if (program == null) {
            // With pedantic off, setting a uniform the shader lacks is ignored instead of
            // throwing.
            ShaderProgram.pedantic = false;
            program = new ShaderProgram(Gdx.files.internal("shaders/" + name + ".vert"), Gdx.files.internal("shaders/" + name + ".frag"));
            // A program that failed to compile is only logged, then cached like any other.
            if (!program.isCompiled()) SingletonAbstract.errorMessage("shader " + name + ": " + program.getLog());
            programs.put(name, program);
        }
        return program;
    }

    public static void dispose() {
        for (ShaderProgram program : programs.values()) program.dispose();
        programs.clear();
    }
}

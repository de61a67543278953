// Stand-in for a.bd.jniutils.FaceDeformationOutput, the result of the maker's native deformation library (JNI library not available).
package a.bd.jniutils;

/** A deformed mesh: per face the shader vertices (x, y, u, v ...) and the triangle indices. */
public final class FaceDeformationOutput {
    private final float[][] shaderVertex;
    private final int[][] indicesWhole;

    public FaceDeformationOutput(float[][] shaderVertex, int[][] indicesWhole) {
        this.shaderVertex = shaderVertex;
        this.indicesWhole = indicesWhole;
    }

    public float[][] getShaderVertex() {
        return shaderVertex;
    }

    public int[][] getIndicesWhole() {
        return indicesWhole;
    }
}

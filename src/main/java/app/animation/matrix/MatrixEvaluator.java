/*
 * Blends two 3x3 matrices entry by entry for a matrix animation. The returned matrix is the shared
 * tempMatrix field, so each call overwrites the previous result.
 */
package app.animation.matrix;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    public final float[] startValues = new float[9];

    public final float[] endValues = new float[9];

    public final Matrix tempMatrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        // Linear interpolation of each of the nine matrix entries
        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            // The result is written back into endValues in place, which is fine because each entry
            // is read just before being replaced; for example, start 0, end 10 and fraction 0.25
            // give 2.5.
            endValues[i] = startValues[i] + (fraction * diff);
        }
        tempMatrix.setValues(endValues);
        return tempMatrix;
    }
}

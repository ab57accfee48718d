/*
 * Evaluates one of several transfer curves on a double, chosen by kind. Kinds 0, 1, 4 and 5
 * delegate to TransferFunctions with the params. Kinds 2 and 3 apply a power segment at or above e
 * and a linear one below it, and kind 6 and every other value apply the inverses of those two.
 */
package unnamed;

public final class TransferCurve implements DoubleOperator {
    public final byte kind;
    public final TransferParams params;

    public TransferCurve(TransferParams params, byte kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final double evaluate(double x) {
        byte type = this.kind;
        TransferParams params = this.params;
        switch (type) {
            case 0: {
                float[] table = TransferFunctions.a;
                return TransferFunctions.a(params, x);
            }
            case 1: {
                float[] table = TransferFunctions.a;
                return TransferFunctions.c(params, x);
            }
            case 2: {
                double b = params.b;
                double c = params.c;
                double d = params.d;
                double e = params.e;
                double gamma = params.a;
                // With a = 2, b = 1, c = 0, d = 0.5, e = 0.1: x = 0.5 gives 0.25, and x = 0.05
                // gives 0.025.
                return x >= e ? Math.pow((b * x) + c, gamma) : x * d;
            }
            case 3: {
                double b = params.b;
                double c = params.c;
                double d = params.d;
                double e = params.e;
                double f = params.f;
                double g = params.g;
                double gamma = params.a;
                // Same split as kind 2, with f added to the power segment and g to the linear one.
                return x >= e ? Math.pow((b * x) + c, gamma) + f : (x * d) + g;
            }
            case 4: {
                float[] table = TransferFunctions.a;
                return TransferFunctions.b(params, x);
            }
            case 5: {
                float[] table = TransferFunctions.a;
                return TransferFunctions.d(params, x);
            }
            case 6: {
                // Inverse of case 2
                double b = params.b;
                double c = params.c;
                double d = params.d;
                double e = params.e;
                double gamma = params.a;
                // The threshold is d * e, the linear segment's value at e. With the kind 2
                // numbers, 0.25 is at least 0.05, so sqrt(0.25) = 0.5 comes back; 0.025 gives
                // 0.025 / 0.5 = 0.05.
                return x >= d * e ? (Math.pow(x, 1.0d / gamma) - c) / b : x / d;
            }
            default: {
                // Inverse of case 3
                double b = params.b;
                double c = params.c;
                double d = params.d;
                double e = params.e;
                double f = params.f;
                double g = params.g;
                double gamma = params.a;
                // Removes f or g before undoing the power or linear step.
                return x >= d * e ? (Math.pow(x - f, 1.0d / gamma) - c) / b : (x - g) / d;
            }
        }
    }
}

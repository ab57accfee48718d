/*
 * Operations over three Operand values; blend derives a long from them with measure and passes it,
 * with the same three operands, to resolve.
 */
package unnamed;

public interface ThreeOperandOps {

    default Operand blend(Operand operand, Operand operand2, Operand operand3) {
        return resolve(measure(operand, operand2, operand3), operand, operand2, operand3);
    }

    boolean isReady();

    long measure(Operand operand, Operand operand2, Operand operand3);

    Operand resolve(long value, Operand operand, Operand operand2, Operand operand3);

    Operand resolveWith(long value, Operand operand, Operand operand2, Operand operand3);
}
